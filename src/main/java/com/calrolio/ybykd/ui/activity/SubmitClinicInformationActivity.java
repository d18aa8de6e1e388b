/*
 * Collects a clinic's qualification data and registers the clinic with the server. The data is
 * name, phone, address, description, a three-level region, uploaded picture references and the
 * device's coordinates. onCreate starts AMap positioning, which keeps locationString current.
 * Clicks open upload screens whose results fill the picture fields, or open a region dialog that
 * fills addressId from server area lists. The next button runs checkParameter, then nameValidate,
 * and only a status of 1 there calls createClinic, which opens AdminRegisterActivity. All Rx
 * requests share compositeSubscription, and onDestroy cancels them and frees the location client.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.CityModel;
import com.calrolio.ybykd.entity.CreateClinicModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SubmitClinicInformationActivity extends BaseActivity {
    private static final String TAG = SubmitClinicInformationActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_clinic_address)
    EditText etClinicAddress;
    @BindView(R.id.et_clinic_name)
    EditText etClinicName;
    @BindView(R.id.et_clinic_phone)
    EditText etClinicPhone;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_clinic_pic)
    TextView tvClinicPic;
    @BindView(R.id.tv_yingye)
    TextView tvYingye;
    @BindView(R.id.tv_clinic_lis)
    TextView tvClinicLis;
    @BindView(R.id.tv_clinic_address)
    TextView tvClinicAddress;
    @BindView(R.id.bt_citypick)
    Button btCitypick;
    /**
     * Holds every network subscription this screen starts, including the region-picker requests,
     * so onDestroy can cancel them together; it is created in initView, so no request may start
     * before onCreate runs.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Province, city and county ids as strings, in that order; null until a region is picked in
     * pickCity, and checkParameter requires it non-null and of length 3 before createClinic
     * indexes it.
     */
    private String[] addressId;
    /**
     * Sent as coords in the form "latitude,longitude"; stays "0,0" if no successful fix has
     * arrived before submission.
     */
    private String locationString = "0,0";
    /**
     * Picture references returned by the upload screens; an empty string means not uploaded yet,
     * which checkParameter rejects.
     */
    private String clinicPic = "";
    private String clinicLogo = "";

    /**
     * Filled together from the request-code 20 result; clinicweituo is never checked in
     * checkParameter, so it may be submitted empty.
     */
    private String clinicyingye = "";
    private String cliniclis = "";
    private String clinicweituo = "";
    @BindView(R.id.et_clinic_des)
    EditText etClinicDes;
    @BindView(R.id.tv_weituo)
    TextView tvWeituo;
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;

    private String idcard1 = ""; //身份证照片1
    private String idcard2 = ""; //身份证照片2
    // 声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    // 声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;

    // 声明mLocationListener对象
    private AMapLocationListener mLocationListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitclinicinformation);
        // Positioning starts before the views are set up, so coordinates can arrive while the user
        // is still filling in the form.
        initLocation();
        initView();
    }

    private void initLocation() {
        mLocationClient = null;
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only an error code of 0 updates the coordinates; failures are logged and the
                // previous value, possibly "0,0", is kept. For example, latitude 31.23 and
                // longitude 121.47 give "31.23,121.47".
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        double latitude = aMapLocation.getLatitude();
                        double longitude = aMapLocation.getLongitude();
                        locationString = latitude + "," + longitude;
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        };

        // Built on the application context rather than this activity, and stopped only in
        // onDestroy.
        mLocationClient = new AMapLocationClient(MyApplication.getInstance());
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//初始化定位参数
        mLocationOption = null;
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a new fix every 10000 ms for as long as the client runs, so locationString
        // keeps being overwritten while the form is open.
        mLocationOption.setInterval(10000);
//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(false);
//设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(true);
//设置定位请求超时时间，默认为30秒
        mLocationOption.setHttpTimeOut(20000);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }

    private void initView() {
        tvTitle.setText("第1步 诊所资质信息");
        // Must run before any click handler, since nameValidate, createClinic and pickCity all add
        // to this container.
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * The ids bound here and the cases handled in the switch below differ; an id with no case does
     * nothing when clicked.
     */
    @OnClick({R.id.tv_id_card, R.id.iv_back, R.id.bt_citypick, R.id.tv_clinic_pic, R.id.tv_yingye,
        R.id.tv_clinic_lis, R.id.tv_weituo, R.id.bt_next})
    public void onClick(View view) {
        // Request codes 10, 20 and 30 must match the cases in onActivityResult, which decide which
        // fields the returned map fills.
        switch (view.getId()) {
            case R.id.tv_id_card:
                startActivityForResult(new Intent(mcontext, UpLoadClinicIdCardActivity.class),30);
                break;
            case R.id.tv_clinic_pic:
                startActivityForResult(new Intent(mcontext, UpLoadClinicPicActivity.class), 10);
                break;
            case R.id.tv_yingye:
                startActivityForResult(new Intent(mcontext, UpLoadClinicCredentialsActivity.class), 20);
                break;
            case R.id.bt_next:
                // Submission is two server steps: local checks first, then the name check, whose
                // success in turn triggers createClinic.
                if (checkParameter()) {
                    nameValidate();
                }
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.bt_citypick:
                pickCity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, and resultCode is not inspected, so any returned
        // Intent is read as a finished upload.
        if (data != null) {
            switch (requestCode) {
                case 10:
                    // The upload screen returns a Bundle under "pic" holding a HashMap under
                    // "pic", keyed by Integer codes; for code 10, key 100 is the clinic picture
                    // and 101 the logo.
                    Bundle bundle = data.getBundleExtra("pic");
                    Log.i(TAG, "onActivityResult: hashmap = " + bundle.get("pic").toString());
                    HashMap map = (HashMap) bundle.get("pic");
                    clinicPic = (String) map.get(100);
                    clinicLogo = (String) map.get(101);
                    tvClinicPic.setText("上传完成");

                    break;
                case 20:
                    Bundle bundle1 = data.getBundleExtra("pic");
                    Log.i(TAG, "onActivityResult: hashmap = " + bundle1.get("pic").toString());
                    HashMap map1 = (HashMap) bundle1.get("pic");
                    // Keys 200, 201 and 202 fill the three credential fields from one result, but
                    // only tvYingye is marked as done.
                    clinicyingye = (String) map1.get(200);
                    cliniclis = (String) map1.get(201);
                    clinicweituo = (String) map1.get(202);
                    tvYingye.setText("上传完成");
                    break;

                case 30:
                    Bundle bundle2 = data.getBundleExtra("pic");
                    HashMap map2 = (HashMap) bundle2.get("pic");
                    Log.i(TAG, "onActivityResult: hashmap = " + map2.toString());
                    // Keys 300 and 301 are the two identity card pictures; both must be non-empty
                    // for checkParameter to pass.
                    idcard1 = (String) map2.get(300);
                    idcard2 = (String) map2.get(301);
                    tv_id_card.setText("上传完成");



                    break;
            }
        }

    }


    /**
     * Builds the full registration form from the inputs and from fields filled by earlier steps;
     * it relies on checkParameter having guaranteed that addressId has three entries.
     */
    private void createClinic() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> params = new HashMap<>();
        // The sign is computed by MD5Utils.getSign from the module and action strings;
        // nameValidate and the area requests use the same scheme with their own strings.
        params.put("sign", MD5Utils.getSign("v1.doct", "clinicadd"));
        params.put("name", etClinicName.getText().toString());
        params.put("tel", etClinicPhone.getText().toString());
        params.put("province", addressId[0]);
        params.put("city", addressId[1]);
        params.put("area", addressId[2]);
        params.put("address", etClinicAddress.getText().toString());
        params.put("coords", locationString);//"纬度,经度"
        params.put("album", clinicPic);
        params.put("picture", clinicLogo);
        params.put("business_pic", clinicyingye);
        params.put("license_pic", cliniclis);
        params.put("identity_pic_a", idcard1);
        params.put("identity_pic_b", idcard2);
        params.put("purchase_pic", clinicweituo);
        params.put("description", etClinicDes.getText().toString());
        params.put("time", Constants.TIME);
        // The request runs on the io scheduler and its callbacks on the main thread, so the views
        // and Toasts can be touched directly inside them.
        Subscription subscription = RetrofitManage.getInstance().
                createClinic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CreateClinicModel>() {
                    @Override
                    public void onCompleted() {
                        // endnet is called in both onCompleted and onError, pairing the startnet
                        // call above whichever way the request ends.
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 创建诊所");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 创建诊所");
                        ToastUtils.showShortToast(mcontext, "创建诊所失败,请检查网络");
                    }

                    @Override
                    public void onNext(CreateClinicModel createClinicModel) {
                        Log.i(TAG, "onNext: 创建诊所");
                        // A status of 1 opens the admin registration screen with the new clinic id
                        // turned into a string; this screen stays on the back stack. Any other
                        // status shows the server's message.
                        if (createClinicModel.getStatus() == 1) {
                            Intent intent = new Intent(mcontext, AdminRegisterActivity.class);
                            intent.putExtra("clinic_id", createClinicModel.getData().getId() + "");
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(mcontext, createClinicModel.getMessage());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Asks the server whether the entered clinic name may be used; createClinic is only ever
     * reached from here.
     */
    private void nameValidate() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> params = new HashMap<>();
        params.put("sign", MD5Utils.getSign("v1.base", "namevalidate"));
        params.put("name", etClinicName.getText().toString());
        params.put("time", Constants.TIME);
        Subscription subscription = RetrofitManage.getInstance().
                nameValidate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: name验证");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // A network failure here only ends the loading indicator, with no message,
                        // and registration does not continue.
                        Log.i(TAG, "onError: name验证");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        Log.i(TAG, "onNext: name验证");
                        // A status of 1 means the name was accepted and registration proceeds;
                        // otherwise the name field is cleared and focused for a new entry.
                        if (baseModel.getStatus() == 1) {
                            createClinic();
                        } else {
                            ToastUtils.showShortToast(mcontext,"该诊所已存在,请重新输入诊所名");
                            etClinicName.setText("");
                            etClinicName.setFocusable(true);
                            etClinicName.requestFocus();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one Toast at a
     * time, for the earliest missing item.
     */
    private boolean checkParameter() {
        if (etClinicAddress.getText().toString().equals("")) {
            ToastUtils.showShortToast(mcontext, "详细地址不能为空");
            return false;
        }
        if (etClinicName.getText().toString().equals("")) {
            ToastUtils.showShortToast(mcontext, "诊所名称不能为空");
            return false;
        }
        if (etClinicPhone.getText().toString().equals("")) {
            ToastUtils.showShortToast(mcontext, "诊所电话不能为空");
            return false;
        }
        // Tested for null before the length check at the end, so addressId.length is never read on
        // a null array.
        if (addressId == null) {
            ToastUtils.showShortToast(mcontext, "请选择诊所地址");
            return false;
        }
        if (clinicPic.equals("")) {
            ToastUtils.showShortToast(mcontext, "请上传诊所照片");
            return false;
        }
        if (clinicLogo.equals("")) {
            ToastUtils.showShortToast(mcontext, "请上传诊所logo");
            return false;
        }

        if (clinicyingye.equals("")) {
            ToastUtils.showShortToast(mcontext, "请上传营业执照");
            return false;
        }
        if (cliniclis.equals("")) {
            ToastUtils.showShortToast(mcontext, "请上传执业许可证");
            return false;
        }
        if (idcard1.equals("")) {
            ToastUtils.showShortToast(mcontext, "请上传身份证");
            return false;
        }

        if (idcard2.equals("")) {
            ToastUtils.showShortToast(mcontext, "请上传身份证");
            return false;
        }


        // onAddressSelected always builds three entries, so this check only guards createClinic's
        // indexes 0 to 2.
        if (addressId.length != 3) {
            ToastUtils.showShortToast(mcontext, "请选择地址");
            return false;
        }

        return true;
    }

    private void pickCity() {
        // The selector asks the provider for one level at a time: provinces first, then cities of
        // the chosen province, then counties of the chosen city.
        AddressSelector selector = new AddressSelector(mcontext);
        selector.setAddressProvider(new AddressProvider() {
            @Override
            public void provideProvinces(AddressReceiver<Province> addressReceiver) {
                HashMap<String, String> params = new HashMap<>();
                params.put("sign", MD5Utils.getSign("v1.base", "area"));
                params.put("time", Constants.TIME);
                // Provinces are requested with the fixed pid "7"; each lower level passes the
                // chosen item's id as pid instead.
                params.put("pid", "7");
                Subscription subscription = RetrofitManage.getInstance().
                        getCity(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CityModel cityModel) {
                                List<CityModel.DataBean> dataBeen = cityModel.getData();
                                List<Province> provinces = new ArrayList<>();
                                for (int i = 0; i < dataBeen.size(); i++) {
                                    Province province = new Province();
                                    province.id = dataBeen.get(i).getId();
                                    province.name = dataBeen.get(i).getName();
                                    // Entries with these five names are left out of the province
                                    // list and cannot be chosen.
                                    if(!province.name.equals("北京") && !province.name.equals("上海") && !province.name.equals("天津") && !province.name.equals("澳门") && !province.name.equals("重庆"))
                                    {
                                        provinces.add(province);
                                    }
                                }
                                addressReceiver.send(provinces);
                            }
                        });
                compositeSubscription.add(subscription);
            }

            @Override
            public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {
                HashMap<String, String> params = new HashMap<>();
                params.put("sign", MD5Utils.getSign("v1.base", "area"));
                params.put("time", Constants.TIME);
                params.put("pid", provinceId + "");
                Subscription subscription = RetrofitManage.getInstance().
                        getCity(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CityModel cityModel) {
                                List<CityModel.DataBean> dataBeen = cityModel.getData();
                                List<City> citylist = new ArrayList<>();
                                for (int i = 0; i < dataBeen.size(); i++) {
                                    City c = new City();
                                    c.id = dataBeen.get(i).getId();
                                    c.name = dataBeen.get(i).getName();
                                    // Inserting at index i equals appending, since i always equals
                                    // the list's current size at that point.
                                    citylist.add(i, c);
                                }
                                addressReceiver.send(citylist);
                            }
                        });
                compositeSubscription.add(subscription);
            }

            @Override
            public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {
                HashMap<String, String> params = new HashMap<>();
                params.put("sign", MD5Utils.getSign("v1.base", "area"));
                params.put("time", Constants.TIME);
                params.put("pid", cityId + "");
                Subscription subscription = RetrofitManage.getInstance().
                        getCity(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CityModel cityModel) {
                                List<CityModel.DataBean> dataBeen = cityModel.getData();
                                List<County> countylist = new ArrayList<>();
                                for (int i = 0; i < dataBeen.size(); i++) {
                                    County c = new County();
                                    c.id = dataBeen.get(i).getId();
                                    c.name = dataBeen.get(i).getName();
                                    countylist.add(i, c);
                                }
                                addressReceiver.send(countylist);
                            }
                        });
                compositeSubscription.add(subscription);
            }

            @Override
            public void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver) {
                // Streets are never fetched: the receiver gets null, and onAddressSelected ignores
                // the street argument.
                addressReceiver.send(null);
            }
        });
        View view = selector.getView();

        // The selector's view is shown in a dialog that closes on an outside touch, leaving
        // addressId unchanged.
        final AlertDialog dialog = new AlertDialog.Builder(mcontext)
                .setView(view)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The listener is attached after the dialog is shown; this works because a selection can
        // only happen after the provider's asynchronous lists arrive.
        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                int provinceId = province.id;
                int cityId = city.id;
                int countyId = county.id;
                // Ids are stored as strings because createClinic puts them straight into the
                // String parameter map.
                addressId = new String[]{provinceId + "", cityId + "", countyId + ""};
                // The label joins the three names with dashes, for example "A-B-C" for province A,
                // city B and county C.
                tvClinicAddress.setText(province.name + "-" + city.name + "-" + county.name);
                Log.i(TAG, "onAddressSelected: id province=" + provinceId + "city=" + cityId + "county=" + countyId );
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops positioning and releases the client started in initLocation.
        mLocationClient.onDestroy();
        // Cancels pending requests, including area lookups, so no callback touches this activity's
        // views after destruction; the container cannot be reused after this call.
        compositeSubscription.unsubscribe();
    }
}
