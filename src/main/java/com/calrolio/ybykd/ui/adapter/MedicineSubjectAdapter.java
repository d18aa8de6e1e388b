/*
 * Binds a list of medication-plan subjects to RecyclerView rows, each showing a picture loaded by
 * URL and a name. The row's image is clickable and opens one of two screens, chosen by the isUser
 * flag. The click passes the stored user id and the row's item id as string extras. The creator
 * supplies the Context used to start activities. setUser and setUserId must be called before a
 * click for their values to take effect.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.MedicineSubjectModel;
import com.calrolio.ybykd.server.widget.CircleImageView;
import com.calrolio.ybykd.ui.activity.ChufangActivity;
import com.calrolio.ybykd.ui.activity.GoodsCarActivity;
import com.hss01248.image.ImageLoader;

/**
 * 用药方案适配器
 */

public class MedicineSubjectAdapter extends BaseRecycleViewAdapter {
    private static final String TAG = MedicineSubjectAdapter.class.getSimpleName();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent view, so the row root is not attached here; RecyclerView
        // attaches it later.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_subject, null);
        return new MedicineSubjectAdapter.ViewHolder(itemView);
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    private boolean isUser = false;
    private String userId;
    private Context context;

    public MedicineSubjectAdapter(Context context) {
        this.context = context;
        // Starts empty, so a click before setUserId sends an empty "userid" extra.
        userId = "";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each element of datas must be a MedicineSubjectModel list bean; any other type throws
        // ClassCastException here.
        MedicineSubjectModel.DataBean.ListBean dataBean = (MedicineSubjectModel.DataBean.ListBean) datas.get(position);
        String picture = dataBean.getPicture();
        Log.i(TAG, "onBindViewHolder: picture == " + picture);
        // Appending "" turns a null picture into the text "null" rather than passing null to the
        // loader.
        ImageLoader.with(MyApplication.getInstance())
                .url(picture + "")
                .into(viewHolder.ivSubject);
        viewHolder.tvSubjectName.setText(dataBean.getName() + "");
        // The listener is set again on every bind, so a recycled holder opens the item it now
        // shows, not the one it held before.
        viewHolder.ivSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (isUser) {
                    intent = new Intent(context, ChufangActivity.class);
                    intent.putExtra("userid", userId);
                } else {
                    intent = new Intent(context, GoodsCarActivity.class);
                    intent.putExtra("userid", userId);
                }
                // The numeric id is sent as a string, e.g. id 12 becomes "12".
                intent.putExtra("id", "" + dataBean.getId());
                context.startActivity(intent);
            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_subject)
        CircleImageView ivSubject;
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;

        ViewHolder(View view) {
            super(view);
            //绑定ButterKnife
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


}
