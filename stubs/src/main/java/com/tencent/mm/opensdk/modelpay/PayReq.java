package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat OpenSDK pay request (the SDK is not served and WeChat is not on this
 * machine): the order fields the app fills in from the server's pay order. Sending it pays nothing.
 */
public class PayReq extends BaseReq {
    /** The request type WeChat gives pay requests; its answer comes back with the same type. */
    public static final int TYPE_PAY = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return TYPE_PAY;
    }
}
