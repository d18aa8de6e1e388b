/*
 * Passes the base upload screen its title, the codes 300 and 301, and their labels, in matching
 * order.
 */
package com.calrolio.ybykd.ui.activity;

/**
 * 上传身份证: 300 身份证正面, 301 身份证反面
 */
public class UpLoadClinicIdCardActivity extends BaseUpLoadActivity {

    public UpLoadClinicIdCardActivity() {
        super("上传身份证", new int[]{300, 301}, "身份证正面", "身份证反面");
    }
}
