/*
 * Shows the registration notice screen, where the user must tick a consent box before moving on to
 * clinic information entry. onCreate inflates the layout first, so the bound views exist when
 * initView sets the title and sizes the hint image. onClick handles every bound tap: the tick box
 * toggles isRead through changeStatus, and the ready button checks isRead before moving on.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;

/**
 * 注册提示
 */

public class RegisterHintActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.bt_ready)
    Button btReady;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    /**
     * Mirrors ivStatus's selected state; it starts false, so the ready button is blocked until the
     * box is ticked.
     */
    private boolean isRead = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerhint);
        initView();
    }

    private void initView() {
        tvTitle.setText("注册");
        // Width in pixels; the image height is 1.8 times it, so a width of 1080 gives a height of
        // 1944.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        ivHint.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,
                (int) (screenWidth * 1.8)
        ));
    }

    @OnClick({R.id.iv_back, R.id.bt_ready, R.id.tv_agreement, R.id.iv_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_status:
                changeStatus();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_ready:
                if (!isRead) {
                    showToast("请阅读并同意诚信条款");
                } else {
                    startActivity(new Intent(mcontext,
                            SubmitClinicInformationActivity.class));
                }
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(mcontext,
                        AgreementRegisterContentActivity.class);
                // Passes type 1 as an extra for the agreement screen to read.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * 改变勾选按钮状态
     */
    private void changeStatus() {
        // The view's selected flag is the source of truth; each tap flips it, keeps isRead equal
        // to it and swaps the drawable to match.
        if (!ivStatus.isSelected()) {
            isRead = true;
            ivStatus.setSelected(true);
            ivStatus.setImageResource(R.drawable.selected);
        } else {
            isRead = false;
            ivStatus.setSelected(false);
            ivStatus.setImageResource(R.drawable.no_selected);
        }
    }
}
