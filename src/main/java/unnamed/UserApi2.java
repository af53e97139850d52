package unnamed;

import co.torvalix.lib.common.v2.bean.common.Balance;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.PresentNetResponse;
import co.torvalix.lib.common.v2.bean.common.ReferralCodeNetResponse;
import co.torvalix.lib.common.v2.bean.common.UserAssetsNetResponse;
import co.torvalix.lib.common.v2.bean.user.PatronAmount;

import java.util.HashMap;

/**
 * Suspend-style endpoints; each result arrives through the continuation. Path placeholders such as
 * {hash} are filled from the matching parameter.
 */
public interface UserApi2 {

    @HttpGet("v2/user/{hash}/patron/best")
    Object getPatronBest(@PathParam("hash") String hash, Continuation<? super NetDataResponse<PatronAmount>> continuation);

    /**
     * The params map is sent as the request body.
     */
    @HttpPost("v2/call/{hash}/payTip")
    Object payTip(@PathParam("hash") String hash, @Body HashMap<String, Object> params, Continuation<? super NetDataResponse<Balance>> continuation);

    @HttpGet("v2/point/balance")
    Object getPointBalance(Continuation<? super NetDataResponse<UserAssetsNetResponse>> continuation);


    @HttpGet("v2/diamond/balance")
    Object getDiamondBalance(Continuation<? super NetDataResponse<UserAssetsNetResponse>> continuation);


    @HttpPost("v2/user/referral/bind")
    Object referralBind(@Body CommentRequestBody body, Continuation<? super NetDataResponse<ReferralCodeNetResponse>> continuation);


    @HttpPost("v2/diamond/present")
    Object sendPresent(@Body CommentRequestBody body, Continuation<? super NetDataResponse<PresentNetResponse>> continuation);


}
