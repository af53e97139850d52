/*
 * Builds request bodies for account binding and unbinding, withdrawal account setup and account
 * state, and hands them to two network APIs: UserCenterApi for account operations and AssetsNetApi
 * for withdrawals and asset lists. Each method is a Kotlin suspend call that takes a Continuation
 * and returns Object, which is either the API result or the coroutine suspension marker passed
 * back by the API. Bind requests carry the device UUID from the app preferences and the caller's
 * mode. Unbind requests carry the signed-in user's hash from the user preferences. Every request
 * body is made by AppUrls.createJsonBodyFromObject.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.config.AppConfig;
import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.common.SimpleUserHashRequest;
import co.torvalix.lib.common.v2.bean.user.BindAccountResponse;
import co.torvalix.lib.common.v2.bean.user.BindFacebookRequest;
import co.torvalix.lib.common.v2.bean.user.BindGoogleRequest;
import co.torvalix.lib.common.v2.bean.user.BindMobileRequest;
import co.torvalix.lib.common.v2.bean.user.BindWeChatRequest;
import co.torvalix.lib.common.v2.bean.user.UnbindAccountRequest;
import co.torvalix.lib.common.v2.bean.user.UserAccountNetData;
import co.torvalix.lib.common.v2.bean.user.WithdrawAccountNetResponse;
import co.torvalix.lib.common.v2.bean.user.WithdrawAccountRequest;
import co.torvalix.lib.common.v2.bean.user.WithdrawBankNetResponse;

import java.util.ArrayList;

public final class UserAccountRepository {
    /**
     * Serves hash lookup, binding, unbinding, account deletion and account state.
     */
    public final UserCenterApi netApi;
    /**
     * Serves withdrawal account setup and the asset list and summary reads.
     */
    public final AssetsNetApi assetsNetApi;

    public UserAccountRepository(UserCenterApi mNetApi, AssetsNetApi mAssetsNetApi) {
        // Both APIs are required, so a null one fails here and not at the first request.
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        Intrinsics.checkNotNullParameter(mAssetsNetApi, "mAssetsNetApi");
        this.netApi = mNetApi;
        this.assetsNetApi = mAssetsNetApi;
    }

    public final Object requestUserHash(String inputHash, Continuation<? super NetDataResponse<BindAccountResponse>> continuation) {
        // Only the given hash is sent; unlike the bind calls, no device UUID or mode is added.
        SimpleUserHashRequest simpleUserHashRequest = new SimpleUserHashRequest(inputHash);
        return this.netApi.requestUserHash(AppUrls.INSTANCE.createJsonBodyFromObject(simpleUserHashRequest), continuation);
    }

    public final Object bindGoogle(String userID, String email, String image, String name, String givenName, String familyName, int mode, Continuation<? super NetDataResponse<BindAccountResponse>> continuation) {
        BindGoogleRequest bindGoogleRequest = new BindGoogleRequest(userID, email, image, name, givenName, familyName);
        // The device UUID is read from the app preferences at call time, so each request carries
        // the current value.
        bindGoogleRequest.setUdid(AppGlobals.Session.getAppPre().getAppUUID());
        bindGoogleRequest.setMode(mode);
        return this.netApi.bindGoogle(AppUrls.INSTANCE.createJsonBodyFromObject(bindGoogleRequest), continuation);
    }

    public final Object bindFacebook(String token, int mode, Continuation<? super NetDataResponse<BindAccountResponse>> continuation) {
        BindFacebookRequest bindFacebookRequest = new BindFacebookRequest(token);
        bindFacebookRequest.setUdid(AppGlobals.Session.getAppPre().getAppUUID());
        bindFacebookRequest.setMode(mode);
        return this.netApi.bindFacebook(AppUrls.INSTANCE.createJsonBodyFromObject(bindFacebookRequest), continuation);
    }

    public final Object bindWeChat(String code, int mode, Continuation<? super NetDataResponse<BindAccountResponse>> continuation) {
        // The first argument is the numeric app type from getAppTypeCode, for example 2 when the
        // app type is CHINA.
        BindWeChatRequest bindWeChatRequest = new BindWeChatRequest(getAppTypeCode(), code);
        bindWeChatRequest.setUdid(AppGlobals.Session.getAppPre().getAppUUID());
        bindWeChatRequest.setMode(mode);
        return this.netApi.bindWeChat(AppUrls.INSTANCE.createJsonBodyFromObject(bindWeChatRequest), continuation);
    }

    public final Object bindMobile(String mobileNumber, String mobileCountry, String code, int mode, Continuation<? super NetDataResponse<BindAccountResponse>> continuation) {
        // The request takes the country first and then the number, the reverse of this method's
        // parameter order.
        BindMobileRequest bindMobileRequest = new BindMobileRequest(mobileCountry, mobileNumber, code);
        bindMobileRequest.setUdid(AppGlobals.Session.getAppPre().getAppUUID());
        bindMobileRequest.setMode(mode);
        return this.netApi.bindMobile(AppUrls.INSTANCE.createJsonBodyFromObject(bindMobileRequest), continuation);
    }

    public final Object unbindGoogleAndFacebook(Continuation<? super NetDataResponse<BindAccountResponse>> continuation) {
        // Reads the signed-in user's hash from the user preferences at call time.
        String hash = AppGlobals.Session.getUserPre().getUserHash();
        UnbindAccountRequest unbindAccountRequest = new UnbindAccountRequest(hash);
        // The provider names go to the body builder as a separate list next to the request; the
        // three unbind methods differ only in which two names they list.
        ArrayList arrayList = new ArrayList();
        arrayList.add("google");
        arrayList.add("facebook");
        return this.netApi.unbindAccounts(AppUrls.INSTANCE.createJsonBodyFromObject(unbindAccountRequest, arrayList), continuation);
    }

    public final Object unbindFacebookAndWeChat(Continuation<? super NetDataResponse<BindAccountResponse>> continuation) {
        String hash = AppGlobals.Session.getUserPre().getUserHash();
        UnbindAccountRequest unbindAccountRequest = new UnbindAccountRequest(hash);
        ArrayList arrayList = new ArrayList();
        arrayList.add("facebook");
        arrayList.add("wechat");
        return this.netApi.unbindAccounts(AppUrls.INSTANCE.createJsonBodyFromObject(unbindAccountRequest, arrayList), continuation);
    }

    public final Object unbindGoogleAndWeChat(Continuation<? super NetDataResponse<BindAccountResponse>> continuation) {
        String hash = AppGlobals.Session.getUserPre().getUserHash();
        UnbindAccountRequest unbindAccountRequest = new UnbindAccountRequest(hash);
        ArrayList arrayList = new ArrayList();
        arrayList.add("google");
        arrayList.add("wechat");
        return this.netApi.unbindAccounts(AppUrls.INSTANCE.createJsonBodyFromObject(unbindAccountRequest, arrayList), continuation);
    }

    public final Object withdrawMode6(String ownerToken, String account, Continuation<? super NetResponse> continuation) {
        // Same as withdrawMode7 except for the mode value 6 given to the request.
        WithdrawAccountRequest withdrawAccountRequest = new WithdrawAccountRequest(ownerToken, 6, account);
        return this.assetsNetApi.withdraw(AppUrls.INSTANCE.createJsonBodyFromObject(withdrawAccountRequest), continuation);
    }

    public final Object withdrawToBankCard(String ownerToken, String account, int bankno, boolean updateFlag, String name, String regNo, Continuation<? super NetResponse> continuation) {
        // Uses mode 101 and always sets the bank number, whatever updateFlag is.
        WithdrawAccountRequest withdrawAccountRequest = new WithdrawAccountRequest(ownerToken, 101, account);
        withdrawAccountRequest.setBankno(bankno);
        // When updateFlag is false, name and regNo go into the request and the extra list stays
        // empty. When it is true, they stay unset and their field names are listed instead, so
        // updateFlag true gives the list [name, regNo].
        if (!updateFlag) {
            withdrawAccountRequest.setName(name);
            withdrawAccountRequest.setRegNo(regNo);
        }
        ArrayList arrayList = new ArrayList();
        if (updateFlag) {
            arrayList.add("name");
            arrayList.add("regNo");
        }
        return this.assetsNetApi.withdraw(AppUrls.INSTANCE.createJsonBodyFromObject(withdrawAccountRequest, arrayList), continuation);
    }

    public final Object withdrawMode7(String ownerToken, String account, Continuation<? super NetResponse> continuation) {
        WithdrawAccountRequest withdrawAccountRequest = new WithdrawAccountRequest(ownerToken, 7, account);
        return this.assetsNetApi.withdraw(AppUrls.INSTANCE.createJsonBodyFromObject(withdrawAccountRequest), continuation);
    }

    public final Object deleteAccount(Continuation<? super NetDataResponse<BindAccountResponse>> continuation) {
        // Pass-through with no request body, as is fetchAccountState.
        return this.netApi.deleteAccount(continuation);
    }

    public final Object fetchAccountState(Continuation<? super NetDataResponse<UserAccountNetData>> continuation) {
        return this.netApi.fetchAccountState(continuation);
    }

    public final int getAppTypeCode() {
        // Maps the configured app type to a code: CHINA gives 2, GLOBAL gives 1, and any other
        // type gives 0.
        AppConfig.AppType appType = AppConfig.INSTANCE.getAppType();
        if (appType != AppConfig.AppType.CHINA) {
            return appType != AppConfig.AppType.GLOBAL ? 0 : 1;
        }
        return 2;
    }

    public final Object fetchAssetList(Continuation<? super NetListDataResponse<WithdrawAccountNetResponse>> continuation) {
        // Both asset reads are plain pass-throughs to AssetsNetApi with no request body.
        return this.assetsNetApi.fetchAssetList(continuation);
    }

    public final Object fetchAssetSummary(Continuation<? super NetListDataResponse<WithdrawBankNetResponse>> continuation) {
        return this.assetsNetApi.fetchAssetSummary(continuation);
    }
}
