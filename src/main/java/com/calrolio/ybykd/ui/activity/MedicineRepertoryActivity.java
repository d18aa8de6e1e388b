/*
 * Shows the medicine stock as a list loaded twelve rows at a time, with a search field,
 * pull-to-refresh, load-more and a bottom popup showing one item's details. Every load goes
 * through initData, which sends the row offset and, when there is one, the search text; refresh
 * true clears the adapter before the reply is added, refresh false appends it. The page counter
 * and HAVE_NEXT_PAGE are shared by the refresh, load-more, search and onResume paths, and each
 * sets page before it calls initData. The popup's content view is inflated once and reused, while
 * a new popup window is built on every tap.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.calrolio.ybykd.entity.MedicineRepertoryModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.MedicineRepertoryAdapter;
import com.calrolio.ybykd.ui.widget.CustomPopWindow;
import com.calrolio.ybykd.utils.CommonUtils;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.hss01248.image.ImageLoader;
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

public class MedicineRepertoryActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_00)
    ImageView iv00;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rv_medicine_repertory)
    RecyclerView rvMedicineRepertory;
    @BindView(R.id.srl_medicine_repertory)
    SmartRefreshLayout srlMedicineRepertory;
    private CompositeSubscription compositeSubscription;
    private MedicineRepertoryAdapter adapter;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    /**
     * Zero-based page; initData sends page*12 as sline, so page 1 starts at row 12.
     */
    private int page = 0;
    /**
     * True only when the last accepted reply held exactly 12 rows; load-more checks it before
     * raising page.
     */
    private boolean HAVE_NEXT_PAGE = false;
    /**
     * Popup layout, inflated on first use and reused for later popups.
     */
    private View contentView;
    /**
     * Most recent popup shown; the popup's click listener dismisses it.
     */
    private CustomPopWindow detailPopWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_repertory);
        // Created before initData, which adds its request to it.
        compositeSubscription = new CompositeSubscription();
        // Runs before the first load, because the reply handler uses adapter.
        initView();
        // onResume also loads with refresh true, so the first start sends two list requests.
        // Both replace the list, so it is shown once whichever reply comes last.
        initData(true, "");


    }

    /**
     * An empty or null key takes the search field's text; with that empty too no "search" field is
     * sent. A non-empty key filters by that text.
     */
    private void initData(boolean refresh, String key) {
        // Paired with endnet in onCompleted and onError.
        UiUtils.startnet(mcontext);
        HashMap<String, String> getmedicinemap = new HashMap<>();
        getmedicinemap.put("sign", MD5Utils.getSign("v1.doctauth", "productlis"));
        getmedicinemap.put("access_user_token", MyApplication.getUserToken());
        getmedicinemap.put("time", Constants.TIME);
        getmedicinemap.put("type", "3");
        // Offset of the first row asked for: page 2 sends 24.
        getmedicinemap.put("sline", "" + page * 12);
        if (TextUtils.isEmpty(key)) key = searchEt.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            getmedicinemap.put("search", key);
        }
        compositeSubscription.add(RetrofitManage.getInstance().getMedicineRepertory(getmedicinemap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedicineRepertoryModel>() {
                    @Override
                    public void onCompleted() {
                        // The reply is handled in onNext here, so onCompleted only closes the
                        // progress indicator.
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // Undoing the raise of page keeps the next load-more on the page that did
                        // not arrive; a refresh is already at page 0 and is left alone.
                        if (!refresh) page--;
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(MedicineRepertoryModel medicineRepertoryModel) {
                        // Status 1 is the only reply that changes the list; any other status shows
                        // the server's message instead.
                        if (medicineRepertoryModel.getStatus() == 1) {
                            List<MedicineRepertoryModel.DataBean.ListBean> list = medicineRepertoryModel.getData().getList();
                            // Twelve rows allow another load-more; for example, 7 rows end paging
                            // until the next refresh.
                            if (list.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            // Refresh clears the adapter first, so the reply replaces the rows
                            // instead of being added after them.
                            if (refresh) {
                                adapter.refreshDatas();
                            }
                            List<MedicineRepertoryModel.DataBean.ListBean> nowdatas = adapter.getDatas();
                            nowdatas.addAll(list);
                            adapter.setDatas(nowdatas);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A rejected load-more gives its page back in the same way as a failed
                            // one.
                            if (!refresh) page--;
                            ToastUtils.showShortToast(mcontext, medicineRepertoryModel.getMessage());
                        }
                    }
                })
        );
    }


    /**
     * Sets the title and list, then attaches the refresh, load-more, item-tap and search-key
     * listeners.
     */
    private void initView() {
        tvTitle.setText("药品库存");
        rvMedicineRepertory.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new MedicineRepertoryAdapter(mcontext);
        rvMedicineRepertory.setAdapter(adapter);

        srlMedicineRepertory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after a 2000 ms delay, without waiting for the reply.
                srlMedicineRepertory.finishRefresh(2000);
                page = 0;
                // Refresh sends an empty key, so it keeps the search field's text, or shows the full
                // list again when the field is empty.
                initData(true, "");
            }
        });
        srlMedicineRepertory.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                srlMedicineRepertory.finishLoadmore(2000);
                // Raising page before the call makes initData send the next offset; without a full
                // previous page only a toast is shown.
                if (HAVE_NEXT_PAGE) {
                    page++;
                    // Load-more also sends an empty key, so paging after a search keeps the search
                    // field's text.
                    initData(false, "");
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });

        // Tapping a row opens the detail popup for that item.
        adapter.setmOnClickListener(new MedicineRepertoryAdapter.OnClickListener() {
            @Override
            public void onClick(MedicineRepertoryModel.DataBean.ListBean bean) {
                showPopup(bean);
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page=0;
                    CommonUtils.hideSoftInput(mcontext,v);
                    searchMedicine(searchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Resets page to 0 and, for non-empty text, loads a fresh filtered list; empty text shows a
     * toast and sends nothing, so the current list stays.
     */
    private void searchMedicine(String key) {
        page = 0;
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShortToast(mcontext, "搜索内容不能为空");
        } else {
            initData(true, key);
        }
    }

    private void showPopup(MedicineRepertoryModel.DataBean.ListBean bean) {
        // Inflated without a parent and only once, then refilled for each item.
        if (contentView == null)
            contentView = LayoutInflater.from(mcontext).inflate(R.layout.pop_medicine_detail, null);
        // Fills the reused view with this item's data before a window is built around it.
        initPopView(contentView, bean);
        // A new window is built for each tap and kept in detailPopWindow so that the popup's
        // listener can dismiss it.
        detailPopWindow = new CustomPopWindow.PopupWindowBuilder(mcontext)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .create()
                .showAtLocation(srlMedicineRepertory, Gravity.BOTTOM, 0, 0);

    }

    private void initPopView(View view, MedicineRepertoryModel.DataBean.ListBean bean) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailPopWindow != null) {
                    detailPopWindow.dissmiss();
                }
                switch (v.getId()) {
                }
            }
        };
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_good_name = view.findViewById(R.id.tv_good_name);
        TextView tv_goods_count = view.findViewById(R.id.tv_goods_count);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        ImageView iv_goods_pic = view.findViewById(R.id.iv_goods_pic);
        tv_desc.setText("药品描述 :" + bean.getDescription());
        // Concatenating with an empty string always hands setText a String, so a null value shows
        // as the text null.
        tv_good_name.setText("" + bean.getName());
        tv_goods_count.setText("" + bean.getTotal());
        // The picture is loaded from the item's URL string into the popup's image view.
        ImageLoader.with(mcontext).url("" + bean.getPicture()).into(iv_goods_pic);
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 0;
        initData(true, "");
    }

    /**
     * Back closes this screen and the add icon opens NewGoodsActivity; onResume reloads the list
     * on return.
     */
    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                startActivity(new Intent(mcontext, NewGoodsActivity.class));
                break;
        }
    }
}
