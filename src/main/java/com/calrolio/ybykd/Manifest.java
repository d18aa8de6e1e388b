/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.calrolio.ybykd;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.calrolio.ybykd.permission.JPUSH_MESSAGE";
    }
}
