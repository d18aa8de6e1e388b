/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class PlanApi {
    private PlanApi() {
    }

    static void register(Backend b) {
    }
}
