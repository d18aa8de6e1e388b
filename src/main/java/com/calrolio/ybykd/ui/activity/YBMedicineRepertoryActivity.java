/*
 * Shows a paged four-column grid of medicine categories fetched from the server. A search box
 * filters by keyword, pull-to-refresh reloads from the first page, and load-more appends the next
 * page. page and HAVE_NEXT_PAGE are the shared paging state: each request reads page to compute
 * its offset, and each successful response sets HAVE_NEXT_PAGE from the size of the returned list.
 * Tapping a category opens AllMedicineRepertoryListActivity with that category's id.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.MedicineSubjectModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.BaseMedicineSubjectAdapter;
import com.calrolio.ybykd.ui.adapter.ItemDecoration;
import com.calrolio.ybykd.utils.CommonUtils;
import com.calrolio.ybykd.utils.MD5Utils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class YBMedicineRepertoryActivity extends BaseActivity {
    private static final String TAG = YBMedicineRepertoryActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.rl_normal_head)
    RelativeLayout rlNormalHead;
    @BindView(R.id.iv_00)
    ImageView iv00;
    @BindView(R.id.rv_buy_medicine)
    RecyclerView rvBuyMedicine;
    @BindView(R.id.srl_buy_medicine)
    SmartRefreshLayout srlBuyMedicine;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    private BaseMedicineSubjectAdapter medicineSubjectAdapter;
    private CompositeSubscription compositeSubscription;
    /**
     * Zero-based page index; the offset sent to the server is page times 24.
     */
    private int page = 0;
    /**
     * True only when the last successful response held exactly 24 items; load-more sends no
     * request while it is false.
     */
    private boolean HAVE_NEXT_PAGE = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allmedicinerepertory);
        compositeSubscription = new CompositeSubscription();
        initView();
        initData();
        // initListener sets the item click listener on medicineSubjectAdapter, so initView must
        // have created the adapter first.
        initListener();
    }

    private void initData() {
        getALLCategory("", true);
    }

    /**
     * isRefresh decides whether a successful response replaces the grid contents or is appended to
     * them, and whether a failure rolls page back.
     */
    private void getALLCategory(String keyword, boolean isRefresh) {
        HashMap<String, String> paramere = new HashMap<>();
        paramere.put("sign", MD5Utils.getSign("v1.doctauth", "proincat_ss"));
        paramere.put("access_user_token", MyApplication.getUserToken());
        // An empty keyword takes the search field's text, so paging and refresh keep the filter.
        paramere.put("search", TextUtils.isEmpty(keyword) ? searchEt.getText().toString() : keyword);

        // For example, page 2 sends sline "48" with limit "24", which asks for items 49 to 72.
        paramere.put("sline", "" + page * 24);
        paramere.put("limit", "24");

        paramere.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().getYbMedicineCategory(paramere).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedicineSubjectModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: e" + e.getMessage());
                        // Only a load-more failure undoes its page++, so the next load-more asks
                        // for the same page again; for example, page goes from 1 to 2 on scroll,
                        // the request fails, and page returns to 1.
                        if (!isRefresh) page--;
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(MedicineSubjectModel medicineSubjectModel) {
                        if (medicineSubjectModel.getStatus() == 1) {
                            List<MedicineSubjectModel.DataBean.ListBean> list = medicineSubjectModel.getData().getList();
                            // A full page of 24 counts as a sign that more may follow, so a last
                            // page that happens to be full leads to one more request that returns
                            // fewer items and clears the flag.
                            if (list.size() == 24) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            // refreshDatas runs before getDatas is read, so a refresh shows only
                            // this response while a load-more appends to the current list.
                            if (isRefresh) {
                                medicineSubjectAdapter.refreshDatas();
                            }
                            List<MedicineSubjectModel.DataBean.ListBean> datas = medicineSubjectAdapter.getDatas();
                            datas.addAll(list);
                            medicineSubjectAdapter.setDatas(datas);
                            medicineSubjectAdapter.notifyDataSetChanged();
                        } else {
                            if (!isRefresh) page--;
                            ToastUtils.showShortToast(mcontext, medicineSubjectModel.getMessage());
                        }
                    }
                }));
    }

    private void initView() {
        tvTitle.setText("推荐药品");
        // The grid and its item decoration are both built with a column count of 4.
        rvBuyMedicine.setLayoutManager(new GridLayoutManager(mcontext, 4));
        rvBuyMedicine.addItemDecoration(new ItemDecoration(4, 10, true));
        medicineSubjectAdapter = new BaseMedicineSubjectAdapter(mcontext);
        rvBuyMedicine.setAdapter(medicineSubjectAdapter);
    }

    /**
     * iv_send_circle and tv_subtitle also reach this method, but they match no case, so taps on
     * them do nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_send_circle, R.id.tv_subtitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initListener() {
        srlBuyMedicine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after a fixed 2000 ms delay, regardless of when or
                // whether the request finishes.
                srlBuyMedicine.finishRefresh(2000);
                // page resets to 0 and the adapter is cleared at once, so the grid empties before
                // the new first page arrives.
                page = 0;
                medicineSubjectAdapter.refreshDatas();
                getALLCategory("", true);
            }
        });
        srlBuyMedicine.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                srlBuyMedicine.finishLoadmore(2000);
                // When there is no next page, no request is made and page stays unchanged.
                if (HAVE_NEXT_PAGE) {
                    page++;
                    getALLCategory("", false);
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }

            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Any other editor action returns false, so the default handling of that action
                // continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭软键盘
                    page = 0;
                    CommonUtils.hideSoftInput(mcontext, textView);
                    // A search restarts from page 0 as a refresh, so its results replace the grid;
                    // an empty field sends empty search text.
                    getALLCategory(searchEt.getText().toString(), true);
                    flag = true;
                }
                return flag;
            }
        });
        medicineSubjectAdapter.setmOnitemClickListener(new BaseMedicineSubjectAdapter.OnitemClickListener() {
            @Override
            public void onClick(String id) {
                Intent intent = new Intent(mcontext, AllMedicineRepertoryListActivity.class);
                intent.putExtra("category_id", id);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }
}
