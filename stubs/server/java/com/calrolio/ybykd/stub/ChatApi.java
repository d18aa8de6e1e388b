/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class ChatApi {
    private ChatApi() {
    }

    static void register(Backend b) {
    }
}
