/* Part of the backend stand-in: the paths of <area>. */
package com.calrolio.ybykd.stub;

final class SettingsApi {
    private SettingsApi() {
    }

    static void register(Backend b) {
    }
}
