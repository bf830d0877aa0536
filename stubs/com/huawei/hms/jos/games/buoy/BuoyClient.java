// Stand-in (stubs/) for HUAWEI Games' floating buoy: it only keeps whether it is shown.
package com.huawei.hms.jos.games.buoy;

public class BuoyClient {

    private boolean shown;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }

    public boolean isFloatWindowShown() {
        return shown;
    }
}
