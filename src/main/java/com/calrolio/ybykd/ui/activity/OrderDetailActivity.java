/*
 * Confirms an order: it reads the chosen goods as a JSON list from the launching intent, shows
 * them with their total price, lets the user pick a delivery address on the address screen, and
 * then posts the order. The goods list is filled once in onCreate and the address only by
 * onActivityResult. Submitting is refused until an address is set, so createOrder can read both
 * fields without checks.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.AddressModel;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.GnerateOrderModel;
import com.calrolio.ybykd.entity.MedicineSubjectModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.MedicinegoodsAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 确认订单: 显示所选商品(extra "order",JSON),选择收货地址后提交订单(doctauth/orderin)
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Request code for the address screen. onActivityResult accepts a result only when it carries
     * this code.
     */
    private static final int CHOOSE_ADDRESS = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Goods parsed from the "order" extra in onCreate. Each entry's count is both the quantity in
     * the total and the number sent in the order.
     */
    private List<MedicineSubjectModel.DataBean.ListBean> goods;
    /**
     * Null until an address comes back from the address screen. onClick uses this to block
     * submission.
     */
    private AddressModel.DataBean.ListBean address;
    /**
     * Collects the order request subscription that createOrder creates.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        compositeSubscription = new CompositeSubscription();
        tvTitle.setText("确认订单");
        // The goods arrive as a JSON array under "order". They are parsed with a TypeToken so Gson
        // builds ListBean elements rather than generic maps.
        goods = new Gson().fromJson(getIntent().getStringExtra("order"),
                new TypeToken<List<MedicineSubjectModel.DataBean.ListBean>>() {
                }.getType());
        float price = 0;
        for (MedicineSubjectModel.DataBean.ListBean good : goods) {
            // The total is price times count, summed over the items. For example, 12.5 × 2 plus
            // 3.0 × 1 gives 28.0, shown as "合计: ￥ 28.0".
            price += good.getPrice() * good.count;
        }
        tvTotalPrice.setText("合计: ￥ " + price);
        rvGoods.setLayoutManager(new LinearLayoutManager(mcontext));
        MedicinegoodsAdapter adapter = new MedicinegoodsAdapter();
        adapter.setDatas(goods);
        rvGoods.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.ll_address, R.id.tv_submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_address:
                // The chosen address comes back through onActivityResult under CHOOSE_ADDRESS.
                startActivityForResult(new Intent(mcontext, AddressManagementActivity.class), CHOOSE_ADDRESS);
                break;
            case R.id.tv_submit_order:
                // An address is required because createOrder reads its id.
                if (address == null) {
                    ToastUtils.showShortToast(mcontext, "请选择收货地址");
                } else {
                    createOrder();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddressManagementActivity 以结果码 100 返回所选地址
        if (requestCode == CHOOSE_ADDRESS && resultCode == 100) {
            // The address arrives as JSON under "address". The receiver line joins name and phone
            // with two spaces, and the address line joins province, city, area and content with no
            // separators.
            address = new Gson().fromJson(data.getStringExtra("address"), AddressModel.DataBean.ListBean.class);
            tvReceiver.setText(address.getReceiver() + "  " + address.getTel());
            tvAddress.setText(address.getProvince() + address.getCity() + address.getArea() + address.getContent());
        }
    }

    private void createOrder() {
        // Each good becomes one order line holding its count and content id. The whole list is
        // sent as a JSON string in the "goods" field.
        List<GnerateOrderModel> list = new ArrayList<>();
        for (MedicineSubjectModel.DataBean.ListBean good : goods) {
            GnerateOrderModel model = new GnerateOrderModel();
            model.setNumber(good.count);
            model.setContent_id(good.getId());
            list.add(model);
        }
        // Starts the loading indicator. Both onCompleted and onError end it.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "orderin"));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("goods", new Gson().toJson(list));
        map.put("address_id", address.getId() + "");
        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // toasts and finish() can touch the UI.
        compositeSubscription.add(RetrofitManage.getInstance().createOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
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
                    public void onNext(BaseModel model) {
                        // Status 1 means the order was accepted, and the screen closes. Any other
                        // status shows the server's message and leaves the screen open so the user
                        // can submit again.
                        if (model.getStatus() == 1) {
                            ToastUtils.showShortToast(mcontext, "下单成功");
                            finish();
                        } else {
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }
}
