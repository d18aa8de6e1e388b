/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class RecordApi {
    private RecordApi() {
    }

    static void register(Backend b) {
    }
}
