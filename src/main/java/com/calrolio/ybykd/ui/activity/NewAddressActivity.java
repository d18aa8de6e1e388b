/*
 * Form for adding a delivery address: receiver, phone, a region chosen on a province/city/district
 * wheel, street detail, and a default flag toggled by an icon. The picker callback stores the
 * three region names and shows them joined. On submit, checkParameter first rejects any empty
 * field. submitNewAddress then sends one signed "addressadd" request with all values and closes
 * the screen on success. A progress indicator starts before the request and is ended in
 * onCompleted or onError.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.InputMethodUtils;
import com.calrolio.ybykd.utils.MD5Utils;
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

/**
 * 新增收货地址(doctauth/addressadd)
 */
public class NewAddressActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address_location)
    TextView tvAddressLocation;
    @BindView(R.id.et_address_content)
    EditText etAddressContent;
    @BindView(R.id.iv_address_default)
    ImageView ivAddressDefault;
    private CityPickerView cityPicker;
    /**
     * Set only by the picker callback and null until a region is chosen; checkParameter covers
     * that through the location text.
     */
    private String province_s, city_s, district_s;
    private CompositeSubscription compositeSubscription;
    /**
     * 1 marks the new address as default and 0 does not; it starts at 0 and is sent as the
     * "default" field.
     */
    private int DEFAULT_ADDRESS = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newaddress);
        compositeSubscription = new CompositeSubscription();
        tvTitle.setText("新增收货地址");
        // Built once here and reused on each tap of the location field.
        cityPicker = new CityPickerView(new CityConfig.Builder(this).title("选择地区").build());
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                province_s = province.getName();
                city_s = city.getName();
                district_s = district.getName();
                // The names are joined without separators, so the three parts show as one string.
                tvAddressLocation.setText(province_s + city_s + district_s);
            }

            // Cancelling keeps any earlier selection, both shown and stored.
            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_address_location, R.id.iv_address_default, R.id.bt_submit_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address_location:
                // The soft keyboard is hidden first so it does not cover the picker.
                InputMethodUtils.hideSoftInput(NewAddressActivity.this);
                cityPicker.show();
                break;
            case R.id.iv_address_default:
                // Subtracting from 1 flips between the two values (0 becomes 1, 1 becomes 0), and
                // the icon follows the new value.
                DEFAULT_ADDRESS = 1 - DEFAULT_ADDRESS;
                ivAddressDefault.setImageResource(DEFAULT_ADDRESS == 1 ? R.drawable.bt_on : R.drawable.bt_off);
                break;
            case R.id.bt_submit_address:
                if (checkParameter()) {
                    submitNewAddress();
                }
                break;
        }
    }

    /**
     * Checks location, detail, receiver and phone in that order and stops at the first empty one
     * with its own toast. Only emptiness is checked: text is not trimmed, so input of spaces
     * passes.
     */
    private boolean checkParameter() {
        // The location text stays empty until the picker sets it, so this also ensures the three
        // region fields are filled.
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
        // Shows the progress indicator; it is ended in onCompleted or in onError.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "addressadd"));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("receiver", etReceiverName.getText().toString());
        map.put("tel", etPhone.getText().toString());
        map.put("province", province_s);
        map.put("city", city_s);
        map.put("area", district_s);
        map.put("content", etAddressContent.getText().toString());
        // Sent as the string "0" or "1".
        map.put("default", DEFAULT_ADDRESS + "");
        compositeSubscription.add(RetrofitManage.getInstance().putUserAddress(map)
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
                        ToastUtils.showShortToast(mcontext, "添加地址失败,请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Only status 1 closes the form; any other status toasts the server
                        // message and keeps the input so it can be corrected.
                        if (baseModel.getStatus() == 1) {
                            ToastUtils.showShortToast(mcontext, "添加地址成功");
                            finish();
                        } else {
                            ToastUtils.showShortToast(mcontext, baseModel.getMessage());
                        }
                    }
                }));
    }
}
