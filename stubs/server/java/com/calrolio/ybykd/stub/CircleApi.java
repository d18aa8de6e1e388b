/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class CircleApi {
    private CircleApi() {
    }

    static void register(Backend b) {
    }
}
