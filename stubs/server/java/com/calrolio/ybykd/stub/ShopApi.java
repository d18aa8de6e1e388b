/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class ShopApi {
    private ShopApi() {
    }

    static void register(Backend b) {
    }
}
