/*
 * Lists chat conversations and opens a RongIM private chat with the tapped one. The adapter is
 * rebuilt and reattached on every onResume, including the first. Because of this, the item
 * listener set in onCreate always reads from the adapter currently on screen.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.ui.adapter.SubConversationListAdapterEx;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;

/**
 * 会话列表,点击进入会话
 */
public class SubConversationListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_conversation)
    ListView lvConversation;

    /**
     * Null until the first onResume, then replaced on every resume.
     */
    private SubConversationListAdapterEx adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_conversation_list);
        tvTitle.setText("会话列表");
        lvConversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation conversation = adapter.getItem(position);
                // The target id is passed as both the chat target and the chat title.
                RongIM.getInstance().startPrivateChat(mcontext, conversation.getTargetId(), conversation.getTargetId());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到列表时重新读取会话
        adapter = new SubConversationListAdapterEx(mcontext);
        lvConversation.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
