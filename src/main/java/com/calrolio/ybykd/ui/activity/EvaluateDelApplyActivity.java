/*
 * Lists the evaluations written about the signed-in doctor, twelve per page with pull-to-refresh
 * and load-more, and lets the doctor appeal for one of them to be deleted. The adapter's delete
 * callback opens a dialog that asks for a reason, and applyDelComment submits it. A successful
 * submission reloads the list from the first page. getMyComment is the only loader and shares the
 * page counter and the more-pages flag with the refresh and load-more listeners.
 */
package com.calrolio.ybykd.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.CommentToDoctorModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.EvaluateDelApplyAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 评价删除申诉
 */

public class EvaluateDelApplyActivity extends BaseActivity {
    /**
     * Tag for the Log.i traces of the appeal request.
     */
    private static final String TAG = EvaluateDelApplyActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_rv_comment_del_apply)
    RecyclerView rvRvCommentDelApply;
    @BindView(R.id.srl_comment_del_apply)
    SmartRefreshLayout srlCommentDelApply;
    private CompositeSubscription compositeSubscription;
    private EvaluateDelApplyAdapter adapter;
    /**
     * Zero-based page index; getMyComment sends page * 12 as the offset, so page 2 asks for items
     * from 24 on.
     */
    private int page = 0;
    /**
     * Set by each successful load: true only when the returned list held exactly 12 items.
     */
    private boolean HAVE_NEXT_PAGE = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_del_apply);
        // Created before initData, whose first request adds its subscription here.
        compositeSubscription = new CompositeSubscription();
        initView();
        initData();
    }

    /**
     * 获取数据
     */
    private void initData() {
        // The first load is a refresh, so the adapter's list is replaced rather than appended to.
        getMyComment(true);
    }

    /**
     * 获取医生的评价
     */
    private void getMyComment(boolean isRefresh) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "doctor_comment"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        map.put("sline", "" + page * 12);
        Subscription subscription = RetrofitManage.getInstance().getCommentForMy(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentToDoctorModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // A failed load-more gives back its page step, so the next swipe asks for
                        // the same offset again; a refresh leaves page at 0.
                        if (!isRefresh) page--;
                        ToastUtils.showShortToast(mcontext, "获取评价列表失败, 请检查网络");
                    }

                    @Override
                    public void onNext(CommentToDoctorModel commentToDoctorModel) {
                        if (commentToDoctorModel.getStatus() == 1) {
                            List<CommentToDoctorModel.DataBean.ListBean> list = commentToDoctorModel.getData().getList();
                            // A full page of 12 means another page may follow.
                            HAVE_NEXT_PAGE = list.size() == 12;
                            // A refresh replaces the adapter's list; a load-more appends to it.
                            if (isRefresh) {
                                adapter.setDatas(list);
                            } else {
                                // The new items are added to the list returned by getDatas, and
                                // notifyDataSetChanged then redraws the whole list.
                                adapter.getDatas().addAll(list);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-success status is handled like a failure: a load-more's page
                            // step is undone and the server's message is shown.
                            if (!isRefresh) page--;
                            ToastUtils.showShortToast(mcontext, commentToDoctorModel.getMessage());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }


    /**
     * 初始化View
     */
    private void initView() {
        tvTitle.setText("评价申诉");
        rvRvCommentDelApply.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new EvaluateDelApplyAdapter();
        rvRvCommentDelApply.setAdapter(adapter);
        // Each row's delete action hands its item here, and the numeric id is turned into a string
        // for the request map.
        adapter.setApplyDelComment(new EvaluateDelApplyAdapter.ApplyDelComment() {
            @Override
            public void delComment(CommentToDoctorModel.DataBean.ListBean listBean) {
                showApplyDelCommentReasonEditDialog(listBean.getId() + "");
            }
        });

        srlCommentDelApply.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The indicator closes after 2000 ms regardless of the request's outcome.
                srlCommentDelApply.finishLoadmore(2000);
                // With the flag unset, the gesture only shows a toast and the page counter stays
                // where it is.
                if (HAVE_NEXT_PAGE) {
                    // Example: page 1 becomes 2, and the request asks for sline 24.
                    ++page;
                    getMyComment(false);
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });

        srlCommentDelApply.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlCommentDelApply.finishRefresh(2000);
                // Resets paging so the refresh requests offset 0 and replaces the whole list.
                page = 0;
                getMyComment(true);
            }
        });
    }

    /**
     * 注册点击事件
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    /**
     * 显示申请删除评论的申诉原因的dialog
     *
     * @param id 用户评价的id
     */
    private void showApplyDelCommentReasonEditDialog(final String id) {
        // The EditText is final so the button listener can read the reason when the button is
        // tapped.
        final EditText editText = new EditText(mcontext);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(mcontext);
        inputDialog.setTitle("请填写申诉原因").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String reason = editText.getText().toString();
                        // A blank reason sends nothing and shows a prompt; a non-empty reason is
                        // submitted together with the item's id.
                        if (!TextUtils.isEmpty(reason)) {
                            //发出申请参数
                            applyDelComment(reason, id);
                            dialog.dismiss();
                        } else {
                            showToast("请填写申诉原因");
                        }
                    }
                }).show();
    }

    /**
     * 申请删除评论
     *
     * @param reason 申请的原因
     */
    private void applyDelComment(String reason, String id) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // Uses the same sign, token and time fields as the list request, plus the item id and the
        // reason text.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "doctor_comment_delapply"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("user_comment_id", id);
        map.put("deltext", reason);
        map.put("time", Constants.TIME);
        Subscription subscription = RetrofitManage.getInstance().applyDelComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: ");
                        showToast("申请提交失败,请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        // On success the list is reloaded from the first page before the
                        // confirmation toast is shown. On any other status only the server's
                        // message is shown and the list is left alone.
                        if (model.getStatus() == 1) {
                            page = 0;
                            getMyComment(true);
                            showToast("提交成功,请等待审核");
                        } else {
                            showToast(model.getMessage());
                        }

                    }
                });
        compositeSubscription.add(subscription);
    }
}
