/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class ExpertApi {
    private ExpertApi() {
    }

    static void register(Backend b) {
    }
}
