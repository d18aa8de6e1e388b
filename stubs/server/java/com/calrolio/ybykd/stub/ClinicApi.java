/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class ClinicApi {
    private ClinicApi() {
    }

    static void register(Backend b) {
    }
}
