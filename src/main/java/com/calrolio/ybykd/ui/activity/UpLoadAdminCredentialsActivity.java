/*
 * Passes the base upload screen its title, the codes 200 to 202, and one label per code, in
 * matching order.
 */
package com.calrolio.ybykd.ui.activity;

/**
 * 上传从业资质: 200 从业资格证, 201 医师资格证(选填), 202 药师资格证(选填)
 */
public class UpLoadAdminCredentialsActivity extends BaseUpLoadActivity {

    public UpLoadAdminCredentialsActivity() {
        super("上传从业资质", new int[]{200, 201, 202}, "从业资格证", "医师资格证(选填)", "药师资格证(选填)");
    }
}
