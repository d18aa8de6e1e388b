/*
 * Shows a paged list of clinic medicines for one category, with pull-to-refresh, load-more and
 * keyword search, and can send the selected items to a user as an order. Intent extras set the
 * category, type, target user and first keyword, and initData turns them into a signed parameter
 * map for a Retrofit call that runs on the io thread and delivers results on the main thread. The
 * adapter calls back to recompute the selected total, add one item to the cart, or open a dialog
 * whose new price is posted before the list reloads from page 0. Generating an order collects the
 * selected rows into a text summary and a JSON list, posts the list, and only after the server
 * accepts it sends the summary as a private chat message. The page counter and the HAVE_NEXT_PAGE
 * flag are shared by refresh, load-more and search, and every request's subscription is added to
 * compositeSubscription.
 */
package com.calrolio.ybykd.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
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
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.ClinicMedicineListModel;
import com.calrolio.ybykd.entity.GnerateOrderModel;
import com.calrolio.ybykd.entity.SendOrderInfoModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.ChufangAdapter;
import com.calrolio.ybykd.utils.CommonUtils;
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

public class ChufangActivity extends BaseActivity {

    private static final String TAG = ChufangActivity.class.getSimpleName();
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
    /**
     * Shows the total of the selected rows, as written by changeAllPrice.
     */
    @BindView(R.id.tv_chat)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_generate_order)
    TextView tvGenerateOrder;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.iv_good_car)
    ImageView ivGoodCar;
    /**
     * Holds the subscription of every request started in this screen.
     */
    private CompositeSubscription compositeSubscription;
    private ChufangAdapter adapter;
    /**
     * Category id from the intent, sent as "category_id" with each list request.
     */
    private String id;
    /**
     * Zero-based page index. The request offset is page * 12. Callers set it before calling
     * initData, and a failed load-more steps it back.
     */
    private int page = 0;
    /**
     * True only when the last page came back full, with exactly 12 rows.
     */
    private boolean HAVE_NEXT_PAGE = false;
    /**
     * Target user. When it is empty, the send and cart controls are hidden.
     */
    private String userid;
    /**
     * Written by generateOrder and read by sendTextMessage once the server has accepted the order.
     */
    private String goodToSendUser;  //  格式话的发送商品信息
    private String type;
    /**
     * Gson JSON of the selected rows' count and id pairs, sent as "goods" by sendToUser.
     */
    private String value;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodscar);
        compositeSubscription=new CompositeSubscription();
        id = getIntent().getStringExtra("category_id");
        userid = getIntent().getStringExtra("user_id");
        // With no target user there is nobody to send an order or a cart to, so both entry points
        // are hidden.
        if (TextUtils.isEmpty(userid)){
            tvGenerateOrder.setVisibility(View.GONE);
            ivGoodCar.setVisibility(View.GONE);
        }else {
            tvGenerateOrder.setVisibility(View.VISIBLE);
            ivGoodCar.setVisibility(View.VISIBLE);
        }
          type = getIntent().getStringExtra("type");
        initView();
        initListener();
        // "search_word" from the intent, if present, becomes the first query and stays in the
        // search field for the pages that follow.
        searchEt.setText(getIntent().getStringExtra("search_word"));
        // page is still 0 here, so this loads the first page and clears the adapter.
        initData(true,getIntent().getStringExtra("search_word"));
    }

    /**
     * Loads one page of 12 at offset page * 12. With isfresh the adapter is cleared first;
     * otherwise the results are appended. An empty searchWord takes the search field's text; with
     * both empty the "search" key is left out.
     */
    private void initData(final boolean isfresh,String searchWord) {
        // Shows the network indicator. It is closed by endnet in onCompleted or in onError.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "proincatdetail"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        map.put("category_id", id);
        map.put("type",type);
        if (TextUtils.isEmpty(searchWord)){
            searchWord = searchEt.getText().toString();
        }
        if (!TextUtils.isEmpty(searchWord)){
            map.put("search",searchWord);
        }
        // Offset into the result set. For example, page 2 sends "24" and asks for rows 24 to 35.
        map.put("sline", "" + page * 12);
        compositeSubscription.add(RetrofitManage.getInstance().getClinicMedicineList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ClinicMedicineListModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // Undoes the page++ made in onLoadmore so the next load-more asks for the
                        // same offset again. Refresh loads set page to 0 themselves, so there is
                        // nothing to undo.
                        if (!isfresh) page--;
                        ToastUtils.showShortToast(mcontext, "请检查网络 e"+e.getMessage());
                    }

                    @Override
                    public void onNext(ClinicMedicineListModel model) {
                        if (model.getStatus() == 1) {

                            List<ClinicMedicineListModel.DataBean.ListBean> list = model.getData().getList();
                            // A full page means more rows may follow. For example, 12 rows set the
                            // flag true and 7 set it false. When the total is a multiple of 12,
                            // the next load-more returns an empty list and only then clears the
                            // flag.
                            if (list.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            // On refresh the old rows are dropped before the new page is added, so
                            // the first page replaces the list instead of being appended to it.
                            if (isfresh){
                                adapter.refreshDatas();
                            }
                            // Appends to the adapter's current list and hands the list back, so
                            // load-more pages accumulate in order.
                            List<ClinicMedicineListModel.DataBean.ListBean> nowList = adapter.getDatas();
                            nowList.addAll(list);
                            adapter.setDatas(nowList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-1 status is treated like a network failure, so a load-more
                            // page is stepped back in the same way.
                            if (!isfresh) page--;
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    private void initView() {
        tvTitle.requestFocus();
        tvTitle.setText("处方");
        tvGenerateOrder.setText("发送给用户");
        tvTitle.requestFocus();
        rvGoodsCar.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new ChufangAdapter(mcontext);
        rvGoodsCar.setAdapter(adapter);
        adapter.setMonChangePrice(new ChufangAdapter.onChangePrice() {//更新总价格
            @Override
            public void changeAllPrice() {
                // Sums price * count over the selected rows only. For example, rows (3.5 × 2) and
                // (10 × 1) give 17.0.
                float allPrice = 0;
                List<ClinicMedicineListModel.DataBean.ListBean> datas = adapter.getDatas();
                for (ClinicMedicineListModel.DataBean.ListBean data : datas) {
                    if (data.isSelect) {
                        allPrice += data.getPrice() * data.count;
                    }
                }
                // Float concatenation prints the value with a decimal part, for example "17.0".
                tvGoodsPrice.setText(allPrice + "");
            }

            @Override
            public void addToGoodCar(String id, String number) {
                addGoodCar(id, number);
            }

            @Override
            public void changeOnePrice(final String id) {
                final EditText editText = new EditText(mcontext);
                // A number class without the decimal flag gives a digits-only keyboard.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
                builder.setTitle("确认修改价格").setView(
                        editText
                );
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newprice = editText.getText().toString();
                        // Empty input shows a toast and sends nothing.
                        if (!TextUtils.isEmpty(newprice)) {
                            changeMedicinePrice(id, newprice);
                            dialog.dismiss();
                        } else {
                            showToast("请填写价格");
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Sends the new price for one goods id. On status 1 it clears the list and reloads it from the
     * first page, with the search field's keyword if any.
     */
    private void changeMedicinePrice(String id, String newprice) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "cartedit"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("goodsid", id);
        map.put("price", newprice);
        map.put("time", Constants.TIME);
        // The request runs on the io thread and its result is handled on the main thread, where
        // the toast and reload must happen.
        compositeSubscription.add(
                RetrofitManage.getInstance().changeMedicinePrice(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseModel>() {
                            @Override
                            public void onCompleted() {
                                Log.i(TAG, "onCompleted: ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure is only logged: no toast is shown and the list is not
                                // reloaded.
                                Log.i(TAG, "onError: " + e.getMessage());
                            }

                            @Override
                            public void onNext(BaseModel model) {
                                if (model.getStatus() == 1) {
                                    // Resets the page before reloading so the offset starts at 0.
                                    // Passing "" makes initData reuse the search field's keyword.
                                    page = 0;
                                    initData(true,"");
                                    showToast("修改成功");
                                } else {
                                    showToast(model.getMessage());
                                }
                            }
                        })
        );
    }

    /**
     * Posts a goods id and a quantity to the cart. The result is only shown as a toast and the
     * list is left unchanged.
     */
    private void addGoodCar(String goodsId, String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "cartadd"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("goodsid", goodsId);
        map.put("number", number);
        map.put("time", Constants.TIME);
        compositeSubscription.add(
                RetrofitManage.getInstance().addToGoodCar(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseModel>() {
                            @Override
                            public void onCompleted() {
                                Log.i(TAG, "onCompleted: ");
                            }

                            @Override
                            public void onError(Throwable e) {
                            Log.i(TAG, "onError: ");
                            }

                            @Override
                            public void onNext(BaseModel model) {
                                if (model.getStatus() == 1) {
                                    showToast("添加购物车成功");
                                } else {
                                    showToast(model.getMessage());
                                }
                            }
                        })
        );

    }


    /**
     * One handler serves all five bound clickable views. iv_00 has no field and is used only as
     * the search trigger.
     */
    @OnClick({R.id.iv_back, R.id.tv_subtitle, R.id.tv_generate_order,R.id.iv_good_car,R.id.iv_00})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subtitle:
                //  订单
                startActivity(new Intent(mcontext, MyOrderActivityList.class));
                break;
            case R.id.iv_00:
                //  搜索
                searchMedicine(searchEt.getText().toString());
                break;
            case R.id.iv_good_car:
                // 去购物车
                Intent intent = new Intent(mcontext, SendToUserGoodsCarActivity.class);
                intent.putExtra("user_id",userid);
                startActivity(intent);
                break;
            case R.id.tv_generate_order:
                // 发送给用户
                generateOrder();
                break;
        }
    }

    /**
     * Collects the selected rows, builds the chat summary and the JSON goods list, then posts
     * them.
     */
    private void generateOrder() {

        List<ClinicMedicineListModel.DataBean.ListBean> nowdatas = adapter.getDatas();
        List<ClinicMedicineListModel.DataBean.ListBean> selectedDatas = new ArrayList<>();
        for (ClinicMedicineListModel.DataBean.ListBean nowdata : nowdatas) {
            if (nowdata.isSelect) {
                selectedDatas.add(nowdata);
            }

        }
        // With nothing selected, no request is made.
        if (selectedDatas.size()==0){
            ToastUtils.showShortToast(mcontext,"请选择商品");
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("**您有一条新订单**\r\n");
            List<GnerateOrderModel> list = new ArrayList<>();
            for (ClinicMedicineListModel.DataBean.ListBean selectedData : selectedDatas) {
                // Adds one line per item. For example, name "A" with count 2 adds "A*  2" followed
                // by CRLF.
                stringBuilder.append(selectedData.getName()+"*  "+selectedData.count+"\r\n");
                GnerateOrderModel gnerateOrderModel = new GnerateOrderModel();
                gnerateOrderModel.setNumber(selectedData.count);
                gnerateOrderModel.setContent_id(selectedData.getId());
                list.add(gnerateOrderModel);
            }
            stringBuilder.append("(请点击查看)");

            goodToSendUser = stringBuilder.toString();


            Gson gson = new Gson();
            value = gson.toJson(list);
            // sendToUser and sendTextMessage read value and goodToSendUser, so both must be set
            // before this call.
            sendToUser();
        }

    }

    private void initListener() {
        srlGoodsCar.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator is finished after a 2000 ms delay, whatever the request does.
                srlGoodsCar.finishRefresh(2000);
                page = 0;
                // The first page is always requested, so page goes back to 0.
                adapter.refreshDatas();
                // Passing "" lets initData fall back to the search field, so a refresh keeps the
                // current keyword.
                initData(true,"");
            }
        });
        srlGoodsCar.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                srlGoodsCar.finishLoadmore(2000);
                // Only a full previous page allows another request. Otherwise a "no more" toast is
                // shown.
                if (HAVE_NEXT_PAGE) {
                    page++;
                    initData(false,"");
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false and get
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 0;
                    CommonUtils.hideSoftInput(mcontext, v);
                    searchMedicine(searchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Resets to page 0 even when the keyword is empty, in which case it shows a toast and makes no
     * request.
     */
    private void searchMedicine(String s) {
        page = 0;
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShortToast(mcontext, "搜索内容不能为空");
        } else {
            initData(true,s);
        }

    }

    /**
     * Posts the target user and the goods JSON. On status 1 it shows success and sends the chat
     * summary.
     */
    private void sendToUser() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "orderout"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        map.put("user_id", userid);
        map.put("goods", value);
        Log.i(TAG, "sendToUser: goods"+value);
        compositeSubscription.add(
                RetrofitManage.getInstance().sendMedicineToUser(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SendOrderInfoModel>() {
                            @Override
                            public void onCompleted() {
                                UiUtils.endnet();
                            }

                            @Override
                            public void onError(Throwable e) {
                                UiUtils.endnet();
                                ToastUtils.showShortToast(mcontext, "发送失败 ，请检查网络"+e.getMessage());
                            }

                            @Override
                            public void onNext(SendOrderInfoModel model) {
                                if (model.getStatus() == 1) {
                                    ToastUtils.showShortToast(mcontext, "发送成功");
                                    // The chat message is sent only after the server has accepted
                                    // the order.
                                    sendTextMessage();
                                } else {
                                    ToastUtils.showShortToast(mcontext, model.getMessage());
                                }
                            }
                        })
        );
    }

    /**
     * Wraps goodToSendUser in a text message for a private conversation whose target id is userid.
     * The send callbacks take no action.
     */
    private void sendTextMessage() {
        TextMessage textMessage = TextMessage.obtain(goodToSendUser);
        Message message = Message.obtain(userid,
                Conversation.ConversationType.PRIVATE,
                textMessage);
        RongIM.getInstance().sendMessage(message, null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {

                    }
                });

    }

}
