package unnamed;

import java.util.Map;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.user.UserVipValidate;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Checks a store purchase (a VIP subscription) with the server. The body carries channel, receipt,
 * google_order_id and type (PurchaseVerifier); the answer says whether the user is VIP now or the
 * check is still waiting.
 */
public interface PurchaseApi {
    @POST("v2/vip/verify")
    Object verify(@Body Map<String, Object> params, Continuation<? super NetDataResponse<UserVipValidate>> continuation);
}
