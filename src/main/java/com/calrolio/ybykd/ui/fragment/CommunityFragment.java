/*
 * Shows a paged feed of circle posts and routes every user action through CirclePresenter, which
 * reports back through the CircleContract.View callbacks here. The fragment keeps the page number
 * and the current comment target. Post data lives in the CircleAdapter's list and is changed in
 * place by the update2 callbacks, each followed by notifyDataSetChanged. Loads start at page 0 on
 * resume and on pull-to-refresh; load-more advances the page only while the presenter reports
 * another page.
 */
package com.calrolio.ybykd.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseFragment;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.contract.CircleContract;
import com.calrolio.ybykd.entity.CircleModel;
import com.calrolio.ybykd.entity.CommentConfig;
import com.calrolio.ybykd.presenter.CirclePresenter;
import com.calrolio.ybykd.ui.activity.MyCircleListActivity;
import com.calrolio.ybykd.ui.activity.PublishCircleActivity;
import com.calrolio.ybykd.ui.adapter.CircleAdapter;
import com.calrolio.ybykd.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Iterator;
import java.util.List;

/**
 * 圈子: Constants.CIRCLE_TYPE为"2"是医医圈, "1"是医患圈
 */
public class CommunityFragment extends BaseFragment implements CircleContract.View {
    /**
     * Passed to the presenter with each load and returned as loadType, so update2loadData knows
     * whether to clear the list before appending.
     */
    private static final int TYPE_PULLREFRESH = 1;
    private static final int TYPE_UPLOADREFRESH = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.srl_circle)
    SmartRefreshLayout srlCircle;
    @BindView(R.id.ll_edittext_body)
    LinearLayout llEdittextBody;
    @BindView(R.id.et_circle_comment)
    EditText etCircleComment;

    /**
     * Created in initView before the adapter, which receives it so rows can call the presenter
     * directly.
     */
    private CirclePresenter presenter;
    private CircleAdapter adapter;
    /**
     * Set by updateEditTextBodyVisible and null until that has run, so a send before then passes
     * null to addComment.
     */
    private CommentConfig commentConfig;
    /**
     * Zero-based; 0 is the first page.
     */
    private int page = 0;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {
        tvTitle.setText("2".equals(Constants.CIRCLE_TYPE) ? "医医圈" : "医患圈");
        tvSubtitle.setText("我的");
        ivSendCircle.setVisibility(View.VISIBLE);
        // Uses the platform's add icon for the publish button.
        ivSendCircle.setImageResource(android.R.drawable.ic_menu_add);
        presenter = new CirclePresenter(this);
        adapter = new CircleAdapter(presenter);
        // Comment clicks inside the adapter come back here to open the dialog that requests
        // deletion.
        adapter.setCommentClickListener(new CircleAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(int commentId) {
                showDelCommentDialog(commentId);
            }
        });
        rvCircle.setLayoutManager(new LinearLayoutManager(context));
        rvCircle.setAdapter(adapter);
        srlCircle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh indicator after 2000 ms whether or not the load has finished.
                srlCircle.finishRefresh(2000);
                page = 0;
                presenter.loadData(TYPE_PULLREFRESH, page);
            }
        });
        srlCircle.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                srlCircle.finishLoadmore(2000);
                // HAVE_NEXT_PAGE is read from the presenter and must reflect the last load; when
                // it is false the page counter stays where it is.
                if (presenter.HAVE_NEXT_PAGE) {
                    page++;
                    presenter.loadData(TYPE_UPLOADREFRESH, page);
                } else {
                    showToast("没有更多了");
                }
            }
        });
    }

    /**
     * 每次回到页面(含发布、我的发布返回)都从第一页重新加载
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting the page means later load-more requests count again from the first page.
        page = 0;
        presenter.loadData(TYPE_PULLREFRESH, page);
    }

    @OnClick({R.id.iv_back, R.id.tv_subtitle, R.id.iv_send_circle, R.id.tv_send_comment})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_subtitle:
                startActivity(new Intent(context, MyCircleListActivity.class));
                break;
            case R.id.iv_send_circle:
                startActivity(new Intent(context, PublishCircleActivity.class));
                break;
            case R.id.tv_send_comment:
                // Trimmed, so a comment made only of spaces is rejected.
                String content = etCircleComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("评论内容不能为空");
                } else {
                    presenter.addComment(content, commentConfig);
                }
                break;
        }
    }

    /**
     * 填写申请删除评论的理由
     */
    private void showDelCommentDialog(final int commentId) {
        // A new field is created for each dialog, and its text is read when the confirm button is
        // pressed.
        final EditText editText = new EditText(context);
        new AlertDialog.Builder(context).setTitle("申请删除该评论,请填写理由").setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Not trimmed, so a reason of spaces alone passes. An empty reason only
                        // shows a toast, and the dialog still closes because builder buttons
                        // dismiss it.
                        String reason = editText.getText().toString();
                        if (TextUtils.isEmpty(reason)) {
                            showToast("请填写申请理由");
                        } else {
                            presenter.deleteComment(commentId, reason);
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Linear search that compares circleId with each post id turned into a string; it returns the
     * first match or null, and circleId must not be null.
     */
    private CircleModel.DataBean.ListBean findCircle(String circleId) {
        for (Object o : adapter.getDatas()) {
            CircleModel.DataBean.ListBean bean = (CircleModel.DataBean.ListBean) o;
            if (circleId.equals(bean.getId() + "")) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void startNet() {
        UiUtils.startnet(context);
    }

    @Override
    public void endnet() {
        UiUtils.endnet();
    }

    @Override
    public void loadFalse(String msg) {
        showToast(msg);
    }

    @Override
    public void update2loadData(int loadType, List<CircleModel.DataBean.ListBean> datas) {
        if (loadType == TYPE_PULLREFRESH) {
            // Only a pull refresh calls refreshDatas before appending; a load-more page is added
            // after the posts already shown.
            adapter.refreshDatas();
        }
        List<CircleModel.DataBean.ListBean> list = adapter.getDatas();
        // Appends to the list the adapter returns, then hands that list back through setDatas.
        list.addAll(datas);
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteCircle(String circleId) {
        // Removing through the iterator drops every post with that id in one pass without a
        // ConcurrentModificationException.
        Iterator iterator = adapter.getDatas().iterator();
        while (iterator.hasNext()) {
            if (circleId.equals(((CircleModel.DataBean.ListBean) iterator.next()).getId() + "")) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void update2AddFavorite(String circleId) {
        CircleModel.DataBean.ListBean bean = findCircle(circleId);
        if (bean != null) {
            // Changes the local like count by one instead of reloading; an id that matches no post
            // is ignored.
            bean.setLike_num(bean.getLike_num() + 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteFavort(String circleId) {
        CircleModel.DataBean.ListBean bean = findCircle(circleId);
        if (bean != null) {
            bean.setLike_num(bean.getLike_num() - 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2AddComment(int circlePosition, CircleModel.DataBean.ListBean.BbsCommentBean addItem) {
        // circlePosition indexes the adapter's list as it stands now, so it must match the post's
        // current position.
        CircleModel.DataBean.ListBean bean = (CircleModel.DataBean.ListBean) adapter.getDatas().get(circlePosition);
        bean.getBbs_comment().add(addItem);
        adapter.notifyDataSetChanged();
        // The input is cleared and hidden only in this callback, so the typed text stays if the
        // presenter never calls it.
        etCircleComment.setText("");
        llEdittextBody.setVisibility(View.GONE);
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        this.commentConfig = commentConfig;
        llEdittextBody.setVisibility(visibility);
        // Focus moves to the input even when the bar is being hidden.
        etCircleComment.requestFocus();
    }
}
