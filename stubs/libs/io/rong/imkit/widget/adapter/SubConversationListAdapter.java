// Stand-in for RongCloud IMKit (io.rong.imkit): a list adapter over this device's conversations
// (from RongIM's in-memory store), one text row per conversation showing its target id.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Message;

public class SubConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIConversation> rows = new ArrayList<>();

    public SubConversationListAdapter(Context context) {
        this.context = context;
        for (Map.Entry<String, List<Message>> e : RongIM.getInstance().getConversations().entrySet()) {
            rows.add(new UIConversation(e.getKey(), e.getValue().get(0).getConversationType()));
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(context, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        TextView row = new TextView(context);
        row.setPadding(24, 24, 24, 24);
        return row;
    }

    /**
     * Each row shows only the target id, where the real conversation list also shows a title,
     * portrait and latest message.
     */
    protected void bindView(View v, int position, UIConversation data) {
        ((TextView) v).setText(data.getTargetId());
    }
}
