/*
 * Passes the base upload screen its title, the single code 100, and that code's label.
 */
package com.calrolio.ybykd.ui.activity;

/**
 * 上传管理员照片: 100 管理员照片
 */
public class UpLoadAdminPicActivity extends BaseUpLoadActivity {

    public UpLoadAdminPicActivity() {
        super("上传管理员照片", new int[]{100}, "管理员照片");
    }
}
