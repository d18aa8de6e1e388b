/*
 * Lists patient appointments, each row showing the time, a state label, the patient's name with
 * sex and age, a description and a memo. Accept and refuse buttons appear only for pending
 * requests. Every button opens a confirmation dialog; its confirm action hands a status code and
 * the appointment id to the hosting PatientAppointmentsActivity, which must be the Context passed
 * in. A private changeState sends the same kind of status change to the server itself. It shows a
 * loading indicator and, on success, re-binds all rows from the unchanged list.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.AppointmentModel;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.activity.PatientAppointmentsActivity;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 我的预约
 */

public class MyAppointmentAdapter extends BaseRecycleViewAdapter {
    private Context mcontext;
    /**
     * Labels are indexed by status minus one, so status 1 shows 预约申请中 and status 8 shows 预约关闭;
     * some labels carry a trailing space.
     */
    private final String[] APPOINTMENT_STATE = {"预约申请中", "预约成功 ", "预约被驳回 ", "预约取消", "已失约 ", "已删除", "预约完成", "预约关闭"};

    public MyAppointmentAdapter(Context context) {
        mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment, parent, false);
        return new MyAppointmentAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppointmentModel.DataBean.ListBean dataBean = (AppointmentModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The view named tvPatientName shows the appointment time; the patient name goes into
        // tvPatientInfo.
        viewHolder.tvPatientName.setText(dataBean.getTime());
        // statusX must be between 1 and 8; 0 or a value above 8 throws
        // ArrayIndexOutOfBoundsException while binding.
        viewHolder.tvAppointmentState.setText(APPOINTMENT_STATE[dataBean.getStatusX() - 1]);
        viewHolder.tvPatientDesc.setText(dataBean.getContent());
        String sexStr = "男";
        int sex = dataBean.getSex();//0代表女，1代表男
        // Only 0 maps to 女; 1 and any other value keep the default 男.
        if (sex == 0) {
            sexStr = "女";
        }
        // E.g. name A, sex 0 and age 30 give "A(女,30岁)".
        viewHolder.tvPatientInfo.setText(dataBean.getName() + "(" + sexStr + "," + dataBean.getAge() + "岁)");
        // A null or empty memo shows the 添加预约备忘录 prompt instead.
        if (TextUtils.isEmpty(dataBean.getMemo())) {
            viewHolder.tvMemory.setText("添加预约备忘录");
        } else {
            viewHolder.tvMemory.setText(dataBean.getMemo());
        }
        // On every bind, the buttons are hidden with GONE for each status except 1. This stops a
        // recycled row that showed them for a pending item from keeping them.
        if (dataBean.getStatusX() == 1) {
            viewHolder.bt_appointment_accept.setVisibility(View.VISIBLE);
            viewHolder.bt_appointment_refuse.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bt_appointment_accept.setVisibility(View.GONE);
            viewHolder.bt_appointment_refuse.setVisibility(View.GONE);
        }
        // On confirm, the accept dialog sends status 2. 确定 is the negative button and 取消 the
        // neutral one; cancelling or dismissing makes no change.
        viewHolder.bt_appointment_accept.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inside the confirm handler, mcontext is cast to
                        // PatientAppointmentsActivity; this throws ClassCastException if the
                        // adapter was built with any other Context.
                        AlertDialog acceptConfirm = new AlertDialog.Builder(mcontext).setCancelable(true)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((PatientAppointmentsActivity) mcontext).changeState(2, dataBean.getId());
                                        dialog.dismiss();
                                    }
                                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setMessage("确定要接受吗").create();
                        acceptConfirm.show();
                    }
                });
        // Refusing uses the same dialog pattern and sends status 3.
        viewHolder.bt_appointment_refuse.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog refuseConfirm = new AlertDialog.Builder(mcontext).setCancelable(true)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((PatientAppointmentsActivity) mcontext).changeState(3, dataBean.getId());
                                        dialog.dismiss();
                                    }
                                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setMessage("确定要拒绝吗").create();
                        refuseConfirm.show();
                    }
                });
        // The delete icon works for every row regardless of status, and confirming sends status 6.
        viewHolder.iv_delete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog deleteConfirm = new AlertDialog.Builder(mcontext).setCancelable(true)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((PatientAppointmentsActivity) mcontext).changeState(6, dataBean.getId());
                                        dialog.dismiss();
                                    }
                                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setMessage("确定要删除吗").create();
                        deleteConfirm.show();
                    }
                });

    }

    /**
     * The first parameter is the appointment id, sent as subscribe_id, and the second is the
     * status code. startnet here is balanced by endnet in whichever terminal callback runs, since
     * Rx delivers only one of onCompleted or onError.
     */
    private void changeState(int id, int state) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // The request sign comes from MD5Utils over the two fixed method strings.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "subscribe_status_edit"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("subscribe_id", id + "");
        map.put("status", state + "");//1待接受，2接受，3拒绝，4取消，5已失约，6已删除，7已完成,8申请关闭
        map.put("time", Constants.TIME);
        // The network call runs on an io thread and its callbacks run on the main thread, so views
        // and toasts can be touched inside them.
        new CompositeSubscription()
                .add(RetrofitManage.getInstance()
                        .changeAppointmentState(map)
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
                                // Every error from the call shows the same check-network toast,
                                // without the error's own message.
                                ToastUtils.showShortToast(mcontext, "请检查网络");
                            }

                            @Override
                            public void onNext(BaseModel model) {
                                // A response status of 1 counts as success. notifyDataSetChanged
                                // then re-binds every row from datas as it stands, since nothing
                                // here changes the list.
                                if (model.getStatus() == 1) {
                                    MyAppointmentAdapter.this.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showShortToast(mcontext, model.getMessage());
                                }
                            }
                        }));

    }


    /**
     * Holder fields are filled by the generated binding through ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_patient_name)
        TextView tvPatientName;
        @BindView(R.id.tv_appointment_state)
        TextView tvAppointmentState;
        @BindView(R.id.tv_patient_info)
        TextView tvPatientInfo;
        @BindView(R.id.tv_patient_desc)
        TextView tvPatientDesc;
        @BindView(R.id.tv_memory)
        TextView tvMemory;
        @BindView(R.id.bt_appointment_accept)
        TextView bt_appointment_accept;
        @BindView(R.id.bt_appointment_refuse)
        TextView bt_appointment_refuse;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        ViewHolder(View view) {
            super(view);
            //绑定ButterKnife
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The row count is the size of datas, so datas must be non-null whenever the list is laid out.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }
}
