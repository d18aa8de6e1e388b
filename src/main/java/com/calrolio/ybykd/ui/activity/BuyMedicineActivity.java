/*
 * Shows a paged, searchable four-column grid of medicines. onCreate builds the grid and the
 * listeners, then loads the first page. Pull-to-refresh, load-more, the keyboard search action and
 * the magnifier click all lead to initdata. initdata sends a signed request whose offset is 12
 * times page, then on the main thread either replaces or appends to the adapter's list. page and
 * HAVE_NEXT_PAGE are the shared paging state: a full page of 12 rows allows the next load-more,
 * and a failed or refused load-more steps page back.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.calrolio.ybykd.ui.adapter.ItemDecoration;
import com.calrolio.ybykd.ui.adapter.MedicineSubjectAdapter;
import com.calrolio.ybykd.utils.CommonUtils;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BuyMedicineActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.iv_00)
    ImageView iv00;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.rv_buy_medicine)
    RecyclerView rvBuyMedicine;
    @BindView(R.id.srl_buy_medicine)
    SmartRefreshLayout srlBuyMedicine;
    private MedicineSubjectAdapter adapter;
    /**
     * Collects the subscription of each request started by initdata.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Zero-based page index, not an offset: the request sends sline as 12 * page, so page 2 asks
     * from row 24.
     */
    private int page = 0;
    /**
     * Set by each status-1 response, and true only when that response held exactly 12 rows;
     * load-more moves page forward only while it is true.
     */
    private boolean HAVE_NEXT_PAGE = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buymedicine);
        compositeSubscription = new CompositeSubscription();
        // initView creates the adapter, which the refresh listener and initdata's response handler
        // both use, so it must run before them.
        initView();
        initListener();
        initdata(true, "");
    }

    private void initListener() {
        srlBuyMedicine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 2000 ms whether or not the request has
                // finished.
                srlBuyMedicine.finishRefresh(2000);
                page = 0;
                // Starts again from page 0 with an emptied adapter; the status-1 response empties
                // it once more before adding rows.
                adapter.refreshDatas();
                initdata(true, "");
            }
        });
        srlBuyMedicine.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                srlBuyMedicine.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // page moves forward before the request; onError or a non-1 status steps it
                    // back so the same page is asked for next time.
                    page++;
                    initdata(false, "");
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reset here and again in searchMedicine, so a search always starts from
                    // offset 0.
                    page = 0;
                    //隐藏软键盘
                    CommonUtils.hideSoftInput(mcontext, v);
                    // An empty field only shows a toast in searchMedicine; otherwise it reloads
                    // with isRefresh true.
                    searchMedicine(searchEt.getText().toString());
                    // Returning true consumes the search action; other editor actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * When isRefresh is true, a successful response replaces the list instead of appending to it.
     * An empty words value falls back on the search field's text, so refresh and load-more keep
     * the keyword; with both empty no search parameter is sent.
     */
    private void initdata(boolean isRefresh, String words) {
        // Paired with UiUtils.endnet, which is called from onCompleted or onError.
        UiUtils.startnet(mcontext);
        Map<String, String> params = new HashMap<>();
        // The sign comes from MD5Utils with two fixed arguments, so it does not change with page
        // or search words.
        params.put("sign", MD5Utils.getSign("v1.doctauth", "proincat"));
        params.put("time", Constants.TIME);
        if (TextUtils.isEmpty(words)) {
            words = searchEt.getText().toString();
        }
        if (!TextUtils.isEmpty(words)) {
            params.put("search", words);
        }
        // Example: page 0 sends 0 and page 3 sends 36.
        params.put("sline", 12 * page + "");//每页12条数据
        params.put("access_user_token", MyApplication.getUserToken());
        // The request runs on an IO thread and its callbacks on the main thread, where the adapter
        // can be changed and toasts shown.
        compositeSubscription.add(RetrofitManage.getInstance()
                .getMedicineSubjectList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedicineSubjectModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // A failed load-more undoes the increment from onLoadmore; refresh and
                        // search requests always run with page already 0, so they leave it there.
                        if (!isRefresh) page--;
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(MedicineSubjectModel medicineSubjectModel) {
                        if (medicineSubjectModel.getStatus() == 1) {
                            List<MedicineSubjectModel.DataBean.ListBean> list = medicineSubjectModel.getData().getList();
                            // Example: 12 rows set the flag and 7 rows clear it; a last page of
                            // exactly 12 leaves it true, so the next load-more can come back with
                            // 0 rows.
                            if (list.size() == 12) { //获取数据正好是12条，可能有下一页，如果不是，就说明没有下一页
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            // A refresh or search empties the list first, so the new rows replace
                            // the old ones instead of following them.
                            if (isRefresh) {
                                adapter.refreshDatas();
                            }

                            // Rows are appended to the adapter's own list, which is handed back
                            // before the whole grid is redrawn.
                            List<MedicineSubjectModel.DataBean.ListBean> mlist = adapter.getDatas();
                            mlist.addAll(list);
                            adapter.setDatas(mlist);
                            adapter.notifyDataSetChanged();

                        } else {
                            // For any status other than 1, the list and HAVE_NEXT_PAGE stay
                            // unchanged, and a refused next page is asked for again.
                            if (!isRefresh) page--;
                            ToastUtils.showShortToast(mcontext, medicineSubjectModel.getMessage());
                        }
                    }
                })
        );
    }

    private void initView() {
        tvTitle.setText("药品下单");
        /*********RecyclerView************/
        rvBuyMedicine.setLayoutManager(new GridLayoutManager(mcontext, 4));
        rvBuyMedicine.addItemDecoration(new ItemDecoration(4, 10, true));
        // Created before any request, because onNext and onRefresh read it.
        adapter = new MedicineSubjectAdapter(mcontext);
        rvBuyMedicine.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_00})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_00://放大镜点击事件
                // The text is checked for emptiness here before searchMedicine is called, and
                // searchMedicine checks it again.
                String search_words = searchEt.getText().toString();
                if (!TextUtils.isEmpty(search_words)) {
                    searchMedicine(search_words);
                } else {
                    ToastUtils.showShortToast(mcontext, "搜索内容不能为空");
                }
                break;
        }
    }

    /**
     * 关键字搜索
     *
     * @param search_words
     */
    private void searchMedicine(String search_words) {
        // page is reset even when the words are empty and no request follows.
        page = 0;
        if (TextUtils.isEmpty(search_words)) {
            ToastUtils.showShortToast(mcontext, "搜索内容不能为空");
        } else {
            // The words are passed explicitly; with an empty value initdata would read the field
            // itself.
            initdata(true, search_words);
        }
    }


}
