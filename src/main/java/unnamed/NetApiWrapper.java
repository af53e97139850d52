/*
 * Sends dialog setting updates through the injected DialogSettingApi, building the request path
 * from a dialog hash. Both methods take a Kotlin Continuation and return whatever netApi.request
 * returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import co.torvalix.lib.common.v2.bean.common.NetResponse;

/**
 * API网络请求类
 */
public final class NetApiWrapper {
    public final DialogSettingApi netApi;
    
    public NetApiWrapper(DialogSettingApi netApi) {
        // A null netApi throws here, at construction, rather than on the first request.
        Intrinsics.checkNotNullParameter(netApi, "mNetApi");
        this.netApi = netApi;
    }
    
    /**
     * 将请求转发给 NetApi
     * @param requestUrl 请求地址
     * @param requestParams 请求参数（map）
     */
    public final Object request(String requestUrl, Map<String, Object> requestParams, Continuation<? super NetResponse> continuation) {
        return this.netApi.request(requestUrl, requestParams, continuation);
    }

    /**
     * 更新对话设置（隐私、标签等）
     */
    public final Object updateDialog(String dialogHash, Map<String, Object> requestParams, Continuation<? super NetResponse> continuation) {
        // The hash is put into the path as-is, so "abc" becomes "v2/dialog/abc/setting". Any slash
        // in it would add path segments.
        return request("v2/dialog/" + dialogHash + "/setting", requestParams, continuation);
    }
}
