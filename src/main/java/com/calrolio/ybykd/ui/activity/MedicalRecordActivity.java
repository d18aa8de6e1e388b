/*
 * Shows the visit records fetched with the stored user token as a paged list of twelve rows per
 * request, and lets the user edit, delete or add a record. onCreate builds the adapter and its
 * listeners before the first load, because the reply handlers write into that adapter. Every load
 * sends the offset page*12. Pull-to-refresh sets page to zero and clears the adapter, while
 * load-more raises page and appends the reply. The page and HAVE_NEXT_PAGE fields are shared by
 * the list request, both refresh listeners and the delete flow, which reloads from page zero after
 * the server accepts a delete.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.MedicalRecordModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.MedicalRecordAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.SPHelper;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 就诊记录
 */

public class MedicalRecordActivity extends BaseActivity {



    private static final String TAG = "MedicalRecordActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_medical_record)
    RecyclerView rvMedicalRecord;
    @BindView(R.id.bt_new_case)
    Button btNewCase;
    /**
     * Starting list handed to the adapter in initView; later loads change the rows through the
     * adapter's getDatas and setDatas, not through this field.
     */
    private ArrayList<MedicalRecordModel.DataBean.ListBean> datas;
    /**
     * Holds every request subscription this screen starts; initData and deleteMedicalRecord both
     * add to it.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Reply stored by onNext so that onCompleted can read its status and rows after the stream
     * ends.
     */
    private MedicalRecordModel medicalrecordmodel;
    private MedicalRecordAdapter medicalRecordAdapter;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlRecord;
    /**
     * Zero-based page index shared by refresh, load-more and delete; each load turns it into the
     * row offset sent as sline.
     */
    private int page=0;
    /**
     * Delete reply stored by onNext for the status check in onCompleted.
     */
    private BaseModel deleteResultModel;
    /**
     * True only when the last accepted list reply held exactly 12 rows; load-more reads it before
     * asking for another page.
     */
    private boolean HAVE_NEXT_PAGE=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record);
        // Created before initData runs, since initData adds its request to it.
        compositeSubscription=new CompositeSubscription();
        // initView must come first, because the list reply handler uses medicalRecordAdapter.
        initView();
        initData(true);
    }

    /**
     * Requests one page of records. With refresh true the reply replaces the rows; with refresh
     * false it is appended. UiUtils.startnet here is paired with endnet in both onCompleted and
     * onError.
     */
    private void initData(final boolean refresh) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> medicalmap = new HashMap<>();
        // The sign comes from MD5Utils.getSign over two fixed strings; the delete request passes a
        // different second string.
        medicalmap.put("sign", MD5Utils.getSign("v1.doctauth","medical"));
        medicalmap.put("type", "1");
        medicalmap.put("access_user_token",(String)SPHelper.getInstance().get("token",""));
        medicalmap.put("time", Constants.TIME);
        // Row offset: page 0 sends 0, page 1 sends 12, page 2 sends 24.
        medicalmap.put("sline",""+page*12);
        compositeSubscription.add(RetrofitManage.getInstance().getMedicalRecord(medicalmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedicalRecordModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: ");
                        // The status is checked here, after the stream ends, using the model kept
                        // by onNext; any status other than 1 leaves the list as it is and shows
                        // nothing.
                        if (medicalrecordmodel.getStatus()==1){
                            List<MedicalRecordModel.DataBean.ListBean> list = medicalrecordmodel.getData().getList();
                            // A full page of 12 allows another load-more; 11 or fewer rows,
                            // including 0, make load-more show only the no-more toast.
                            if (list.size()==12){
                                HAVE_NEXT_PAGE=true;
                            }else {HAVE_NEXT_PAGE=false;}
                            // The adapter is cleared first on refresh, so the new page replaces
                            // the old rows instead of being added after them.
                            if (refresh){
                                medicalRecordAdapter.refreshDatas();
                            }
                            // The page is added after the adapter's current rows and the whole
                            // list is redrawn.
                            List<MedicalRecordModel.DataBean.ListBean> nowdatas = medicalRecordAdapter.getDatas();
                            nowdatas.addAll(list);
                            medicalRecordAdapter.setDatas(nowdatas);
                            medicalRecordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: ");
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (!refresh) page--;
                        Toast.makeText(mcontext, "请检查网络...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MedicalRecordModel medicalRecordModel) {
                        Log.i(TAG, "onNext: ");
                            medicalrecordmodel = medicalRecordModel;
                    }
                })
        );
    }

    /**
     * Binds an empty list to a new adapter in a vertical layout, then attaches the listeners.
     */
    private void initView() {
        datas = new ArrayList<>();
        tvTitle.setText("就诊记录");
        medicalRecordAdapter = new MedicalRecordAdapter();
        medicalRecordAdapter.setDatas(datas);
        rvMedicalRecord.setLayoutManager(new LinearLayoutManager(mcontext));
        rvMedicalRecord.setAdapter(medicalRecordAdapter);
        initListener();
    }

    private void initListener() {
        medicalRecordAdapter.setMedicalRecordListener(new MedicalRecordAdapter.medicalRecordListener() {
            @Override
            public void edit(MedicalRecordModel.DataBean.ListBean listBean) {
                Intent intent = new Intent();
                // The chosen record goes to the edit screen as a JSON string under the key record.
                intent.putExtra("record",new Gson().toJson(listBean));
                intent.setClass(MedicalRecordActivity.this,EditMEdicalRecord.class);
                startActivity(intent);
            }

            @Override
            public void delete(final int id) {
                // The delete request is sent only after the user confirms in the dialog; id is
                // final so the click handler can use it.
                UiUtils.showAlerDialog(mcontext, "确定删除该病历?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMedicalRecord(id);
                    }
                });
            }

            @Override
            public void changeState(int state) {

            }

        });
        srlRecord.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The load-more indicator closes after a 2000 ms delay, without waiting for the
                // reply.
                srlRecord.finishLoadmore(2000);
                // Another page is asked for only after a full one; page is raised before the call,
                // so initData sends the new offset.
                if (HAVE_NEXT_PAGE){
                    page++;
                    initData(false);
                }else {
                    ToastUtils.showShortToast(mcontext,"没有更多了");
                }
            }
        });

        srlRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srlRecord.finishRefresh(2000);
                // Going back to page 0 sends offset 0, and refresh true clears the rows before the
                // reply is added.
                page=0;
                initData(true);

            }
        });
    }

    /**
     * Deletes one record by id. On status 1 the list is reloaded from the first page with refresh
     * true.
     */
    private void deleteMedicalRecord(int id) {
        // Paired with endnet in onCompleted and onError.
        UiUtils.startnet(mcontext);
        HashMap<String, String> deletemap = new HashMap<>();
        deletemap.put("sign", MD5Utils.getSign("v1.doctauth","medicaldel"));
        deletemap.put("access_user_token",(String)SPHelper.getInstance().get("token",""));
        deletemap.put("medical_id", "" + id);
        deletemap.put("time", Constants.TIME);
        deletemap.put("sline",""+page*12);
        compositeSubscription.add(RetrofitManage.getInstance().deleteMedicalRecord(deletemap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        if (deleteResultModel.getStatus()==1){
                            Toast.makeText(mcontext, "删除成功", Toast.LENGTH_SHORT).show();
                            page=0;
                            initData(true);
                        }else {
                            // Any status other than 1 shows the failure toast and keeps the list
                            // unchanged.
                            Toast.makeText(mcontext, "删除失败,请检查网络", Toast.LENGTH_SHORT).show();
                        }
                        Log.i(TAG, "onCompleted: 删除就诊记录完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error only closes the progress indicator and logs; no toast is
                        // shown.
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 删除就诊记录失败");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        Log.i(TAG, "onNext: 删除就诊记录中....");
                        deleteResultModel = baseModel;
                    }
                })
        );
    }


    /**
     * Back closes this screen and the new-case button opens the creation screen; the binding class
     * routes both views to this method.
     */
    @OnClick({R.id.iv_back, R.id.bt_new_case})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_new_case:
                startActivity(new Intent(mcontext,NewMedicalRecordActivity.class));
                break;
        }
    }
}
