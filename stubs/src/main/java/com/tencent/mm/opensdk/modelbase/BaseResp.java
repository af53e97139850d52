package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK response base class (the SDK is not served and WeChat is not on this
 * machine): only the members the app uses.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
