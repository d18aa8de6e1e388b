/*
 * Lets the user toggle any of seven days and return them to the caller. Tapping row rl_0N flips
 * flag N in workdays and shows or clears image ivN0 through dayImages, so the two lists must stay
 * index-aligned. The header's confirm text will not finish while no day is set. Otherwise it wraps
 * workdays in WorkDayModel and returns that model's week string and number as extras, with result
 * code 100.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.entity.WorkDayModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseWorkDayActivity extends BaseActivity {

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
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.rl_02)
    RelativeLayout rl02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.rl_03)
    RelativeLayout rl03;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.rl_04)
    RelativeLayout rl04;
    @BindView(R.id.iv_05)
    ImageView iv05;
    @BindView(R.id.rl_05)
    RelativeLayout rl05;
    @BindView(R.id.iv_06)
    ImageView iv06;
    @BindView(R.id.rl_06)
    RelativeLayout rl06;
    @BindView(R.id.iv_00)
    ImageView iv00;
    @BindView(R.id.rl_00)
    RelativeLayout rl00;
    /**
     * Seven flags indexed 0 to 6, in the same order as dayImages.
     */
    private List<Boolean> workdays;
    /**
     * Check images by day index, from iv00 at element 0 to iv06 at element 6; selectDay uses them
     * to show workdays on screen.
     */
    private ArrayList<ImageView> dayImages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseworkday);
        initView();
    }

    private void initView() {
        tvTitle.setText("出诊时间");
        tvSubtitle.setVisibility(View.VISIBLE);
        // The subtitle slot serves as the confirm button and is handled under R.id.tv_subtitle in
        // onClick.
        tvSubtitle.setText("确定");
        tvSubtitle.setTextColor(getResources().getColor(R.color.blue));

        workdays = new ArrayList<>();
        // Every day starts unselected, so workdays.get works for any index from 0 to 6 before the
        // first tap.
        for (int i = 0; i < 7; i++) {
            workdays.add(false);
        }
        dayImages = new ArrayList<>();
        dayImages.add(iv00);
        dayImages.add(iv01);
        dayImages.add(iv02);
        dayImages.add(iv03);
        dayImages.add(iv04);
        dayImages.add(iv05);
        dayImages.add(iv06);

    }

    @OnClick({R.id.iv_back, R.id.tv_subtitle, R.id.rl_00, R.id.rl_01, R.id.rl_02, R.id.rl_03, R.id.rl_04, R.id.rl_05, R.id.rl_06})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing here sets no result, so the caller receives RESULT_CANCELED and no
                // extras.
                finish();
                break;
            case R.id.tv_subtitle:
                // contains(true) autoboxes true and compares with equals, so a single selected day
                // is enough to pass.
                if (!workdays.contains(true)) {
                    showToast("请选择时间");
                    return;
                }
                Intent intent = new Intent();
                WorkDayModel workDayModel = new WorkDayModel(workdays);
                intent.putExtra("workday", workDayModel.getWeekString());
                intent.putExtra("workdaynum", workDayModel.getWeekNum());
                // Callers must check for 100 rather than RESULT_OK, which is -1.
                setResult(100, intent);
                finish();
                break;
            case R.id.rl_00:
                selectDay(0);
                break;
            case R.id.rl_01:
                selectDay(1);
                break;
            case R.id.rl_02:
                selectDay(2);
                break;
            case R.id.rl_03:
                selectDay(3);
                break;
            case R.id.rl_04:
                selectDay(4);
                break;
            case R.id.rl_05:
                selectDay(5);
                break;
            case R.id.rl_06:
                selectDay(6);
                break;
            default:
                break;
        }
    }

    private void selectDay(int index) {
        // Example: the first tap on day 3 reads false, so opposite is true, the check image
        // appears and true is stored; a second tap reverses both.
        Boolean opposite = !workdays.get(index);
        if (opposite) {
            dayImages.get(index).setImageResource(R.drawable.address_isselect);
        } else {
            dayImages.get(index).setImageDrawable(null);
        }
        workdays.set(index, opposite);
    }
}
