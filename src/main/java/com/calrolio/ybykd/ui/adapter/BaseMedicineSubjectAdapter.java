/*
 * Shows medicine subjects in a RecyclerView, each row a circular picture with a name below it,
 * drawn from the datas list inherited from BaseRecycleViewAdapter. onCreateViewHolder inflates
 * item_medicine_subject, and the ViewHolder fills its fields through ButterKnife. onBindViewHolder
 * casts each element to MedicineSubjectModel.DataBean.ListBean, so datas must hold only that type.
 * Tapping a picture passes that item's id, as a string, to an optional listener that can be set at
 * any time.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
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
import com.hss01248.image.ImageLoader;

public class BaseMedicineSubjectAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private static final String TAG = BaseMedicineSubjectAdapter.class.getSimpleName();
    /**
     * May stay null; picture taps then do nothing.
     */
    private OnitemClickListener mOnitemClickListener;

    public void setmOnitemClickListener(OnitemClickListener mOnitemClickListener) {
        this.mOnitemClickListener = mOnitemClickListener;
    }

    public interface OnitemClickListener {
        /**
         * The id arrives as a string; a null id arrives as "null", because the caller concatenates
         * it with "".
         */
        void onClick(String id);
    }


    public BaseMedicineSubjectAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent as root (not attached) keeps the item layout's own layout_* attributes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_subject, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Throws ClassCastException if datas holds any other type at this position.
        final MedicineSubjectModel.DataBean.ListBean data = (MedicineSubjectModel.DataBean.ListBean) datas.get(position);
        String pic = data.getPicture();
        Log.i(TAG, "onBindViewHolder: picture == " + pic);

        // Concatenating with "" turns a null picture into the text "null" rather than passing null
        // to the loader.
        ImageLoader.with(MyApplication.getInstance()).url("" + pic).into(viewHolder.ivSubject);

        viewHolder.tvSubjectName.setText("" + data.getName());
        // A new listener is set on every bind and replaces the previous one, so a recycled holder
        // reports the item it currently shows.
        viewHolder.ivSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (mOnitemClickListener != null) {
                    mOnitemClickListener.onClick("" + data.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Must count the same list that onBindViewHolder indexes.
        return datas.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through the matching _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_subject)
        CircleImageView ivSubject;
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
