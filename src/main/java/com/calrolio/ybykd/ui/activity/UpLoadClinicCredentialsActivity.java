/*
 * Passes the base upload screen its title, the codes 200 to 202, and one label per code, in
 * matching order.
 */
package com.calrolio.ybykd.ui.activity;

/**
 * 上传诊所资质: 200 营业执照, 201 执业许可证, 202 委托书(选填)
 */
public class UpLoadClinicCredentialsActivity extends BaseUpLoadActivity {

    public UpLoadClinicCredentialsActivity() {
        super("上传诊所资质", new int[]{200, 201, 202}, "营业执照", "执业许可证", "委托书(选填)");
    }
}
