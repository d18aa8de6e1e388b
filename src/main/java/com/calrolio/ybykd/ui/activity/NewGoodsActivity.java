/*
 * Lets the user build a new medicine product from a picture, name, stock count, price, description
 * and category, and submit it to the server. Two picture slots share the base class upload
 * methods: key 100 is the product picture shown in ivGoodPic, and key 200 is the picture for a new
 * category in the category popup; picResult is read by those keys. Tapping the category row
 * fetches the category list and shows it as a bottom popup grid, where picking an entry fills
 * categoryName and categoryId, and the popup's add button opens NewMedicineCategoryPopWindow,
 * whose create callback posts a new category. The submit button runs checkParameter and only then
 * createGoods, which closes the screen on success. Every request is signed with MD5Utils.getSign,
 * is wrapped in a UiUtils.startnet/endnet pair, runs on the io scheduler and delivers its result
 * on the main thread.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BasePicUpLoadActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.GoodsCategoryModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.CategoryAdapter;
import com.calrolio.ybykd.ui.widget.CustomPopWindow;
import com.calrolio.ybykd.ui.widget.NewMedicineCategoryPopWindow;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewGoodsActivity extends BasePicUpLoadActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPic;
    @BindView(R.id.rl_goods_uppic)
    RelativeLayout rlGoodsUppic;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_count)
    EditText etGoodsCount;
    @BindView(R.id.et_goods_desc)
    EditText et_goods_desc;
    @BindView(R.id.et_goods_price)
    EditText et_goods_price;
    @BindView(R.id.rl_goods_category)
    RelativeLayout rlGoodsCategory;
    @BindView(R.id.tv_00)
    TextView tv00;
    @BindView(R.id.bt_new_goods)
    Button btNewGoods;
    @BindView(R.id.tv_select_category)
    TextView tv_select_category;
    @BindView(R.id.ll_new_goods)
    LinearLayout ll_new_goods;
    /**
     * Holds the subscription of every request this screen starts; created in onCreate, so no
     * request may start before that.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Category popup layout, inflated on the first showGoodsCategory call and reused on later
     * ones.
     */
    private View contentView;

    /**
     * The most recently shown category popup; replaced on each showGoodsCategory call and
     * dismissed by a grid pick or by either popup button.
     */
    private CustomPopWindow categoryPopWindow;
    /**
     * Set together with categoryId when a grid entry is picked; checkParameter tests only this
     * name, while createGoods sends the id.
     */
    private String categoryName;
    private String categoryId;
    private NewMedicineCategoryPopWindow newMedicineCategoryPopWindow;
    /**
     * Image view inside the new-category popup; setPicView maps slot 200 to it so the uploaded
     * category picture appears there.
     */
    private ImageView iv_category_pic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newgoods);
        // Must exist before any request method runs, since each of them adds its subscription
        // here.
        compositeSubscription = new CompositeSubscription();
        initView();
    }

    private void initView() {
        tvTitle.setText("新建药品");
        // Built once per screen; the callbacks below tie the popup's create and pick-picture
        // actions to this activity's upload slot 200.
        newMedicineCategoryPopWindow = new NewMedicineCategoryPopWindow(mcontext);
        iv_category_pic=newMedicineCategoryPopWindow.getIv_category_pic();
        newMedicineCategoryPopWindow.setmCreateCategory(new NewMedicineCategoryPopWindow.createCategory() {
            @Override
            public void create(String categoryName) {
                // Slot 200 holds the category picture URL; a missing or empty value blocks the
                // request and shows a toast instead.
                String picUrl = picResult.get(200);
                if (TextUtils.isEmpty(picUrl)) {
                    showToast("分类图片不能为空");
                } else {
                    createCategory(categoryName, picUrl);
                }
            }

            @Override
            public void selectPic(ImageView ivPic) {
                // Uploads into slot 200; setPicView decides which view shows the resulting
                // picture.
                upLoadPicUrl(200);
            }

            @Override
            public void showToast(String toast) {
                // The qualified super call reaches the activity's base showToast; an unqualified
                // call here would resolve to this same method and recurse without end.
                NewGoodsActivity.super.showToast(toast);
            }
        });
    }

    /**
     * Tells the base class which view shows each upload slot: 100 for the product picture, 200 for
     * the category picture.
     */
    @Override
    public Map<Integer, View> setPicView() {
        Map<Integer, View> viewMap = new HashMap<>();
        viewMap.put(100, ivGoodPic);
        viewMap.put(200, iv_category_pic);
        return viewMap;
    }

    @OnClick({R.id.iv_back, R.id.rl_goods_uppic, R.id.rl_goods_category, R.id.bt_new_goods})
    public void onClick(View view) {
        // Each bound clickable view routes here; the submit case sends nothing unless
        // checkParameter passes.
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_goods_uppic://上传图片
                upLoadPicUrl(100);
                break;
            case R.id.rl_goods_category://选择分类
                getCategory();
                break;
            case R.id.bt_new_goods://创建药品
                if (checkParameter()) {
                    createGoods();
                }
                break;
        }
    }

    /**
     * Requests the category list and always ends by opening the category popup: with the returned
     * data when status is 1, otherwise with null after a toast, so the user can still add a
     * category from an empty grid.
     */
    private void getCategory() {
        UiUtils.startnet(mcontext);
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("sign", MD5Utils.getSign("v1.doctauth", "categorylis"));
        mapSign.put("access_user_token", MyApplication.getUserToken());
        mapSign.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().getGoodsCategory(mapSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsCategoryModel>() {
                    @Override
                    public void onCompleted() {
                        // Paired with startnet above; RxJava ends a stream with either onCompleted
                        // or onError, so exactly one of the two endnet calls runs.
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                        showGoodsCategory(null);
                    }

                    @Override
                    public void onNext(GoodsCategoryModel goodsCategoryModel) {
                        // Status 1 means success; any other status shows the server's message and
                        // an empty grid.
                        if (goodsCategoryModel.getStatus() == 1) {
                            showGoodsCategory(goodsCategoryModel);
                        } else {
                            ToastUtils.showShortToast(mcontext, goodsCategoryModel.getMessage());
                            showGoodsCategory(null);
                        }
                    }
                }));
    }

    private void showGoodsCategory(GoodsCategoryModel goodsCategoryModel) {
        // The layout is inflated only once and reused, but a fresh popup is built and shown at the
        // bottom of ll_new_goods on every call.
        if (contentView == null) {
            contentView = LayoutInflater.from(mcontext).inflate(R.layout.pop_category, null);
        }
        initPopView(contentView, goodsCategoryModel);
        categoryPopWindow = new CustomPopWindow.PopupWindowBuilder(mcontext)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .create().showAtLocation(ll_new_goods, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Rebinds the popup's two buttons and a new CategoryAdapter each time; setOnClickListener
     * replaces earlier listeners rather than stacking them.
     */
    private void initPopView(View contentView, GoodsCategoryModel goodsCategoryModel) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either button closes the category popup first; the add button then opens the
                // new-category popup, and the close button needs nothing more.
                if (categoryPopWindow != null)
                    categoryPopWindow.dissmiss();
                switch (v.getId()) {
                    case R.id.tv_add_category:
                        newMedicineCategoryPopWindow.showPopupWindow();
                        break;
                    case R.id.iv_close:
                        break;
                }
            }
        };
        contentView.findViewById(R.id.tv_add_category).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.iv_close).setOnClickListener(onClickListener);

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_category);
        // Lays the categories out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mcontext, 3));
        CategoryAdapter adapter = new CategoryAdapter(mcontext);
        adapter.setMonClickListener(new CategoryAdapter.onClickListener() {
            @Override
            public void onClick(GoodsCategoryModel.DataBean dataBean) {
                // Concatenating with an empty string turns each value into text, so an id of 7
                // becomes "7", which createGoods later sends as category_id.
                categoryName = dataBean.getName() + "";
                categoryId = dataBean.getId() + "";
                tv_select_category.setText(categoryName);
                if (categoryPopWindow != null)
                    categoryPopWindow.dissmiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // Null comes from a failed or rejected fetch; the adapter then receives null data.
        if (goodsCategoryModel == null) {
            adapter.setDatas(null);
        } else {
            adapter.setDatas(goodsCategoryModel.getData());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the same picture URL as both ico and picture. On success it clears slot 200 and the
     * popup's inputs before dismissing; on a non-1 status or a network error it only dismisses the
     * popup.
     */
    private void createCategory(final String categoryName, String picUrl) {
        UiUtils.startnet(mcontext);
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("sign", MD5Utils.getSign("v1.doctauth", "categoryadd"));
        mapSign.put("time", Constants.TIME);
        mapSign.put("pids", "0");
        mapSign.put("ico", picUrl);
        mapSign.put("picture", picUrl);
        mapSign.put("access_user_token", MyApplication.getUserToken());
        mapSign.put("name", categoryName);
        compositeSubscription.add(RetrofitManage.getInstance().createGoodsCategory(mapSign)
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
                        newMedicineCategoryPopWindow.dismiss();
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (baseModel.getStatus() == 1) {
                            ToastUtils.showShortToast(mcontext, "分类创建成功");
                            // The next category starts with no name and no picture.
                            picResult.remove(200);
                            newMedicineCategoryPopWindow.clear();
                            newMedicineCategoryPopWindow.dismiss();
                        } else {
                            ToastUtils.showShortToast(mcontext, baseModel.getMessage());
                            newMedicineCategoryPopWindow.dismiss();
                        }
                    }
                }));
    }


    /**
     * Sends the product fields as the raw text typed, without parsing price or count; categoryId
     * comes from the grid pick and the picture from slot 100. Success closes the screen, while a
     * non-1 status keeps it open with the server message so the user can try again.
     */
    private void createGoods() {
        UiUtils.startnet(mcontext);
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("sign", MD5Utils.getSign("v1.doctauth", "productadd"));
        mapSign.put("time", Constants.TIME);
        mapSign.put("access_user_token", MyApplication.getUserToken());
        mapSign.put("category_id", categoryId);
        mapSign.put("name", etGoodsName.getText().toString());
        mapSign.put("total", etGoodsCount.getText().toString());
        mapSign.put("price", et_goods_price.getText().toString());
        mapSign.put("picture", picResult.get(100));
        mapSign.put("content", et_goods_desc.getText().toString());
        compositeSubscription.add(RetrofitManage.getInstance().createGoods(mapSign)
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
                    public void onNext(BaseModel baseModel) {
                        if (baseModel.getStatus()==1){
                            ToastUtils.showShortToast(mcontext, "创建成功");
                            finish();
                        }else {
                            ToastUtils.showShortToast(mcontext, baseModel.getMessage());
                        }
                    }
                }));
    }

    /**
     * Checks fields in a fixed order and stops at the first gap, so only one toast shows: with
     * both price and name empty, the price message appears and the name is never checked. The
     * description is not required.
     */
    private boolean checkParameter() {
        if (TextUtils.isEmpty(et_goods_price.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "请输入商品价格");
            return false;
        }
        if (TextUtils.isEmpty(etGoodsCount.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "请输入商品库存");
            return false;
        }
        if (TextUtils.isEmpty(etGoodsName.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "商品名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(picResult.get(100))) {
            ToastUtils.showShortToast(mcontext, "请选择商品图片");
            return false;
        }
        // The category is judged by categoryName alone; categoryId is always set alongside it in
        // the grid click handler.
        if (TextUtils.isEmpty(categoryName)) {
            ToastUtils.showShortToast(mcontext, "请选择分类");
            return false;
        }
        return true;
    }
}
