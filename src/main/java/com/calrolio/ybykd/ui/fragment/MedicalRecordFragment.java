/*
 * Shows a paged, pull-to-refresh list of one user's medical records, the user being given by the
 * fragment's "id" argument. Items can be deleted or edited, and a bottom popup offers creating a
 * record or opening ClinicMedicineStore. getRecord is the single loader: it asks the server for
 * the records starting at page * 12 and, for a refresh, calls refreshDatas before appending them.
 * Refresh, onResume and each successful delete reset page to 0 and reload. Every request is added
 * to compositeSubscription, which initData must create before the first load.
 */
package com.calrolio.ybykd.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseFragment;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.MedicalRecordModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.activity.ClinicMedicineStore;
import com.calrolio.ybykd.ui.activity.EditMEdicalRecord;
import com.calrolio.ybykd.ui.activity.NewMedicalRecordActivity;
import com.calrolio.ybykd.ui.adapter.MedicalRecordAdapter;
import com.calrolio.ybykd.ui.widget.CustomPopWindow;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MedicalRecordFragment extends BaseFragment {

    @BindView(R.id.rv_medical_record)
    RecyclerView rvMedicalRecord;
    @BindView(R.id.srl_medicalrecord)
    SmartRefreshLayout srlMedicalrecord;
    @BindView(R.id.iv_show_pop)
    ImageView ivShowPop;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    private MedicalRecordAdapter adapter;
    /**
     * Zero-based page index; the request offset is page * 12, and a failed load-more steps it back
     * by one.
     */
    private int page = 0;
    /**
     * True when the last loaded page held a full 12 records; load-more asks for the next page only
     * while this is true.
     */
    private boolean HAVE_NEXT_PAGE = false;
    /**
     * Holds the list and delete requests; it is created in initData, so getRecord and
     * deleteMedicalRecord need initData to have run first.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Built once by initPop and then reused; onClick builds it if it is still null.
     */
    private CustomPopWindow customPopWindow;

    @Override
    protected void initView() {
        rvMedicalRecord.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MedicalRecordAdapter();
        rvMedicalRecord.setAdapter(adapter);
        adapter.setMedicalRecordListener(new MedicalRecordAdapter.medicalRecordListener() {
            @Override
            public void delete(final int id) {
                UiUtils.showAlerDialog(context, "确定删除该病历?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMedicalRecord(id);
                    }
                });
            }

            @Override
            public void edit(MedicalRecordModel.DataBean.ListBean record) {
                Intent intent = new Intent(context, EditMEdicalRecord.class);
                // The whole record goes to the editor as a Gson JSON string under the key
                // "record".
                intent.putExtra("record", new Gson().toJson(record));
                startActivity(intent);
            }

            @Override
            public void changeState(int position) {
            }
        });
        srlMedicalrecord.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer's loading state ends on a 2000 ms timer, not when the request
                // returns.
                srlMedicalrecord.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // page is raised before the request so that getRecord sends the next offset;
                    // for example, page 1 sends sline "12".
                    page++;
                    getRecord(false);
                } else {
                    ToastUtils.showShortToast(context, "没有更多了");
                }
            }
        });
        srlMedicalrecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlMedicalrecord.finishRefresh(2000);
                // A refresh always restarts from the first page, and with isRefresh true page
                // stays at 0 even if the request fails.
                page = 0;
                getRecord(true);
            }
        });

        initPop();
    }

    @Override
    protected void initData() {
        compositeSubscription = new CompositeSubscription();
        getRecord(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so records changed in the screens
        // started from here show on return; it also closes the popup if it was left open.
        page = 0;
        getRecord(true);
        if (customPopWindow != null) {
            customPopWindow.dissmiss();
        }
    }

    private void getRecord(final boolean isRefresh) {
        // Starts the loading indicator; endnet in onCompleted or onError ends it, whichever the
        // stream emits.
        UiUtils.startnet(context);
        HashMap<String, String> param = new HashMap<>();
        // The sign is built by MD5Utils.getSign from a fixed pair of strings and is sent with the
        // user token and Constants.TIME.
        param.put("sign", MD5Utils.getSign("v1.doctauth", "medical"));
        param.put("type", "1");
        param.put("access_user_token", MyApplication.getUserToken());
        param.put("time", Constants.TIME);
        param.put("user_id", getArguments().getString("id"));
        // Offset of the first record is page * 12; for example, page 0 sends "0" and page 3 sends
        // "36".
        param.put("sline", page * 12 + "");

        // The request runs on an io thread and its results arrive on the main thread, where the
        // adapter is changed.
        Subscription subscription = RetrofitManage.getInstance().getMedicalRecord(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedicalRecordModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (!isRefresh) page--;
                        Toast.makeText(context, "请检查网络...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MedicalRecordModel recordModel) {
                        if (recordModel.getStatus() == 1) {
                            List<MedicalRecordModel.DataBean.ListBean> list = recordModel.getData().getList();

                            // A full page means more may follow: 12 items set HAVE_NEXT_PAGE to
                            // true, while 7 items set it to false, and the next pull only shows
                            // the no-more toast.
                            if (list.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }

                            if (isRefresh) {
                                // Only a refresh calls refreshDatas before the new items are
                                // added; a load-more keeps what is shown and appends after it.
                                adapter.refreshDatas();
                            }

                            // Appends the new page to the adapter's current list and then redraws
                            // the whole list.
                            List<MedicalRecordModel.DataBean.ListBean> oldList = adapter.getDatas();
                            oldList.addAll(list);
                            adapter.setDatas(oldList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any status other than 1 shows the server message and leaves the list
                            // unchanged; a failed load-more gives its page back.
                            if (!isRefresh) page--;
                            ToastUtils.showShortToast(context, recordModel.getMessage());
                        }

                    }
                });
        compositeSubscription.add(subscription);

    }

    private void deleteMedicalRecord(int id) {
        UiUtils.startnet(context);
        HashMap<String, String> param = new HashMap<>();
        // Same request shape as getRecord, with the action "medicaldel" and the record id sent as
        // medical_id.
        param.put("sign", MD5Utils.getSign("v1.doctauth", "medicaldel"));
        param.put("access_user_token", MyApplication.getUserToken());
        param.put("medical_id", "" + id);
        param.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().deleteMedicalRecord(param)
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
                        Toast.makeText(context, "请检查网络...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (baseModel.getStatus() == 1) {
                            ToastUtils.showShortToast(context, "删除成功");
                            // After a delete the list reloads from the first page rather than
                            // removing the row locally.
                            page = 0;
                            getRecord(true);
                        } else {
                            ToastUtils.showShortToast(context, baseModel.getMessage());
                        }
                    }
                }));
    }

    @OnClick(R.id.iv_show_pop)
    public void onClick() {
        // initView already builds the popup, so this branch runs only if customPopWindow is still
        // null.
        if (customPopWindow == null) {
            initPop();
        }
        // Shown at the bottom of rl_parent with no offset.
        customPopWindow.showAtLocation(rl_parent, Gravity.BOTTOM, 0, 0);
    }

    private void initPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_medical_record, null);
        LinearLayout ll_create = (LinearLayout) contentView.findViewById(R.id.ll_create);
        LinearLayout ll_close = (LinearLayout) contentView.findViewById(R.id.ll_close);
        LinearLayout ll_chufang = (LinearLayout) contentView.findViewById(R.id.ll_chufang);
        //构造一个CustomPopWindow
        if (customPopWindow == null) {
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(contentView)
                    .setFocusable(true)//设置PopupWindow可获得焦点
                    .enableBackgroundDark(true)//让PopupWindow后面的视图变暗
                    .create();
        }

        //事件处理
        ll_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both popup actions pass this fragment's "id" argument on to the activity they
                // start.
                Intent intent = new Intent(context, NewMedicalRecordActivity.class);
                intent.putExtra("id", getArguments().getString("id"));
                startActivity(intent);
            }
        });

        ll_chufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClinicMedicineStore.class);
                intent.putExtra("id", getArguments().getString("id"));
                startActivity(intent);
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses the popup; the same window is kept for the next onClick.
                customPopWindow.dissmiss();
            }
        });


    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_medicalrecord;
    }


}
