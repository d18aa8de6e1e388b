/*
 * Lists CommentToDoctorModel.DataBean.ListBean entries, each showing a doctor name, a date, three
 * ratings, a symptom text and a content text. It also shows a status button whose label and
 * behavior follow the entry's status. Status 1 labels the button "appeal" and, if an
 * ApplyDelComment callback is set, taps hand the entry to it. Statuses 2 to 4 show the submitted
 * reason, status 3 also shows the rejection reason, and the button is left without a listener.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.CommentToDoctorModel;

public class EvaluateDelApplyAdapter extends BaseRecycleViewAdapter {
    /**
     * Read at bind time, so set it before rows are bound for status-1 buttons to respond.
     */
    private ApplyDelComment applyDelComment;

    public void setApplyDelComment(ApplyDelComment applyDelComment) {
        this.applyDelComment = applyDelComment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_to_my, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommentToDoctorModel.DataBean.ListBean data = (CommentToDoctorModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Concatenating with "" turns a null nickname or date into the text "null" rather than
        // passing null to setText.
        viewHolder.tvDocName.setText("" + data.getDoctor_nickname());
        viewHolder.tvDate.setText("" + data.getAddtime());
        // Ratings come from the entry's total_level, total_smile and total_star, in that order.
        viewHolder.ratingBarTuijian.setCountSelected(data.getTotal_level());
        viewHolder.ratingBarJineng.setCountSelected(data.getTotal_smile());
        viewHolder.ratingBarFuwu.setCountSelected(data.getTotal_star());
        // A null symptom or content shows only the label, unlike the name and date above.
        viewHolder.tvDesc.setText("症状 :" + (data.getDesc() == null ? "" : data.getDesc()));
        viewHolder.tvContent.setText("内容 :" + (data.getContent() == null ? "" : data.getContent()));
        String button = "";
        // Each case sets the visibility of both reason texts and the button listener, so a
        // recycled row does not keep another status's state. A status other than 1 to 4 matches no
        // case, leaving the label empty.
        switch (data.getStatusX()) {
            case 1:
                button = "申诉";
                viewHolder.tvDeltext.setVisibility(View.GONE);
                viewHolder.tvDelnotext.setVisibility(View.GONE);
                // The handler is attached only if a callback exists now; a callback set later
                // takes effect on the next bind.
                if (applyDelComment != null) {
                    viewHolder.btnStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // data is the entry captured when this row was bound.
                            applyDelComment.delComment(data);
                        }
                    });
                }
                break;
            case 2:
                button = "已提交";
                viewHolder.tvDeltext.setVisibility(View.VISIBLE);
                viewHolder.tvDeltext.setText("申请理由 :" + data.getDeltext());
                viewHolder.tvDelnotext.setVisibility(View.GONE);
                // Clearing the listener keeps a recycled row from still firing an appeal for an
                // entry that has already been submitted.
                viewHolder.btnStatus.setOnClickListener(null);
                break;
            case 3:
                viewHolder.tvDeltext.setVisibility(View.VISIBLE);
                viewHolder.tvDelnotext.setVisibility(View.VISIBLE);
                viewHolder.tvDeltext.setText("申请理由 :" + data.getDeltext());
                // The status 3 case is the only one that shows both the application reason and the
                // rejection reason.
                viewHolder.tvDelnotext.setText("驳回理由" + data.getDelnotext());
                button = "已驳回";
                viewHolder.btnStatus.setOnClickListener(null);
                break;
            case 4:
                viewHolder.tvDeltext.setVisibility(View.VISIBLE);
                viewHolder.tvDeltext.setText("申请理由 :" + data.getDeltext());
                viewHolder.tvDelnotext.setVisibility(View.GONE);
                button = "已删除";
                viewHolder.btnStatus.setOnClickListener(null);
                break;

        }
        // The label is set once after the switch; it stays empty if no case matched.
        viewHolder.btnStatus.setText(button);
    }

    @Override
    public int getItemCount() {

        return datas.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_doc_name)
        TextView tvDocName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_zhengti)
        TextView tvZhengti;
        @BindView(R.id.ratingBar_tuijian)
        XLHRatingBar ratingBarTuijian;
        @BindView(R.id.tv_shuizhun)
        TextView tvShuizhun;
        @BindView(R.id.ratingBar_jineng)
        XLHRatingBar ratingBarJineng;
        @BindView(R.id.tv_taidu)
        TextView tvTaidu;
        @BindView(R.id.ratingBar_fuwu)
        XLHRatingBar ratingBarFuwu;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_deltext)
        TextView tvDeltext;
        @BindView(R.id.tv_delnotext)
        TextView tvDelnotext;
        @BindView(R.id.btn_status)
        Button btnStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the entry whose status-1 button was tapped.
     */
    public interface ApplyDelComment {
        void delComment(CommentToDoctorModel.DataBean.ListBean listBean);
    }
}
