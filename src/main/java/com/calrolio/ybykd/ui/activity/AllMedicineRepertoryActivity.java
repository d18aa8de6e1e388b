/*
 * Lists every medicine category in a four-column grid and opens a category's medicine list when
 * one is tapped. Each load goes through getAllCategory: onCreate and pull-to-refresh pass an empty
 * keyword, and the keyboard's search action passes the search box text. The request runs on the io
 * scheduler, its result is applied on the main thread, and each subscription joins
 * compositeSubscription, which onDestroy unsubscribes so no callback touches views after the
 * screen is gone.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 所有产品: 平台的全部药品分类,点击分类进入该分类的药品列表
 */
public class AllMedicineRepertoryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rv_buy_medicine)
    RecyclerView rvBuyMedicine;
    @BindView(R.id.srl_buy_medicine)
    SmartRefreshLayout srlBuyMedicine;
    /**
     * Created once in initView and reused for every load; each successful response replaces its
     * whole list.
     */
    private BaseMedicineSubjectAdapter adapter;
    /**
     * Must be created before the first getAllCategory call, which adds to it, and is unsubscribed
     * in onDestroy.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allmedicinerepertory);
        // The subscription set is created before initView and the first load, because both
        // getAllCategory and the listeners set up in initView depend on it.
        compositeSubscription = new CompositeSubscription();
        initView();
        getAllCategory("");
    }

    private void initView() {
        tvTitle.setText("所有产品");
        // Span count 4 is also the first argument given to ItemDecoration below; the two values
        // must change together.
        rvBuyMedicine.setLayoutManager(new GridLayoutManager(mcontext, 4));
        rvBuyMedicine.addItemDecoration(new ItemDecoration(4, 10, true));
        adapter = new BaseMedicineSubjectAdapter(mcontext);
        rvBuyMedicine.setAdapter(adapter);
        adapter.setmOnitemClickListener(new BaseMedicineSubjectAdapter.OnitemClickListener() {
            @Override
            public void onClick(String id) {
                Intent intent = new Intent(mcontext, AllMedicineRepertoryListActivity.class);
                intent.putExtra("category_id", id);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        srlBuyMedicine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the refresh header after 2000 ms no matter how the
                // request ends, so the spinner does not wait on the network.
                srlBuyMedicine.finishRefresh(2000);
                // Refresh always reloads with an empty keyword, so it shows all categories even if
                // the search box still holds text.
                getAllCategory("");
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search; returning true consumes it, while
                // returning false for other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoftInput(mcontext, v);
                    // The text goes to the request untrimmed, so an empty box sends an empty
                    // search and loads the full list.
                    getAllCategory(searchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows the shared progress indicator, builds the signed parameter map, and replaces the
     * grid's data when the server reports status 1.
     */
    private void getAllCategory(String keyword) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // The signature covers the module and method names given here, and the time value is read
        // from Constants.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "proincat_s"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("search", keyword);
        map.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().getAllMedicineCategory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedicineSubjectModel>() {
                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onCompleted or onError, never both, so
                        // each of them must close the progress indicator.
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // On a network failure the grid keeps whatever it showed before.
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(MedicineSubjectModel model) {
                        // Any status other than 1 leaves the current list unchanged and shows the
                        // server's message.
                        if (model.getStatus() == 1) {
                            adapter.setDatas(model.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops any pending request callbacks so they cannot update views of a
        // destroyed activity.
        compositeSubscription.unsubscribe();
    }
}
