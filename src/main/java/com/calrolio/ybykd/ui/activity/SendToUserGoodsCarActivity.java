/*
 * Shows a paged cart of goods. From it the user can edit a line's price, see the total of the
 * selected lines, and send the selection as an order to the user whose id comes in the intent
 * extra "user_id". getGoodCarList fetches pages of 12; page and HAVE_NEXT_PAGE are shared between
 * it and the refresh and load-more listeners. generateOrder builds a readable summary and a JSON
 * list of the selected items into fields. sendToUser posts that JSON, and only on status 1 does
 * sendTextMessage send the summary as a RongIM private text message.
 */
package com.calrolio.ybykd.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.GnerateOrderModel;
import com.calrolio.ybykd.entity.SendOrderInfoModel;
import com.calrolio.ybykd.entity.SendToUsaerGoodCarModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.SendToUserGoodCarAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SendToUserGoodsCarActivity extends BaseActivity {


    private static final String TAG = SendToUserGoodsCarActivity.class.getSimpleName();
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
    @BindView(R.id.rv_goods_car)
    RecyclerView rvGoodsCar;
    @BindView(R.id.srl_goods_car)
    SmartRefreshLayout srlGoodsCar;
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * Bound to R.id.tv_chat, but it shows the total price of the selected lines.
     */
    @BindView(R.id.tv_chat)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_generate_order)
    TextView tvGenerateOrder;

    /**
     * Zero-based page index; the offset sent to the server is page * 12.
     */
    private int page = 0;
    private CompositeSubscription compositeSubscription;
    private SendToUserGoodCarAdapter adapter;
    /**
     * Set from the last page's size: true only when that page held exactly 12 items.
     */
    private boolean HAVE_NEXT_PAGE = false;
    /**
     * Message text built by generateOrder and read later by sendTextMessage.
     */
    private String goodToSendUser;
    /**
     * JSON array of GnerateOrderModel built by generateOrder and sent by sendToUser.
     */
    private String goodsJson;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendtouser_goodscar);
        compositeSubscription = new CompositeSubscription();
        // initView must run first, because it creates the adapter that initData's response handler
        // and initListener both use.
        initView();
        initData();
        initListener();


    }

    private void initListener() {
        adapter.setMonChangePrice(new SendToUserGoodCarAdapter.onChangePrice() {
            @Override
            public void changeAllPrice() {

                // Sums price times total over the selected lines. Example: selected lines of 2.5 x
                // 2 and 10 x 1 give 15.0, shown as "15.0" because the float is concatenated to a
                // string.
                float money = 0;
                List<SendToUsaerGoodCarModel.DataBean> datas = adapter.getDatas();
                for (SendToUsaerGoodCarModel.DataBean data : datas) {
                    if (data.isSelect)
                        money += data.getPrice() * data.getTotal();
                }
                tvGoodsPrice.setText(money + "");
            }

            @Override
            public void changeOnePrice(final String good_id) {
                final EditText et = new EditText(mcontext);
                // Number input allows digits only, so the price typed here has no decimal point.
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                AlertDialog.Builder dialog = new AlertDialog.Builder(mcontext);
                dialog.setTitle("确认修改价格")
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String price = et.getText().toString();
                                // Empty input sends no request and only shows a toast.
                                if (!TextUtils.isEmpty(price)) {
                                    changeMedicinePrice(good_id, price);
                                    dialogInterface.dismiss();
                                } else
                                    showToast("请填写价格");
                            }
                        }).show();
            }
        });

        srlGoodsCar.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation is closed after a fixed delay, whatever happens to the
                // request.
                srlGoodsCar.finishRefresh(2000);
                // The page is reset to 0 and the adapter is cleared before the first page is
                // fetched again.
                page = 0;
                adapter.refreshDatas();
                getGoodCarList(true);

            }
        });
        srlGoodsCar.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                srlGoodsCar.finishLoadmore(2000);

                // A next page is requested only when the last response was full. page is advanced
                // before the call and rolled back in onError if the load fails.
                if (HAVE_NEXT_PAGE) {
                    page++;
                    getGoodCarList(false);
                } else
                    ToastUtils.showShortToast(mcontext, "没有更多了");

            }
        });
    }

    /**
     * Posts the new price for one goods id, sent as the digit string typed in the dialog; failures
     * are only logged.
     */
    private void changeMedicinePrice(String good_id, String price) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sign", MD5Utils.getSign("v1.doctauth", "cartedit"));
        params.put("access_user_token", MyApplication.getUserToken());
        params.put("goodsid", good_id);
        params.put("price", price);
        params.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().changeMedicinePrice(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (baseModel.getStatus() == 1) {
                            // After a successful change the list is cleared and refilled from the
                            // first page, so prices and totals show the new value.
                            page = 0;
                            getGoodCarList(true);
                            showToast("修改成功");
                        } else
                            showToast(baseModel.getMessage());

                    }
                }));
    }


    private void initData() {

        getGoodCarList(true);
    }

    /**
     * Collects the selected lines; if none are selected it only shows a toast and sends nothing.
     */
    private void generateOrder() {
        List<SendToUsaerGoodCarModel.DataBean> all = adapter.getDatas();
        List<SendToUsaerGoodCarModel.DataBean> choose = new ArrayList<>();
        for (SendToUsaerGoodCarModel.DataBean data : all) {
            if (data.isSelect)
                choose.add(data);
        }

        if (choose.size() == 0)
            ToastUtils.showShortToast(mcontext, "请选择商品");
        else {
            StringBuilder sb = new StringBuilder();
            sb.append("**您有一条新订单**\r\n");
            List<GnerateOrderModel> orderList = new ArrayList<>();
            for (SendToUsaerGoodCarModel.DataBean data : choose) {
                // Each selected line adds "name*  total" on its own CRLF-terminated line; for
                // example, a line named X with total 3 adds "X*  3\r\n".
                sb.append(data.getName() + "*  " + data.getTotal() + "\r\n");
                GnerateOrderModel model = new GnerateOrderModel();
                model.setNumber(data.getTotal());
                // content_id carries the cart line's id and number carries its total.
                model.setContent_id(data.getId());
                orderList.add(model);
            }
            sb.append("(请点击查看)");
            goodToSendUser = sb.toString();
            Gson gson = new Gson();
            goodsJson = gson.toJson(orderList);
            // sendToUser reads goodToSendUser and goodsJson from fields, so both must be set before
            // it is called.
            sendToUser();
        }


    }

    /**
     * user_id comes from the launching intent; goods is the JSON list prepared by generateOrder.
     */
    private void sendToUser() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> params = new HashMap<>();
        params.put("sign", MD5Utils.getSign("v1.doctauth", "orderout"));
        params.put("access_user_token", MyApplication.getUserToken());
        params.put("time", Constants.TIME);
        params.put("user_id", getIntent().getStringExtra("user_id"));
        params.put("goods", goodsJson);
        Log.i(TAG, "sendToUser: goods" + goodsJson);
        compositeSubscription.add(RetrofitManage.getInstance().sendMedicineToUser(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendOrderInfoModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        ToastUtils.showShortToast(mcontext, "发送失败 ，请检查网络");
                    }

                    @Override
                    public void onNext(SendOrderInfoModel sendOrderInfoModel) {
                        // The chat message is sent only after the server accepts the order, so a
                        // rejected order sends no text.
                        if (sendOrderInfoModel.getStatus() == 1) {
                            ToastUtils.showShortToast(mcontext, "发送成功");
                            sendTextMessage();
                        } else {
                            ToastUtils.showShortToast(mcontext, sendOrderInfoModel.getMessage());
                        }
                    }
                }));

    }

    private void sendTextMessage() {

        // Uses the summary built by generateOrder; the recipient is the same user_id extra that
        // was sent with the order.
        TextMessage textMessage = TextMessage.obtain(goodToSendUser);
        final Message message = Message.obtain(getIntent().getStringExtra("user_id"), Conversation.ConversationType.PRIVATE, textMessage);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });

    }

    /**
     * With isRefresh true the adapter's data is replaced by this page; with false the page is
     * appended.
     */
    private void getGoodCarList(final boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sign", MD5Utils.getSign("v1.doctauth", "cartlist"));
        params.put("access_user_token", MyApplication.getUserToken());
        params.put("time", Constants.TIME);
        // 12 items per page; "sline" is the start offset
        params.put("sline", page * 12 + "");

        compositeSubscription.add(RetrofitManage.getInstance().getGoodCarList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendToUsaerGoodCarModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more undoes the listener's page++, so the same page is
                        // requested next time; a refresh leaves page at 0.
                        if (!isRefresh) page--;
                        Log.i(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(SendToUsaerGoodCarModel sendToUsaerGoodCarModel) {
                        // Any status other than 1 leaves the list and HAVE_NEXT_PAGE unchanged.
                        if (sendToUsaerGoodCarModel.getStatus() == 1) {
                            List<SendToUsaerGoodCarModel.DataBean> list = sendToUsaerGoodCarModel.getData();

                            // Exactly 12 items means a next page may exist; fewer means this was
                            // the last page.
                            if (list.size() == 12)
                                HAVE_NEXT_PAGE = true;
                            else
                                HAVE_NEXT_PAGE = false;

                            if (isRefresh)
                                adapter.refreshDatas();

                            // Appends to the adapter's own list, sets it back and redraws the
                            // whole list.
                            List<SendToUsaerGoodCarModel.DataBean> datas = adapter.getDatas();
                            datas.addAll(list);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    private void initView() {
        tvTitle.setText("购物车");
        rvGoodsCar.setLayoutManager(new LinearLayoutManager(mcontext));
        // The single adapter whose list all the price, order and paging methods read.
        adapter = new SendToUserGoodCarAdapter(mcontext);
        rvGoodsCar.setAdapter(adapter);
    }


    /**
     * Bound to the back icon and the order button; the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_generate_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_generate_order:
                generateOrder();
                break;
        }
    }
}
