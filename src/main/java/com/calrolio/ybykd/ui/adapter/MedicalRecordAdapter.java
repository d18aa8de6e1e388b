/*
 * Fills RecyclerView rows with medical record entries from the inherited datas list, and hands
 * delete, edit and privacy-change taps to an optional listener. onCreateViewHolder inflates
 * item_medical_record into a MedicalRecordViewHolder, whose views ButterKnife binds.
 * onBindViewHolder casts the item at the position to a ListBean, copies its text fields into the
 * views, wires the three action buttons, and gives the photo grid a NinePicAdapter built by
 * getPicUrls from three comma-separated album strings. Each click reads the listener when it
 * fires, so the listener can be set or replaced after rows are bound.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.MedicalRecordModel;
import com.calrolio.ybykd.ui.widget.IKNinePhotoView;

import java.util.HashMap;
import java.util.Map;

public class MedicalRecordAdapter extends BaseRecycleViewAdapter {
    /**
     * Receiver of the row actions; while it is null, taps on delete, edit and privacy are ignored.
     */
    private medicalRecordListener medicalRecordListener ;

    public void setMedicalRecordListener(MedicalRecordAdapter.medicalRecordListener medicalRecordListener) {
        this.medicalRecordListener = medicalRecordListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflated row detached, because RecyclerView adds it to the
        // parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_record, parent, false);
        return new MedicalRecordViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // datas must hold ListBean items here; an item of any other class makes this cast throw
        // ClassCastException.
        final MedicalRecordModel.DataBean.ListBean recorddata = (MedicalRecordModel.DataBean.ListBean) datas.get(position);
        final MedicalRecordViewHolder medicalRecordViewHolder = (MedicalRecordViewHolder) holder;
        medicalRecordViewHolder.tvName.setText(recorddata.getName());
        medicalRecordViewHolder.tvHospital.setText(recorddata.getClinic_name());
        medicalRecordViewHolder.tvAge.setText(recorddata.getAge());
        medicalRecordViewHolder.tvDate.setText(recorddata.getAddtime());
        // A sex value of 0 shows 女, and any other value, such as 1 or 2, shows 男.
        medicalRecordViewHolder.tvGender.setText(recorddata.getSex() == 0 ? "女" : "男");
        medicalRecordViewHolder.tvSeeDocTime.setText(recorddata.getJz_time());
        medicalRecordViewHolder.tv_ky_time.setText(recorddata.getKy_time());
        medicalRecordViewHolder.tvTheDoc.setText(recorddata.getDoctor_name());
        medicalRecordViewHolder.tvIllnessDesc.setText(recorddata.getContent());
        // Delete passes only the record id, so the listener must find the record itself.
        medicalRecordViewHolder.tvDeleteRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(medicalRecordListener!=null){
                    medicalRecordListener.delete(recorddata.getId());
                }
            }
        });

        // Edit passes the whole record object, which lets the listener prefill a form without
        // looking the record up.
        medicalRecordViewHolder.tvEditRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(medicalRecordListener!=null){
                    medicalRecordListener.edit(recorddata);
                }

            }
        });

        // Privacy change passes the position captured when this row was bound, not an id, so the
        // listener looks the item up by index.
        medicalRecordViewHolder.tvChangePrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(medicalRecordListener!=null){
                    medicalRecordListener.changeState(position);
                }

            }
        });
        // A new map and adapter are built on every bind, so a recycled row never keeps the photos
        // of the record it showed before.
        Map<String, String[]> map = getPicUrls(recorddata);
        NinePicAdapter ninePicAdapter = new NinePicAdapter(map);
        medicalRecordViewHolder.npvMedicalRecord.setAdapter(ninePicAdapter);

    }


    /**
     * Splits each album string on commas, so "a.jpg,b.jpg" becomes a two-element array. A null
     * album stays a null value under its key, so the map always holds the keys bl, cf and bg. An
     * empty album string gives a one-element array holding an empty string.
     */
    private Map<String, String[]> getPicUrls(MedicalRecordModel.DataBean.ListBean recorddata) {
        String[] bl = recorddata.getBl_album()==null?null:recorddata.getBl_album().split(",");
        String[] cf = recorddata.getCf_album()==null?null:recorddata.getCf_album().split(",");
        String[] bg = recorddata.getBg_album()==null?null:recorddata.getBg_album().split(",");
        Map<String, String[]> map = new HashMap<>();
        map.put("bl", bl);
        map.put("cf", cf);
        map.put("bg", bg);
        return map;
    }
    @Override
    public int getItemCount() {
        // The row count is taken straight from datas, so it changes only when datas does.
        return datas.size();
    }

    /**
     * Fields are package-private so that the generated binding class in the same package can
     * assign them directly.
     */
    static class MedicalRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_gender)
        TextView tvGender;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_see_doc_time)
        TextView tvSeeDocTime;
        @BindView(R.id.tv_the_doc)
        TextView tvTheDoc;
        @BindView(R.id.tv_illness_desc)
        TextView tvIllnessDesc;
        @BindView(R.id.npv_medical_record)
        IKNinePhotoView npvMedicalRecord;
        @BindView(R.id.tv_change_privacy)
        TextView tvChangePrivacy;
        @BindView(R.id.tv_edit_record)
        TextView tvEditRecord;
        @BindView(R.id.tv_delete_record)
        TextView tvDeleteRecord;
        @BindView(R.id.tv_ky_time)
        TextView tv_ky_time;
        MedicalRecordViewHolder(View view) {
            super(view);
            // ButterKnife finds the MedicalRecordViewHolder_ViewBinding class and runs its
            // constructor, which fills every @BindView field above.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the owner of the adapter to carry out the three row actions; each method is
     * called only when its button is tapped.
     */
    public interface medicalRecordListener {
        void delete(int id);

        void edit(MedicalRecordModel.DataBean.ListBean record);

        void changeState(int position);
    }
}
