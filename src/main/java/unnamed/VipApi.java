/*
 * Retrofit endpoints for VIP and call-limit actions, declared as Kotlin suspend functions. Each
 * takes a Continuation as its last parameter and returns Object, which is the suspend-function
 * form as seen from Java.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.user.RequestAliPayParams;

import java.util.Map;

public interface VipApi {
    @GET("clear_cc")
    Object clearCc(@Query("user") String user, Continuation<? super NetResponse> continuation);

    @POST("api/openvip")
    Object openVip(@Body Map<String, Object> params, Continuation<? super NetResponse> continuation);

    @GET("clearCallLimit")
    Object clearCallLimit(@Query("hash") String hash, Continuation<? super NetResponse> continuation);

    @GET("v2/user/{hash}/call/clear")
    Object clearUserCall(@Path("hash") String hash, Continuation<? super NetResponse> continuation);

    @GET("v2/point/create")
    Object createPoint(@Query("user") String user, @Query("amount") int amount, Continuation<? super NetResponse> continuation);

    /**
     * The Alipay signing link for a VIP plan of the given type (VipRepository); the page is opened
     * in the browser.
     */
    @GET("v2/vip/alipay")
    Object requestAlipayParameters(@Query("type") String type, Continuation<? super NetDataResponse<RequestAliPayParams>> continuation);
}
