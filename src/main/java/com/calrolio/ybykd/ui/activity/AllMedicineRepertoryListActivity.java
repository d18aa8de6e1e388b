/*
 * Shows one category's medicine list in pages of 12 and lets the user search it, select rows, edit
 * one row's price and add the selected rows to a private library. Every list load goes through
 * getMedicineList, which sends the category, the search text and a row offset of page*12. The
 * shared page counter and HAVE_NEXT_PAGE drive pull-to-refresh and load-more. Adapter callbacks
 * total the selected prices and open a price dialog whose value goes to changeMedicinePrice, which
 * reloads from page 0 on success. The bottom button gathers the selected ids and posts them
 * through addToprivate, which closes the screen on success. All requests run on the io scheduler
 * and deliver their results on the main thread.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.AllMedicineListModel;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.AllMedicineListAdapter;
import com.calrolio.ybykd.utils.CommonUtils;
import com.calrolio.ybykd.utils.MD5Utils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AllMedicineRepertoryListActivity extends BaseActivity {
    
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
    @BindView(R.id.iv_00)
    ImageView iv00;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.rv_goods_car)
    RecyclerView rvGoodsCar;
    @BindView(R.id.srl_goods_car)
    SmartRefreshLayout srlGoodsCar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_chat)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_addprivate_ku)
    TextView tvAddprivateKu;
    
    /**
     * Category sent with every list and add request; it is read from the launching intent's
     * "category_id" extra before the first load.
     */
    private String category_id;
    private CompositeSubscription compositeSubscription;
    private static final String TAG = AllMedicineRepertoryListActivity.class.getSimpleName();
    /**
     * Zero-based page index; the request offset is page*12, so page 2 asks from row 24. Load-more
     * raises it before the request, and a failed load-more lowers it back.
     */
    private int page = 0;
    private AllMedicineListAdapter adapter;
    /**
     * Set after each successful load: true only when exactly 12 rows came back, which is taken to
     * mean another page may follow.
     */
    private boolean HAVE_NEXT_PAGE = false;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_allmedicinelist);
        this.category_id = getIntent().getStringExtra("category_id");
        compositeSubscription = new CompositeSubscription();
        // initView must run before initListener, because the listeners attach a callback to the
        // adapter created there. category_id must be set before initData sends the first request.
        initView();
        initData();
        initListener();
    }
    
    private void initListener() {
        srlGoodsCar.setOnRefreshListener(refreshLayout -> {
            // Ends the refresh indicator after 2000 ms whatever the request's outcome; the list
            // update arrives separately.
            srlGoodsCar.finishRefresh(2000);
            // Refresh always goes back to the first page; the loader keeps the search field's text.
            page = 0;
            // Clears the shown rows at once, before the new first page arrives.
            adapter.refreshDatas();
            getMedicineList( "", true );
        });
        srlGoodsCar.setOnLoadmoreListener(refreshLayout -> {
            // The indicator is closed after 2000 ms even when no request is sent.
            srlGoodsCar.finishLoadmore(2000);
            if (HAVE_NEXT_PAGE) { //有下一页就继续刷新
                // Raised before the call; getMedicineList lowers it again if this load fails, so a
                // retry asks for the same offset.
                page++;
                getMedicineList( "", false );
            }else{
                ToastUtils.showShortToast( mcontext, "没有更多了" );
            }
        });
        
        searchEt.setOnEditorActionListener(( v, actionId, event ) -> {
            // Only the keyboard's search action starts a query; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 0;
                CommonUtils.hideSoftInput( mcontext, v );
                // isRefresh=true, so the filtered results replace the current rows instead of
                // being appended.
                getMedicineList( searchEt.getText().toString(), true );
                return true;
            }
            return false;
        });
        
        
        adapter.setMonChangePrice(new AllMedicineListAdapter.onChangePrice(){
            @Override
            public void changeAllPrice() {
                // Sums getPrice of every selected row across all loaded pages; for selected prices
                // 12.5 and 3 the label shows 15.5.
                float price=0;
                List<AllMedicineListModel.DataBean.ListBean> datas = adapter.getDatas();
                for (AllMedicineListModel.DataBean.ListBean data : datas) {
                    if(data.isSelect)price +=data.getPrice();
                }
                tvGoodsPrice.setText(price+"");
            }
            
            @Override
            public void changeOnePrice(String good_id) {
                final EditText editText = new EditText(mcontext);
                // Number input only, so the entered price holds digits and no decimal point.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mcontext);
                alertDialog.setTitle("确认修改价格")
                        .setView(editText);// 设置弹出框的布局
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String price = editText.getText().toString();
                        // An empty entry sends nothing and shows a prompt instead.
                        if (!TextUtils.isEmpty(price)) {
                            changeMedicinePrice(good_id,price);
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
     * Sends the new price for one goods id. On status 1 it reloads the list from the first page
     * with isRefresh=true, so rows are replaced rather than appended.
     */
    private void changeMedicinePrice(String id,String price) {
        HashMap<String,String> map=new HashMap<>();
        // Each request carries a sign from MD5Utils.getSign for its own action name, plus the user
        // token and Constants.TIME.
        map.put("sign", MD5Utils.getSign("v1.doctauth","cartedit"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("goodsid",id);
        map.put("price",price);
        map.put("time",Constants.TIME);
        compositeSubscription.add( RetrofitManage.getInstance().changeMedicinePrice( map )
                .subscribeOn( Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: " );
                    }
                    
                    @Override
                    public void onError( Throwable e ) {
                        Log.i( TAG,"onError: "+e.getMessage() );
                    }
                    
                    @Override
                    public void onNext( BaseModel model ) {
                        // Any status other than 1 shows the server's message and leaves the list
                        // as it is.
                        if (model.getStatus()==1){
                            page = 0;
                            getMedicineList( "", true );
                            showToast( "修改成功" );
                        }else{
                            showToast( model.getMessage() );
                        }
                    }
                } ) );
        
    }
    
    private void initData() {
        getMedicineList( "", true );
    }
    
    private void getMedicineList( String search, boolean isRefresh ) {
        HashMap<String, String> map = new HashMap<>();
        map.put( "sign", MD5Utils.getSign( "v1.doctauth", "proincon_s" ) );
        map.put( "access_user_token", MyApplication.getUserToken() );
        map.put( "category_id", category_id );
        // An empty search takes the search field's text, so paging and reloads keep the filter.
        map.put( "search", TextUtils.isEmpty( search ) ? searchEt.getText().toString() : search );
        // Row offset for the server: page 0 gives 0, page 1 gives 12 and page 3 gives 36, matching
        // the 12-row page size checked in onNext.
        map.put( "sline", page*12+"" );
        map.put( "time", Constants.TIME );
 
        compositeSubscription.add( RetrofitManage.getInstance().getAllMedicineList( map )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<AllMedicineListModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i( TAG, "onCompleted: " );
                    }
                    
                    @Override
                    public void onError( Throwable e ) {
                        Log.i( TAG, "onError: " + e.getMessage() );
                        // A failed load-more undoes its page increment; a refresh stays at page 0.
                        if (!isRefresh) page--;
                        ToastUtils.showShortToast( mcontext, "请检查网络" );
                    }
                    
                    @Override
                    public void onNext( AllMedicineListModel allMedicineList ) {
                        if (allMedicineList.getStatus() == 1) {    //链接数据成功
                            List<AllMedicineListModel.DataBean.ListBean> datas = allMedicineList.getData().getList();

                            // A short page, such as 7 rows, makes the next load-more show the
                            // no-more toast instead of requesting.
                            if (datas.size()==12){
                                HAVE_NEXT_PAGE = true; //如果当前数据等于12则还有下一页
                            }else{
                                HAVE_NEXT_PAGE = false;
                            }
                            // On this path the rows are cleared only once the new page has
                            // arrived; load-more results are appended after the existing ones.
                            if (isRefresh) adapter.refreshDatas();//是否清除集合
                            List<AllMedicineListModel.DataBean.ListBean> adapterDatas = adapter.getDatas();
                            // Appends the new rows to the adapter's current list and hands that
                            // list back before redrawing the whole list.
                            adapterDatas.addAll(datas);
                            adapter.setDatas( adapterDatas );
                            adapter.notifyDataSetChanged();
                        } else {
                            // Same undo as in onError, for when the server answers with a status
                            // other than 1.
                            if (!isRefresh) page--;
                            ToastUtils.showShortToast( mcontext, allMedicineList.getMessage() );
                        }
                    }
                } ) );
    }
    
    
    private void initView() {
        tvTitle.setText( "药品库" );
        rvGoodsCar.setLayoutManager( new LinearLayoutManager( mcontext ) );
        // Created here so that initListener can register the price callbacks on it.
        adapter = new AllMedicineListAdapter( mcontext );
        rvGoodsCar.setAdapter( adapter );
    }
    
    @OnClick({R.id.iv_back,R.id.tv_addprivate_ku})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_addprivate_ku:
                getSelectMedicien();
                break;
        }
    }
    
    private void getSelectMedicien() {
        // Collects the ids of selected rows as a comma-separated string; selected ids 5 and 9 give
        // "5,9" once the trailing comma is removed.
        List<AllMedicineListModel.DataBean.ListBean> datas = adapter.getDatas();
        StringBuilder stringBuilder = new StringBuilder();
        for (AllMedicineListModel.DataBean.ListBean data : datas) {
            if(data.isSelect)stringBuilder.append( data.getId()+"," );
        }
        // With nothing selected, no request is sent.
        if (stringBuilder.length()==0){
            ToastUtils.showShortToast( mcontext, "请选择药品" );
        }else{
            stringBuilder.deleteCharAt( stringBuilder.length()-1 );
            addToprivate(stringBuilder.toString());
        }
    }
    
    private void addToprivate(String content_id) {
    
        HashMap<String, String> map = new HashMap<>();
        map.put( "sign", MD5Utils.getSign( "v1.doctauth", "privateadd" ) );
        map.put( "access_user_token", MyApplication.getUserToken() );
        // The "type" extra of the launching intent is read on each call and sent as given.
        map.put( "type", getIntent().getStringExtra( "type" ) );
        map.put( "content_id", content_id );
        map.put( "category_id", category_id );
        map.put( "time", Constants.TIME );
        compositeSubscription.add( RetrofitManage.getInstance().addToPrivate( map )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i( TAG, "onCompleted: " );
                    }
                    
                    @Override
                    public void onError( Throwable e ) {
                        Log.i( TAG, "onError: " + e.getMessage() );
        
                    }
                    
                    @Override
                    public void onNext( BaseModel baseModel ) {
                        if (baseModel.getStatus() == 1) {    //链接数据成功
                            ToastUtils.showShortToast( mcontext, "添加到私库成功" );
                            // On success the screen closes; on failure it stays open and shows the
                            // server's message.
                            finish();
                        } else {
                           ToastUtils.showShortToast( mcontext, baseModel.getMessage());
                        }
                    }
                } ) );
        
    }
    
    
}
