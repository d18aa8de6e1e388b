/*
 * Shows reminder entries in a RecyclerView, one row per RemindListModel ListBean held in the base
 * adapter's datas list. Each bound row gets a category title, a schedule text and an on/off
 * toggle. The title bar is shown only on the first row of each run of equal plantype, so the list
 * reads as grouped sections. Flipping a toggle reports that row's item and its new state through
 * the Onclick callback given to setmOnclick.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.RemindListModel;
import com.zcw.togglebutton.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RemindListAdapter extends BaseRecycleViewAdapter {
    private int previousPlantype = 0;
    /**
     * The toggle listener calls this without a null check, so it has to be set before the user can
     * flip any toggle.
     */
    private Onclick mOnclick;


    public void setmOnclick(Onclick mOnclick) {
        this.mOnclick = mOnclick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remindlist, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // previousPlantype holds the plantype of the row above, read from the list, so the header rule holds
        // in whatever order rows are bound. Resetting it at position 0 starts a new run. The list
        // is ordered by plantype.
        if (position == 0) {
            previousPlantype = 0;
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        RemindListModel.DataBean.ListBean data = (RemindListModel.DataBean.ListBean) datas.get(position);

        viewHolder.tvTitle.setText(gettitle(data.getPlantype()));
        String time = data.getTime();
        // time is parsed here for every type, so a non-numeric time throws NumberFormatException
        // before the switch. For the repeating cases it is read as seconds into the day.
        long value = Long.parseLong(time);
        String type = data.getType();
        // "8": one-off timestamp, "0": every day, otherwise the weekday number
        switch (type) {
            case "8":
                viewHolder.tvDate.setText(stampToDate(time));
                break;
            case "0":
                // Example: time 30600 gives 30600 / 3600 = 8 hours and (30600 % 3600) / 60 = 1800
                // / 60 = 30 minutes, so the text is 每天8时30分.
                viewHolder.tvDate.setText("每天" + (value / 3600) + "时" + (value % 3600) / 60 + "分");
                break;
            default:
                // The weekday number is written straight before the hour with no separator, so
                // type "3" with time 30600 yields 星期38时30分.
                viewHolder.tvDate.setText("星期" + data.getType() + (value / 3600) + "时" + (value % 3600) / 60 + "分");
                break;
        }
        // Example with plantypes 1, 1, 2 at positions 0 to 2: position 0 always shows the title,
        // position 1 matches its predecessor and hides it, and position 2 differs and shows it.
        // Both branches set visibility because a recycled holder keeps the state of its last row.
        if (position != 0) {
            previousPlantype = ((RemindListModel.DataBean.ListBean) datas.get(position - 1)).getPlantype();
            if (data.getPlantype() == previousPlantype) {
                viewHolder.rlTitle.setVisibility(View.GONE);
            } else {
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.rlTitle.setVisibility(View.VISIBLE);
        }
        // The visibility choice above reads the predecessor from the list, so this stored value
        // does not decide the current row.
        previousPlantype = data.getPlantype();


        if (data.getStatusX() == 1) {
              viewHolder.swNotice.setToggleOn();

        } else {
            viewHolder.swNotice.setToggleOff();
        }
        // Each bind replaces the listener, so the callback carries the item this holder shows now
        // and not the one it showed before recycling.
        viewHolder.swNotice.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean openOrDown) {
                if (openOrDown){
                    mOnclick.changeState(data,true);
                }else {
                    mOnclick.changeState(data,false);
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Reads s as milliseconds since the epoch and formats it as year-month-day
     * hours:minutes:seconds in the device's default time zone. A non-numeric s throws
     * NumberFormatException.
     */
    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }


    /**
     * Maps plantype 1 to 5 to the five section labels. Any other value gives an empty title, so
     * its header bar is shown with no text.
     */
    private String gettitle(int plantype) {
        switch (plantype) {

            case 1:
                return "用药";
            case 2:
                return "检测";
            case 3:
                return "理疗";
            case 4:
                return "运动";
            case 5:
                return "饮食";
            default:
                return "";
        }

    }

    /**
     * The binding class fills these fields through ButterKnife.bind in the constructor, so each
     * bound id must exist in item_remindlist.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.sw_notice)
        ToggleButton swNotice;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * changeState receives the row's item, with true when the toggle turned on and false when it
     * turned off.
     */
    public interface Onclick{
        void changeState(RemindListModel.DataBean.ListBean bean, boolean status);
    }
}
