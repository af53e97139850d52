package com.baidu.location;

/** Stand-in for the Baidu Location SDK's request options: only the setters the app calls. */
public class LocationClientOption {
    private boolean openGps;
    private boolean needAddress;
    private boolean ignoreKillProcess = true;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }
}
