package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the Baidu Location SDK's client (native, China-only service). There is no Baidu
 * location service here: start() finds no position, so no listener is ever called.
 */
public class LocationClient {
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        this.locOption = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
