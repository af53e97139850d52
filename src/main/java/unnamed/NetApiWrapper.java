package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * API网络请求类
 */
public final class NetApiWrapper {
    public final NetApi netApi;
    
    public NetApiWrapper(NetApi netApi) {
        Intrinsics.checkNotNullParameter(netApi, "mNetApi");
        this.netApi = netApi;
    }
    
    /**
     * 将请求转发给 NetApi
     * @param requestUrl 请求地址
     * @param requestParams 请求参数（map）
     */
    public final Object request(String requestUrl, Map requestParams, SuspendContinuation continuation) {
        return this.netApi.request(requestUrl, requestParams, continuation);
    }
}
