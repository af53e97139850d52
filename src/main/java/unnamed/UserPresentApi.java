/*
 * Declares Retrofit endpoints for a user's patron summary, paying a tip in a call, point and
 * diamond balances, binding a referral code and sending a present. Each method is a suspending
 * call whose result arrives through the continuation wrapped in NetDataResponse. Any {hash}
 * segment is filled from the hash argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import okhttp3.RequestBody;

import co.torvalix.lib.common.v2.bean.common.Balance;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.PresentNetResponse;
import co.torvalix.lib.common.v2.bean.common.ReferralCodeNetResponse;
import co.torvalix.lib.common.v2.bean.common.UserAssetsNetResponse;
import co.torvalix.lib.common.v2.bean.user.PatronAmount;

import java.util.HashMap;

public interface UserPresentApi {

    @GET("v2/user/{hash}/patron/best")
    Object getPatronBest(@Path("hash") String hash, Continuation<? super NetDataResponse<PatronAmount>> continuation);

    /**
     * The params map is written as the request body by the converter configured on the Retrofit
     * instance.
     */
    @POST("v2/call/{hash}/payTip")
    Object payTip(@Path("hash") String hash, @Body HashMap<String, Object> params, Continuation<? super NetDataResponse<Balance>> continuation);

    @GET("v2/point/balance")
    Object getPointBalance(Continuation<? super NetDataResponse<UserAssetsNetResponse>> continuation);


    @GET("v2/diamond/balance")
    Object getDiamondBalance(Continuation<? super NetDataResponse<UserAssetsNetResponse>> continuation);


    /**
     * This call and sendPresent take a prebuilt RequestBody, so the caller chooses the content
     * type and encoding.
     */
    @POST("v2/user/referral/bind")
    Object referralBind(@Body RequestBody body, Continuation<? super NetDataResponse<ReferralCodeNetResponse>> continuation);


    @POST("v2/diamond/present")
    Object sendPresent(@Body RequestBody body, Continuation<? super NetDataResponse<PresentNetResponse>> continuation);


}
