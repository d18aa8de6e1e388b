package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;

/**
 * 注册协议: extra "type" 为 1 时显示诚信条款
 */
public class AgreementRegisterContentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreementregistercontent);
        if (getIntent().getIntExtra("type", 0) == 1) {
            tvTitle.setText("诚信条款");
            tvContent.setText("一、注册诊所须如实填写诊所名称、地址、电话,并上传真实有效的诊所照片、营业执照、执业许可证及法人身份证。\n"
                    + "二、管理员须如实填写姓名、身份证号、联系方式,并上传本人照片、身份证及从业资格证。\n"
                    + "三、所提交的资料如有虚假,平台有权停用该诊所及其全部帐号。\n"
                    + "四、诊所及医生在平台上的诊疗、售药行为须遵守国家相关法律法规。");
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }
}
