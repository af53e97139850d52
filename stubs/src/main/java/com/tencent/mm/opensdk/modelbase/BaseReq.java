package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK request base class (the SDK is not served and WeChat is not on this
 * machine): only the members the app uses.
 */
public abstract class BaseReq {
    public abstract int getType();
}
