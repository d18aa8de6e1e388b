/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class RegisterApi {
    private RegisterApi() {
    }

    static void register(Backend b) {
    }
}
