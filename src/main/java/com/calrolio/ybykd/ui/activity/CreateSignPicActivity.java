/*
 * Captures a handwritten signature. initView sizes the drawing view to the screen width with a
 * height of 7/16 of that width. The clear button wipes the drawing, and the save caption writes a
 * timestamped jpg under Constants.signaturePath, creating the folder first. A successful save
 * records the name in Constants.fileName, sets result code 22 and closes; an IOException shows a
 * toast and the screen stays open.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.ui.widget.GestureSignatureView;
import com.calrolio.ybykd.utils.DensityUtil;

import java.io.File;
import java.io.IOException;

public class CreateSignPicActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gsv_createsign)
    GestureSignatureView gsvCreatesign;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createsingpic);
        initView();
    }

    private void initView() {
        tvTitle.setText("签字");
        tvSubtitle.setVisibility(View.VISIBLE);
        tvSubtitle.setText("保存");
        ViewGroup.LayoutParams layoutParams = gsvCreatesign.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(mcontext);
        // Integer math, so a 1080-pixel width gives 1080 * 7 / 16 = 472 pixels of height.
        layoutParams.height = DensityUtil.getScreenWidth(mcontext)*7/16;
        gsvCreatesign.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.btn_clear, R.id.iv_back, R.id.tv_subtitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                gsvCreatesign.clear();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subtitle:
                try {
                    // The file name goes into a static field, not into the result Intent, which
                    // stays empty; it is set before the save, so a failed save still changes it.
                    Constants.fileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(Constants.signaturePath);
                    // mkdirs creates any missing parent folders; its result is not checked, and
                    // save reports a failure as an IOException.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    gsvCreatesign.save(Constants.signaturePath + Constants.fileName);
                    // Code 22 is the only success signal returned to the caller.
                    setResult(22, new Intent());
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("图片保存出错");
                }
                break;
        }
    }
}
