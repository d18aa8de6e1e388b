/*
 * Holds one lazily created instance, handed out through an accessor that locks on the class.
 */
package com.calrolio.ybykd.groupmanage;

public class IMHelper {
    private static IMHelper instance;

    private IMHelper() {
    }

    public static IMHelper getInstance() {
        // Class-level locking stops concurrent first calls from building two instances.
        synchronized (IMHelper.class) {
            if (instance == null) {
                instance = new IMHelper();
            }
        }

        return instance;
    }

    private void createGroup(){
    }
}
