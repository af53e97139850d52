/*
 * Builds verification-code requests and sends them through UserCenterApi as suspending calls with
 * the caller's continuation. Checking a code sends the phone, code and nation code. Sending an SMS
 * or voice code also attaches a short token, taken from the MD5 of the session app key, API token,
 * phone and nation code.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.user.CheckMessageCodeRequest;
import co.torvalix.lib.common.v2.bean.user.MessageCodeRequest;
import co.torvalix.lib.common.v2.bean.user.TokenNetResponse;
import co.torvalix.lib.common.v2.util.CipherUtil;

public final class VerifyCodeRepository {

    public final UserCenterApi api;

    public VerifyCodeRepository(final UserCenterApi mNetApi) {
        this.api = mNetApi;
    }

    /**
     * 验证验证码
     */
    public final Object checkMessageCode(final String code, final String phone, final String nationCode, Continuation<? super NetDataResponse<TokenNetResponse>> consumer) {
        // The constructor takes phone before code, which is the reverse of this method's parameter
        // order.
        CheckMessageCodeRequest body = new CheckMessageCodeRequest(phone, code, nationCode);
        // Returns whatever the api's suspending call returns for this continuation.
        return api.checkMessageCode(AppUrls.INSTANCE.createJsonBodyFromObject(body), consumer);
    }

    /**
     * 发送验证码
     */
    public final Object sendMessageCode(final String nationCode, final String phone, final boolean uniqueNum, final Continuation<? super NetResponse> consumer) {
        // 生成tokenn
        String token;
        StringBuffer checkSpan = new StringBuffer();
        // The order of the appended parts matters; changing it gives a different digest and token.
        checkSpan.append(AppGlobals.Session.getAppPre().getAppKey())
                .append(AppGlobals.Session.getAppPre().getApiToken()).append(phone)
                .append(nationCode);
        token = CipherUtil.INSTANCE.md5Encode(checkSpan.toString());
        // The token is the last four characters of the digest. A 32-character digest gives
        // substring(28). Any digest shorter than 5 characters gives an empty token.
        if (token.length() < 5) {
            token = "";
        } else {
            token = token.substring(token.length() - 4);
        }

        MessageCodeRequest body =
                new MessageCodeRequest(phone, nationCode, token, uniqueNum ? 1 : 0);

        return api.sendMessageCode(AppUrls.INSTANCE.createJsonBodyFromObject(body), consumer);
    }

    /**
     * Builds the same token as sendMessageCode from countryCode and phoneNumber, but posts to
     * sendVoiceCode.
     */
    public final Object sendVoiceCode(final String countryCode, final String phoneNumber, final boolean unique, final Continuation<? super NetResponse> consumer) {
        // 生成tokenn
        String token;
        StringBuffer checkSpan = new StringBuffer();
        checkSpan.append(AppGlobals.Session.getAppPre().getAppKey())
                .append(AppGlobals.Session.getAppPre().getApiToken())
                .append(phoneNumber)
                .append(countryCode);
        token = CipherUtil.INSTANCE.md5Encode(checkSpan.toString());
        // Same rule as in sendMessageCode: the last four digest characters, or an empty token
        // under 5 characters.
        if (token.length() < 5) {
            token = "";
        } else {
            token = token.substring(token.length() - 4);
        }

        MessageCodeRequest body =
                new MessageCodeRequest(phoneNumber, countryCode, token, unique ? 1 : 0);

        return api.sendVoiceCode(AppUrls.INSTANCE.createJsonBodyFromObject(body), consumer);
    }

}
