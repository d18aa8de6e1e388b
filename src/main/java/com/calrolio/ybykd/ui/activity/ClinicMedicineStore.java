/*
 * Shows a four-column grid of medicine categories for one of three tabs, loads them from the
 * server 12 at a time, and opens ChufangActivity for a tapped category or a typed search. onCreate
 * builds the views, and changeTab then selects the starting tab and loads page 0. Tab clicks,
 * pull-to-refresh, load-more and the keyboard search action all lead into getCategory, which
 * shares the page, tab and HAVE_NEXT_PAGE fields with them. The id extra from the launching intent
 * decides whether the cart button shows, and it is passed as user_id to every screen opened from
 * here.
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
import android.widget.LinearLayout;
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
import com.calrolio.ybykd.utils.UiUtils;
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

public class ClinicMedicineStore extends BaseActivity {

    private static final String TAG = ClinicInfoSettingActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_good_car)
    ImageView ivGoodCar;
    /**
     * Collects the request subscriptions that getCategory starts.
     */
    private CompositeSubscription compositeSubscription;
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
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rv_medicine_store)
    RecyclerView rvMedicineStore;
    @BindView(R.id.srl_medicine_store)
    SmartRefreshLayout srlMedicineStore;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.ll_private)
    LinearLayout llPrivate;
    @BindView(R.id.ll_yb)
    LinearLayout llYb;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    private BaseMedicineSubjectAdapter adapter;
    /**
     * Zero-based page index; the request offset is page * 12, so page 2 asks for the items
     * starting at 24.
     */
    private int page = 0;

    /**
     * Set from the size of the last page received; load-more requests another page only while this
     * is true.
     */
    private boolean HAVE_NEXT_PAGE = false;

    /**
     * Category type sent to the server and passed on to ChufangActivity: 3 for ll_private, 1 for
     * ll_yb and 2 for ll_all. It starts at 3.
     */
    private int tab = 3;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinicmedicinestore);
        compositeSubscription = new CompositeSubscription();
        String id = getIntent().getStringExtra("id");
        // A missing or empty id hides the cart button; otherwise the cart screen is opened with
        // this id as user_id.
        if (TextUtils.isEmpty(id)) {
            ivGoodCar.setVisibility(View.GONE);
        } else {
            ivGoodCar.setVisibility(View.VISIBLE);
        }
        // initView must run first: it creates the adapter that getCategory's callback fills, and
        // it ends with changeTab, which makes the first request.
        initView();
        initData();
    }

    /**
     * Requests one page of categories for the current tab and page and appends them to the
     * adapter. When isFromRefresh is true, the adapter is emptied before the new items are added.
     * When it is false, an error or a status other than 1 moves page back by one, so the next
     * load-more asks for the same page again.
     */
    private void getCategory(boolean isFromRefresh, String name) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // The sign is built from two fixed strings and sent with the time constant and the user
        // token. name becomes the search filter, but every caller in this class passes an empty
        // string.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "proincatlist"));
        map.put("time", Constants.TIME);
        map.put("type", tab+"");
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("search", name);
        // sline is the item offset; for example, page 1 gives 12.
        map.put("sline", page * 12 + "");
        Log.i(TAG, "getCategory: " + map.keySet());
        compositeSubscription.add(RetrofitManage.getInstance().getClinicMedicineCategory(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MedicineSubjectModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // A failed load-more has already incremented page before this request, so
                        // the increment is undone here; refresh calls keep page at 0.
                        if (!isFromRefresh) page--;
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(MedicineSubjectModel model) {
                        // Only status 1 is treated as success; any other status shows the server's
                        // message instead.
                        if (model.getStatus() == 1) {
                            List<MedicineSubjectModel.DataBean.ListBean> list = model.getData().getList();
                            // 12个元素为一页，取满12个时才可能有下一页
                            if (list.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            if (isFromRefresh) {
                                // Empties the list so a refresh or tab switch starts over; the new
                                // page is then appended to what getDatas returns.
                                adapter.refreshDatas();
                            }
                            List datas = adapter.getDatas();
                            datas.addAll(list);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!isFromRefresh) page--;
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    private void initData() {

    }

    private void initView() {
        tvTitle.setText("药品库");
        rvMedicineStore.setLayoutManager(new GridLayoutManager(mcontext, 4));
        rvMedicineStore.addItemDecoration(new ItemDecoration(4,10,true));
        adapter = new BaseMedicineSubjectAdapter(mcontext);
        rvMedicineStore.setAdapter(adapter);
        // The keyboard's search action reloads the grid from page 0 and also opens the search
        // results screen for the typed text.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 重置页码
                    page = 0;
                    // The grid goes back to that first page, so a later load-more asks for the second page.
                    getCategory(true, "");
                    //隐藏键盘
                    CommonUtils.hideSoftInput(mcontext, textView);
                    // An empty box only shows a toast here, but the grid reload above has already
                    // been started.
                    searchMedicine(searchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
        srlMedicineStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
//                模拟网络加载
                srlMedicineStore.finishRefresh(2000);
                page = 0;
                // The adapter is emptied at once, so the grid stays blank until the reloaded page
                // arrives.
                adapter.refreshDatas();
                getCategory(true, "");
            }
        });
        srlMedicineStore.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
//                模拟网络加载
                srlMedicineStore.finishLoadmore(2000);
                // Example: if the last page had 12 items, page goes from 0 to 1 and offset 12 is
                // requested. If it had 7 items, only the "no more" toast appears.
                if (HAVE_NEXT_PAGE) {
                    page++;
                    getCategory(false, "");
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });

        // A tapped category opens ChufangActivity with that category id, the current tab as type
        // and the activity's id extra as user_id.
        adapter.setmOnitemClickListener(new BaseMedicineSubjectAdapter.OnitemClickListener() {
            @Override
            public void onClick(String id) {

                Intent intent = new Intent(mcontext, ChufangActivity.class);
                intent.putExtra("category_id", id+ "");
                intent.putExtra("type",tab+"");
                intent.putExtra("user_id", getIntent().getStringExtra("id"));
                startActivity(intent);
            }
        });
        // Highlights the starting tab 3 and sends the first request.
        changeTab();


    }

    /**
     * Opens ChufangActivity in search mode with the search word set, an empty category_id and the
     * current tab as type. Empty input shows a toast instead.
     */
    private void searchMedicine(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(mcontext, "搜索内容不能为空");
        } else {
            Intent intent = new Intent(mcontext, ChufangActivity.class);
            intent.putExtra("search_word", name);
            intent.putExtra("user_id", getIntent().getStringExtra("id"));
            intent.putExtra("type", tab + "");
            intent.putExtra("category_id", "");
            startActivity(intent);
        }
    }

    /**
     * The binding class routes all listed views to this one method, and the view id selects the
     * action.
     */
    @OnClick({R.id.iv_back, R.id.ll_all, R.id.ll_yb, R.id.ll_private, R.id.iv_00, R.id.iv_good_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all:
                // Each tab click stores its type code, then changeTab updates the highlight and
                // reloads the grid.
                tab = 2;
                changeTab();
                break;
            case R.id.ll_yb:
                tab = 1;
                changeTab();
                break;
            case R.id.ll_private:
                tab = 3;
                changeTab();
                break;
            case R.id.iv_00:
                searchMedicine(searchEt.getText().toString());
                break;
            case R.id.iv_good_car:
                Intent intent = new Intent(mcontext, SendToUserGoodsCarActivity.class);
                intent.putExtra("user_id", getIntent().getStringExtra("id"));
                startActivity(intent);
                break;

        }
    }

    /**
     * Marks the tab matching the tab field as selected and clears the other two. It then reloads
     * from page 0 as a refresh, so the previous tab's items are replaced. A value other than 1, 2
     * or 3 changes no highlight but still reloads.
     */
    private void changeTab() {
        switch (tab) {
            case 3:
                llPrivate.setSelected(true);
                llYb.setSelected(false);
                llAll.setSelected(false);
                break;
            case 1:
                llPrivate.setSelected(false);
                llYb.setSelected(true);
                llAll.setSelected(false);
                break;
            case 2:
                llPrivate.setSelected(false);
                llYb.setSelected(false);
                llAll.setSelected(true);
                break;
        }
        page = 0;
        getCategory(true, "");
    }
}
