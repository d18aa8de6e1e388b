/*
 * Passes the base upload screen its title, the codes 100 and 101, and their labels, in matching
 * order.
 */
package com.calrolio.ybykd.ui.activity;

/**
 * 上传诊所照片: 100 诊所照片, 101 诊所logo
 */
public class UpLoadClinicPicActivity extends BaseUpLoadActivity {

    public UpLoadClinicPicActivity() {
        super("上传诊所照片", new int[]{100, 101}, "诊所照片", "诊所logo");
    }
}
