package com.baidu.location;

/** Stand-in for the Baidu Location SDK's listener; the stand-in client never calls it. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
