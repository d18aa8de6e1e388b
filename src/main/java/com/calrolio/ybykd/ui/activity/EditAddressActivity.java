/*
 * Lets the user change one saved delivery address and send the change to the server. onCreate
 * reads the address from the "address" intent extra as JSON, then initView fills the form, sets
 * the default-address toggle and builds the region picker. onClick handles every tap: the location
 * text opens the picker, whose choice replaces province_s, city_s and district_s; the toggle flips
 * DEFAULT_ADDRESS; submit checks the form and then posts it. The request runs on an IO thread,
 * onNext keeps the reply for onCompleted on the main thread, and compositeSubscription holds the
 * request so onDestroy can cancel it.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.entity.AddressModel;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.InputMethodUtils;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.SPHelper;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_address_location)
    TextView tvAddressLocation;
    @BindView(R.id.et_address_content)
    EditText etAddressContent;
    @BindView(R.id.bt_submit_address)
    Button btSubmitAddress;
    @BindView(R.id.iv_address_default)
    ImageView ivAddressDefault;
    /**
     * Reply kept by onNext so that onCompleted, which gets no value, can read its status and
     * message.
     */
    private BaseModel basemodel;
    private AddressModel.DataBean.ListBean addressdata;
    private CityPickerView cityPicker;
    private final static String TAG = "EditAddressActivity";
    /**
     * Start as the saved address's parts, are replaced by a picker choice, and are sent as
     * province, city and area.
     */
    private String province_s, city_s, district_s;
    private CompositeSubscription compositeSubscription;
    /**
     * DEFAULT_ADDRESS only ever holds one of these two values, and it is sent as the "default"
     * parameter.
     */
    private final int NOT_DEFAULT_ADDRESS = 0, IS_DEFAULT_ADDRESS = 1;
    private int DEFAULT_ADDRESS = NOT_DEFAULT_ADDRESS;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newaddress);
        // Must come before initView, because every value initView shows is read from addressdata.
        getIntentData();
        initView();
    }

    private void initView() {
        tvTitle.setText("修改收货地址");
        etReceiverName.setText(addressdata.getReceiver());
        etPhone.setText(addressdata.getTel());
        province_s = addressdata.getProvince();
        city_s = addressdata.getCity();
        district_s = addressdata.getArea();
        tvAddressLocation.setText(province_s + city_s + district_s);
        etAddressContent.setText(addressdata.getContent());
        // Start from the opposite state so changeDefaultAddress() flips it to the saved one
        if (addressdata.getDefaultX() == IS_DEFAULT_ADDRESS) {
            DEFAULT_ADDRESS = NOT_DEFAULT_ADDRESS;
        } else {
            DEFAULT_ADDRESS = IS_DEFAULT_ADDRESS;
        }
        // Example: a saved default of 1 sets the field to 0 above, and this call turns it back to
        // 1 with the bt_on image.
        changeDefaultAddress();
        // Created before any request can start; onDestroy unsubscribes it.
        compositeSubscription = new CompositeSubscription();
        initCityPicker();
    }

    private void getIntentData() {
        // Gson turns the JSON text of the extra into the address bean that fills the form and
        // supplies the address_id.
        addressdata = new Gson().fromJson(getIntent().getStringExtra("address"), AddressModel.DataBean.ListBean.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_address_location, R.id.iv_address_default, R.id.bt_submit_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address_location:
                // Hides the keyboard before the wheel picker opens, so an open field's keyboard
                // does not stay up over it.
                InputMethodUtils.hideSoftInput(EditAddressActivity.this);
                cityPicker.show();
                break;
            case R.id.iv_address_default:
                changeDefaultAddress();
                break;
            case R.id.bt_submit_address:
                // The request is sent only when every required field has text.
                if (checkParameter()) {
                    submitNewAddress();
                }
                break;
            default:
                break;
        }
    }

    private boolean checkParameter() {
        // Fields are checked in this order, and only the first empty one gets a toast. isEmpty
        // tests for zero length only, so text made of spaces passes.
        if (TextUtils.isEmpty(tvAddressLocation.getText())) {
            ToastUtils.showShortToast(mcontext, "请选择地址");
            return false;
        }
        if (TextUtils.isEmpty(etAddressContent.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "详细地址不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etReceiverName.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "收货人不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "收货人手机号不能为空");
            return false;
        }
        return true;
    }

    private void submitNewAddress() {
        // Paired with UiUtils.endnet, which runs in both onCompleted and onError.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // The sign is built by MD5Utils.getSign from two fixed strings.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "addressedit"));
        // The session token is read from SPHelper under "token", and an empty string is used when
        // none is stored.
        map.put("access_user_token", (String) SPHelper.getInstance().get("token", ""));
        map.put("receiver", etReceiverName.getText().toString());
        map.put("tel", etPhone.getText().toString());
        map.put("province", province_s);
        map.put("city", city_s);
        map.put("area", district_s);
        map.put("content", etAddressContent.getText().toString());
        map.put("time", Constants.TIME);
        // Sends "0" or "1", whichever state the toggle shows.
        map.put("default", DEFAULT_ADDRESS + "");
        // address_id picks which stored address the server changes.
        map.put("address_id", addressdata.getId() + "");
        // Kept in compositeSubscription so onDestroy can cancel it. observeOn puts the callbacks
        // on the main thread, where the toasts, finish and view changes must run.
        compositeSubscription.add(
                RetrofitManage.getInstance().editUserAddress(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseModel>() {
                            @Override
                            public void onCompleted() {
                                UiUtils.endnet();
                                Log.i(TAG, "onCompleted: ");
                                // A status of 1 means success, so the screen closes. Any other
                                // status shows the server's message and keeps the form open for
                                // another try.
                                if (EditAddressActivity.this.basemodel.getStatus() == 1) {
                                    ToastUtils.showShortToast(mcontext, "修改地址成功");
                                    finish();
                                } else {
                                    ToastUtils.showShortToast(mcontext, EditAddressActivity.this.basemodel.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                UiUtils.endnet();
                                Log.i(TAG, "onError: ");
                                ToastUtils.showShortToast(mcontext, "修改地址失败,请检查网络 ");
                            }

                            @Override
                            public void onNext(BaseModel baseModel) {
                                Log.i(TAG, "onNext: ");
                                // Only stored here, since onCompleted acts on the result.
                                EditAddressActivity.this.basemodel = baseModel;
                            }
                        }));
    }

    private void initCityPicker() {
        // Three linked wheels of province, city and district. Each wheel loops round, seven rows
        // show at once, and it opens on the given province, city and district.
        CityConfig cityConfig = new CityConfig.Builder(this)
                .title("选择地区")
                .titleBackgroundColor("#E9E9E9")
                .textSize(18)
                .titleTextColor("#585858")
                .textColor("#585858")
                .confirTextColor("#0000FF")
                .cancelTextColor("#000000")
                .province("江苏")
                .city("常州")
                .district("新北区")
                .visibleItemsCount(7)
                .provinceCyclic(true)
                .cityCyclic(true)
                .showBackground(true)
                .districtCyclic(true)
                .itemPadding(5)
                .setCityInfoType(CityConfig.CityInfoType.BASE)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .build();
        cityPicker = new CityPickerView(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The label gets only the parts that are not null. Example: a province and a city
                // with a null district set province_s and city_s and show just those two, while
                // district_s keeps its earlier value.
                String tx = "";
                if (province != null) {
                    province_s = province.getName();
                    tx += province_s;
                }
                if (city != null) {
                    city_s = city.getName();
                    tx += city_s;
                }
                if (district != null) {
                    district_s = district.getName();
                    tx += district_s;
                }
                tvAddressLocation.setText(tx);
            }

            // Cancelling leaves the shown region and the three fields as they were.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Flips DEFAULT_ADDRESS between 0 and 1 and shows bt_on for 1 or bt_off for 0. initView relies
     * on this flip to show the saved state.
     */
    private void changeDefaultAddress() {
        if (DEFAULT_ADDRESS == NOT_DEFAULT_ADDRESS) {
            DEFAULT_ADDRESS = IS_DEFAULT_ADDRESS;
            ivAddressDefault.setImageResource(R.drawable.bt_on);
        } else {
            DEFAULT_ADDRESS = NOT_DEFAULT_ADDRESS;
            ivAddressDefault.setImageResource(R.drawable.bt_off);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight, so its callbacks cannot toast or call finish on a
        // destroyed activity.
        compositeSubscription.unsubscribe();
    }
}
