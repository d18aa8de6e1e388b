/*
 * Shows one category's medicine list, which can be searched and paged, and lets the user tick
 * items while a running total updates, then sends the ticked items on as an order. onCreate reads
 * the category id, sets up the list and listeners, and loads the first page. Pull-to-refresh,
 * load-more and search all go through initData, which builds the request map and turns page into
 * an offset. A successful response either replaces the adapter's list or appends to it. page and
 * HAVE_NEXT_PAGE are shared by those paths: load-more raises page before its request, and a failed
 * append lowers it again. generateOrder serializes the ticked rows as JSON for
 * OrderDetailActivity.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.MedicineSubjectModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.MedicineCarAdapter;
import com.calrolio.ybykd.utils.CommonUtils;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GoodsCarActivity extends BaseActivity{
    private static final String TAG = "GoodsCarActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.rv_goods_car)
    RecyclerView rvGoodsCar;
    @BindView(R.id.srl_goods_car)
    SmartRefreshLayout srlGoodsCar;
    @BindView(R.id.tv_chat)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_generate_order)
    TextView tvGenerateOrder;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.iv_good_car)
    ImageView ivGoodCar;
    /**
     * Zero-based page index. Refresh and search reset it to 0, load-more adds 1, and a failed
     * load-more subtracts it again.
     */
    private int page = 0;
    /**
     * Set after each successful response. It is true only when exactly 12 rows came back, so a
     * last page holding exactly 12 lets one more load-more run, which then returns fewer than 12.
     */
    private boolean HAVE_NEXT_PAGE = false;
    /**
     * Collects the subscription of every list request made by initData.
     */
    private CompositeSubscription compositeSubscription;
    private MedicineCarAdapter adapter;
    /**
     * Category id taken from the launching intent's "id" extra and sent as category_id on every
     * request.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodscar);
        compositeSubscription = new CompositeSubscription();
        id = getIntent().getStringExtra("id");
        initView();
        initListener();
        // The first load runs in refresh mode with an empty search, so the list starts empty and
        // the keyword falls back to the search field.
        initData(true,"");
    }

    /**
     * With refresh set to true, a successful response replaces the adapter's rows; with false, it
     * appends them after the rows already loaded.
     */
    private void initData(final boolean refresh, String search) {
        // Paired with UiUtils.endnet in both onCompleted and onError, so each path that ends the
        // request closes what startnet opened.
        UiUtils.startnet(mcontext);
        HashMap map = new HashMap();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "proincon"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        map.put("category_id", id);
        // An empty search term takes the search field's text, so refresh and load-more keep the
        // keyword; with both empty it is left out of the request entirely.
        if (TextUtils.isEmpty(search))
            search = searchEt.getText().toString();
        if (!TextUtils.isEmpty(search))
            map.put("search", search);
        // 12 items per page; "sline" is the start offset
        map.put("sline", "" + page * 12);
        // The request runs on the io scheduler and results arrive on the main thread, which is
        // where the adapter and the toasts are touched.
        compositeSubscription.add(RetrofitManage.getInstance().getMedicineList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MedicineSubjectModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // Undoes load-more's increment so the same page is asked for next time.
                        // For example, if the request for page 3 fails, page returns to 2 and the
                        // next load-more asks for 3 again.
                        if (!refresh) page--;
                        ToastUtils.showShortToast(mcontext, "请检查网络 e" + e.getMessage());
                    }

                    @Override
                    public void onNext(MedicineSubjectModel medicineSubjectModel) {
                        if (medicineSubjectModel.getStatus() == 1) {
                            List<MedicineSubjectModel.DataBean.ListBean> lists = medicineSubjectModel.getData().getList();
                            // A full page suggests more rows may follow. For example, 12 rows set
                            // the flag to true, while 7 rows set it to false and the next
                            // load-more only shows a toast.
                            if (lists.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            // Clearing here, once the response has arrived, means a refresh or a
                            // search shows only the new first page.
                            if (refresh)
                                adapter.refreshDatas();
                            // The new rows are appended to the adapter's own list, that list is
                            // handed back, and the whole list is redrawn.
                            List<MedicineSubjectModel.DataBean.ListBean> datas = adapter.getDatas();
                            datas.addAll(lists);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A status other than 1 is treated like a network failure for paging:
                            // the increment is undone and the server's message is shown.
                            if (!refresh) page--;
                            ToastUtils.showShortToast(mcontext, medicineSubjectModel.getMessage());
                        }
                    }
                }));
    }

    private void initView() {
        ivGoodCar.setVisibility(View.GONE);
        tvSubtitle.setText("我的订单");
        tvSubtitle.setTextColor(getResources().getColor(R.color.blue));
        tvSubtitle.setVisibility(View.VISIBLE);
        tvTitle.requestFocus();
        tvTitle.setText("药品下单");
        tvTitle.requestFocus();
        rvGoodsCar.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new MedicineCarAdapter(mcontext);
        rvGoodsCar.setAdapter(adapter);
        // The adapter calls this callback to recompute the total over every loaded row, not just
        // the rows on screen.
        adapter.setMonChangePrice(new MedicineCarAdapter.onChangePrice() {
            @Override
            public void changePrice() {
                // Sum of price times count over ticked rows. For example, two ticked rows at 3.5 ×
                // 2 and 1.0 × 1 give 8.0.
                float price = 0;
                List<MedicineSubjectModel.DataBean.ListBean> datas = adapter.getDatas();
                for (MedicineSubjectModel.DataBean.ListBean data :
                        datas) {
                    if (data.isSelect) {
                        price += data.getPrice() * data.count;
                    }
                }
                // String concatenation of a float shows a decimal point, so the label reads "8.0"
                // rather than "8".
                tvGoodsPrice.setText(price+"");
            }
        });
    }
    private void initListener() {
        //单次下拉刷新
        srlGoodsCar.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is closed after 2000 ms whether or not the request has
                // finished.
                srlGoodsCar.finishRefresh(2000);
                page= 0;
                // Old rows disappear right away. On success, initData(true) clears the list again
                // before adding the new rows.
                adapter.refreshDatas();
                initData(true,"");
            }
        });
        srlGoodsCar.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                srlGoodsCar.finishLoadmore(2000);
                // The flag reflects the last successful response. page is raised before the
                // request, and initData lowers it again if the request fails.
                if (HAVE_NEXT_PAGE) {
                    page += 1;
                    initData(false,"");
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // their default handling in place.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 0;
                    CommonUtils.hideSoftInput(mcontext, v);
                    searchMedicine(searchEt.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
    }
    private void searchMedicine(String name) {
        // page is reset before the empty check, so it becomes 0 even when no request is sent.
        page = 0;
        if(TextUtils.isEmpty(name)){
            ToastUtils.showShortToast(mcontext, "搜索内容不能为空");
        }else{
            // The name is non-empty here, so initData uses it as given instead of reading the
            // field again.
            initData(true,name);
        }
    }
    /**
     * Bound by GoodsCarActivity_ViewBinding; iv_00 is wired only to this method and has no field
     * of its own.
     */
    @OnClick({R.id.iv_back, R.id.tv_subtitle, R.id.tv_generate_order,R.id.iv_00})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_00:
                searchMedicine(searchEt.getText().toString());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_generate_order:
                //生成订单
                generateOrder();
                break;
            case R.id.tv_subtitle:
                //我的订单
                startActivity(new Intent(mcontext, MyOrderActivityList.class));
                break;
        }
    }

    /**
     * Collects ticked rows from every page loaded so far. With none ticked it shows a toast and
     * stays on this screen.
     */
    private void generateOrder() {
        List<MedicineSubjectModel.DataBean.ListBean> datas = adapter.getDatas();
        List<MedicineSubjectModel.DataBean.ListBean> selected = new ArrayList<>();
        for (MedicineSubjectModel.DataBean.ListBean data : datas) {
            if(data.isSelect){
                selected.add(data);
            }
        }
        if(selected.size() == 0){
            ToastUtils.showShortToast(mcontext,"请选择商品");
        }else{
            Intent intent = new Intent(mcontext, OrderDetailActivity.class);
            // The ticked beans go as a Gson JSON array in the "order" extra.
            intent.putExtra("order", new Gson().toJson(selected));
            startActivity(intent);
            // Finishing this screen means going back from the order screen does not return here.
            finish();
        }
    }
}
