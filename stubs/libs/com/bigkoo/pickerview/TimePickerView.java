// Stand-in for bigkoo pickerview's TimePickerView: an AlertDialog holding Android's 24-hour
// TimePicker; OK passes today's date at the picked hour and minute to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    /**
     * Only HOURS_MINS is declared here. The library's Type also has date-bearing values such as
     * YEAR_MONTH_DAY, and the constructor below ignores its type argument.
     */
    public enum Type {
        HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final TimePicker picker = new TimePicker(context);
        picker.setIs24HourView(true);
        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar time = Calendar.getInstance();
                        time.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
                        time.set(Calendar.MINUTE, picker.getCurrentMinute());
                        time.set(Calendar.SECOND, 0);
                        time.set(Calendar.MILLISECOND, 0);
                        listener.onTimeSelect(time.getTime());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
