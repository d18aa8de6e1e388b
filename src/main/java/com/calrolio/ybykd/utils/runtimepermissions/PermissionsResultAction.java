/*
 * Hooks the caller supplies for when every permission is granted and for when one permission is
 * denied.
 */
package com.calrolio.ybykd.utils.runtimepermissions;

/**
 * 权限申请结果回调
 */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
