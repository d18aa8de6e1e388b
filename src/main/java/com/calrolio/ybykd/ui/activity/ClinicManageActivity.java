/*
 * Shows the management menu. After the title is set, a tapped row starts MemorandumActivity,
 * AllMedicineRepertoryActivity, YBMedicineRepertoryActivity or MedicineRepertoryActivity, and the
 * back arrow finishes this activity. Each Intent names only the target class and carries no
 * extras.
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

public class ClinicManageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.iv_00)
    ImageView iv00;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.rl_yuanbo_product)
    RelativeLayout rlYuanboProduct;
    @BindView(R.id.rl_medicine_repertory)
    RelativeLayout rlMedicineRepertory;
    @BindView(R.id.rl_beiwanglu)
    RelativeLayout rlBeiwanglu;
    @BindView(R.id.iv_02)
    ImageView iv02;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinicmanage);

        initView();
    }

    private void initView() {
        tvTitle.setText("管理");
    }

    /**
     * rl_all_product has a click binding but no field, so it is handled here by id alone. A view
     * whose id is not in this list never reaches onClick.
     */
    @OnClick({R.id.rl_all_product, R.id.iv_back, R.id.rl_medicine_repertory, R.id.rl_yuanbo_product, R.id.rl_beiwanglu})
    public void onClick(View view) {
        // Routed by view id. A started screen stacks on top of this one, so leaving it returns
        // here, while iv_back closes this screen.
        switch (view.getId()) {
            case R.id.rl_beiwanglu:
//                备忘录
                startActivity(new Intent(mcontext
                        , MemorandumActivity.class));
                break;
            case R.id.rl_all_product:
//                所有产品
                startActivity(new Intent(mcontext
                        , AllMedicineRepertoryActivity.class));
                break;
            case R.id.rl_yuanbo_product:
                startActivity(new Intent(mcontext
                        , YBMedicineRepertoryActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_medicine_repertory:
                startActivity(new Intent(mcontext
                        , MedicineRepertoryActivity.class));
                break;
        }
    }
}
