/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class HealthInfoApi {
    private HealthInfoApi() {
    }

    static void register(Backend b) {
    }
}
