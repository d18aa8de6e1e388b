/*
 * Shows the user's saved addresses as a list fetched 12 rows at a time, with pull-to-refresh and
 * load-more, and lets the user delete, edit, pick or make a row the default. Every fetch goes
 * through getAddress, which reads the shared page counter and, once the response completes,
 * updates HAVE_NEXT_PAGE and the adapter. Delete and set-default post to the server and, on
 * success, reset page to 0 and reload. onCreate fetches page 0 in initData, and onResume then
 * fetches it again. compositeSubscription must exist before any of these requests are made.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.AddressModel;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.AddressAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.SPHelper;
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

//地址管理页面
public class AddressManagementActivity extends BaseActivity {

    private static final String TAG = AddressManagementActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    @BindView(R.id.srl_address)
    SmartRefreshLayout srlAddress;

    private AddressAdapter addressAdapter;

    /**
     * Holds the last response handed to getAddress's onNext; onCompleted reads it to update the
     * list.
     */
    private AddressModel addressmodel;

    /**
     * Holds the subscription of every request made here. It is created in initData, so no request
     * method may run before initData.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * Zero-based page index. getAddress turns it into the row offset sent as sline.
     */
    private int page = 0;

    /**
     * True only when the last successful page came back with exactly 12 rows; load-more reads it
     * to decide whether to ask for another page.
     */
    private boolean HAVE_NEXT_PAGE = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_management);

        initView();

        initData();

        initListener();
    }

    private void initListener() {
        // Load-more asks for the next page only while HAVE_NEXT_PAGE is set; otherwise it shows a
        // "no more" toast and sends no request.
        srlAddress.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the loading indicator after a fixed 2000 ms, whether or not the request has
                // finished by then.
                srlAddress.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // The page is advanced before the request. onCompleted with status 0 and
                    // onError step it back, so a failed load-more can be retried.
                    page++;
                    getAddress(false);
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });

        srlAddress.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlAddress.finishRefresh(2000);
                // A refresh always restarts from offset 0, whatever page load-more had reached.
                page = 0;
                getAddress(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page whenever the screen resumes, including after returning from
        // the edit and new-address screens started here. On first start this follows the request
        // made in initData.
        page = 0;
        getAddress(true);
    }

    private void initData() {
        // Must be created before getAddress runs, because getAddress adds its subscription to it.
        compositeSubscription = new CompositeSubscription();
        getAddress(true);
    }

    private void getAddress(final boolean refresh) {
        // Each startnet is matched by endnet in onCompleted or onError, so both callbacks need to
        // keep that call.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "address"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        // The offset is the page index times the page size of 12; for example, page 2 sends sline
        // "24".
        map.put("sline", page * 12 + "");
        compositeSubscription.add(RetrofitManage.getInstance().getUserAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: ");
                        // Results are handled here from the model kept by onNext. Status 0 shows
                        // the server message and leaves the list and HAVE_NEXT_PAGE untouched; a
                        // refused next page is asked for again on the next load-more.
                        if (addressmodel.getStatus() == 0) {
                            // Only a load-more rolls the page back; a refresh is already at 0.
                            if (!refresh) page--;
                            Toast.makeText(mcontext, addressmodel.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            List<AddressModel.DataBean.ListBean> list = addressmodel.getData().getList();
                            // A page of exactly 12 rows means more may follow. If the last page is
                            // exactly 12 rows, the next load-more returns fewer (possibly 0),
                            // which clears the flag and adds nothing.
                            if (list.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            if (refresh) {
                                // For a refresh the adapter's refreshDatas runs before the new
                                // rows are appended; for a load-more the rows are appended after
                                // those already shown.
                                addressAdapter.refreshDatas();
                            }
                            List<AddressModel.DataBean.ListBean> datas = addressAdapter.getDatas();
                            datas.addAll(list);
                            addressAdapter.setDatas(datas);
                            addressAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: ");
                        if (!refresh) page--;
                        ToastUtils.showShortToast(mcontext, "获取地址失败,请检查网络");
                    }

                    @Override
                    public void onNext(AddressModel s) {
                        Log.i(TAG, "onNext: ");
                        // Only the latest model is kept; all handling waits for onCompleted.
                        addressmodel = s;
                    }
                }));
    }

    private void initView() {
        tvTitle.setText("地址管理");
        rvAddress.setLayoutManager(new LinearLayoutManager(mcontext));
        addressAdapter = new AddressAdapter();
        rvAddress.setAdapter(addressAdapter);
        addressAdapter.setAddressListener(new AddressAdapter.addressListener() {
            @Override
            public void delete(final int addressId) {
                // The address is deleted only when the user confirms with 确定; 取消 just closes the
                // dialog.
                UiUtils.showAlerDialog(mcontext, "确定删除该地址?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAddress(addressId + "");
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void edit(AddressModel.DataBean.ListBean dataBean) {
                Intent intent = new Intent();
                Gson gson = new Gson();
                // The row travels to the edit screen as a JSON string under the "address" extra.
                String s = gson.toJson(dataBean);
                intent.putExtra("address", s);
                intent.setClass(mcontext, EditAddressActivity.class);
                startActivity(intent);
            }

            @Override
            public void chooseAddress(AddressModel.DataBean.ListBean dataBean) {
                Intent data = new Intent();
                Gson gson = new Gson();
                String s = gson.toJson(dataBean);
                // Returns the chosen row as JSON under "address" with result code 100 and closes
                // this screen, so a caller that started it for a result receives the pick.
                setResult(100, data.putExtra("address", s));
                finish();
            }

            @Override
            public void changeState(int addressId, int isDefault) {
                // A row that is already the default stays so; another row is made the default.
                if (isDefault == 1) {
                    return;
                }
                List<AddressModel.DataBean.ListBean> rows = addressAdapter.getDatas();
                // Every row whose id matches is posted with setDefaultAddress.
                for (AddressModel.DataBean.ListBean row : rows) {
                    if (row.getId() == addressId) {
                        setDefaultAddress(row);
                    }
                }
            }
        });
    }

    /**
     * Posts the row again with default 1, its other fields as listed, then reloads the list.
     */
    private void setDefaultAddress(AddressModel.DataBean.ListBean row) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "addressedit"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("receiver", row.getReceiver());
        map.put("tel", row.getTel());
        map.put("province", row.getProvince());
        map.put("city", row.getCity());
        map.put("area", row.getArea());
        map.put("content", row.getContent());
        map.put("time", Constants.TIME);
        map.put("default", "1");
        map.put("address_id", row.getId() + "");
        compositeSubscription.add(RetrofitManage.getInstance().editUserAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 设置默认地址完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 设置默认地址失败");
                        ToastUtils.showShortToast(mcontext, "设置默认地址失败,请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel s) {
                        // On status 1 the list is reloaded from page 0 so that it shows the new
                        // default; any other status shows the server message.
                        if (s.getStatus() == 1) {
                            page = 0;
                            getAddress(true);
                        } else {
                            ToastUtils.showShortToast(mcontext, s.getMessage());
                        }
                    }
                }));
    }

    private void deleteAddress(String address_id) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "addressdel"));
        // The token here is read from SPHelper under "token", while the other requests use
        // MyApplication.getUserToken().
        map.put("access_user_token", (String) SPHelper.getInstance().get("token", ""));
        map.put("time", Constants.TIME);
        map.put("address_id", address_id);
        compositeSubscription.add(RetrofitManage.getInstance().deleteUserAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 删除地址完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // A failed delete is only logged; no message is shown and the list is
                        // unchanged.
                        Log.i(TAG, "onError: 删除地址失败");
                    }

                    @Override
                    public void onNext(BaseModel s) {
                        // On status 1 the list is reloaded from the first page. Any other status
                        // shows the server message and keeps the list.
                        if (s.getStatus() == 1) {
                            ToastUtils.showShortToast(mcontext, "删除地址成功");
                            page = 0;
                            getAddress(true);
                        } else {
                            ToastUtils.showShortToast(mcontext, s.getMessage());
                        }
                    }
                }));
    }

    @OnClick({R.id.tv_title, R.id.iv_back, R.id.rv_address, R.id.bt_new_address})
    public void onClick(View v) {
        // Taps on tv_title and rv_address do nothing. bt_new_address opens NewAddressActivity, and
        // onResume reloads the list when the user comes back.
        switch (v.getId()) {
            case R.id.tv_title:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rv_address:
                break;
            case R.id.bt_new_address:
                startActivity(new Intent(mcontext, NewAddressActivity.class));
                break;
        }
    }
}
