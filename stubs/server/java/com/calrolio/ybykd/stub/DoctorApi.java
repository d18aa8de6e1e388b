/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class DoctorApi {
    private DoctorApi() {
    }

    static void register(Backend b) {
    }
}
