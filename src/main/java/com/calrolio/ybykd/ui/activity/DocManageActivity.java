/*
 * Lists doctors from RetrofitManage.getDocList in a DocListAdapter and handles a tapped row in one
 * of two modes chosen by the launching intent. With action "result" it acts as a picker and
 * returns the doctor's id and name to the caller; otherwise it opens DocAccountInfoActivity for
 * that id. The subtitle button opens ResetDocActivity with action "registe". The single list
 * request is tracked in compositeSubscription and cancelled in onDestroy.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.DocListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.DocListAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 医生管理
 */
public class DocManageActivity extends BaseActivity {
    private static final String TAG = "DocManageActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.srl_contact)
    SmartRefreshLayout srlContact;
    private DocListAdapter contactAdapter;
    private CompositeSubscription compositeSubscription;
    /**
     * Picker-mode flag, set once in onCreate and read by the row click handler.
     */
    private boolean isResult = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_contact);
        // A missing extra gives null, which fails the equals check and leaves the screen in browse
        // mode.
        String action = getIntent().getStringExtra("action");
        if ("result".equals(action))
            isResult = true;
        else
            isResult = false;
        // initView must come first: it creates compositeSubscription and the adapter, which
        // initData's request and callback use.
        initView();
        initData();
    }

    /**
     * Loads the whole list in one request with no paging parameters and runs only from onCreate.
     */
    private void initData() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "doctor"));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        compositeSubscription.add(RetrofitManage.getInstance().getDocList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocListModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(DocListModel model) {
                        Log.i(TAG, "onNext: 获取联系人中....");
                        // On status 1 the adapter's items are replaced by the response list; any
                        // other status keeps the current list and shows the server's message.
                        if (model.getStatus() == 1) {
                            contactAdapter.setDatas(model.getData().getList());
                            contactAdapter.notifyDataSetChanged();
                        } else
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                    }
                }));
    }

    private void initView() {
        compositeSubscription = new CompositeSubscription();
        tvTitle.setText("医生管理");
        tvSubtitle.setVisibility(View.VISIBLE);
        tvSubtitle.setText("新建");
        rvContact.setLayoutManager(new LinearLayoutManager(mcontext));
        contactAdapter = new DocListAdapter(mcontext);
        rvContact.setAdapter(contactAdapter);

        contactAdapter.setOnDocItemClickListener(new DocListAdapter.OnDocItemClickListener() {
            @Override
            public void onClick(DocListModel.DataBean.ListBean dataBean) {
                Intent intent = new Intent();
                // The id is passed as a string in both modes.
                intent.putExtra("id", "" + dataBean.getId());
                if (isResult) {
                    intent.putExtra("name", dataBean.getRealname());
                    // The caller receives result code 101 with the id and name extras, and finish
                    // returns control to it.
                    setResult(101, intent);
                    finish();
                } else {
                    intent.setClass(mcontext, DocAccountInfoActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_subtitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subtitle:
                Intent intent = new Intent(mcontext, ResetDocActivity.class);
                intent.putExtra("action", "registe");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the list request if it is still pending when the screen is destroyed.
        compositeSubscription.unsubscribe();
    }
}
