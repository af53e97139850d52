/*
 * Exposes user-related network calls as methods that take a Continuation. Each method passes it to
 * UserApi or CommonApi and returns the API's result unchanged. Field lists become a request
 * parameter through FieldsRequestBuilder, and the follow request is turned into a JSON body
 * through AppUrls. Each static $default variant fills in a default field list when its mask bit
 * marks properties as omitted, and then calls the regular method.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import co.torvalix.lib.common.v2.bean.common.LanguageLevelDetailData;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.common.UserDetailInfoResponse;
import co.torvalix.lib.common.v2.bean.common.UserFollowRequest;

import java.util.ArrayList;

public final class UserRepository {
  public final UserApi netApi;
  public final CommonApi commonApi;
  public static final Companion Companion = new Companion(null);

  /**
   * A null API throws at once, and the error message names mNetApi or mCommonApi.
   */
  public UserRepository(UserApi netApi, CommonApi commonApi) {
    super();
    Intrinsics.checkParameterIsNotNull(netApi, "mNetApi");
    Intrinsics.checkParameterIsNotNull(commonApi, "mCommonApi");
    this.netApi = netApi;
    this.commonApi = commonApi;
  }

  /**
   * Wraps status in a UserFollowRequest, turns it into a JSON body and passes it to followUser
   * with userName; status is not checked here.
   */
  public final Object followUser(String userName, int status, Continuation<? super NetResponse> continuation) {
    UserFollowRequest request = new UserFollowRequest(status);
    return this.netApi.followUser(userName,
        AppUrls.INSTANCE.createJsonBodyFromObject(request),
        continuation);
  }

  /**
   * Makes the same getUser call as fetchUserInfo; the two differ only in the default field lists
   * of their $default variants.
   */
  public final Object fetchUserDetails(ArrayList<String> properties, Continuation<? super NetDataResponse<UserDetailInfoResponse>> continuation) {
    return this.commonApi.getUser(
        FieldsRequestBuilder.INSTANCE.build(properties),
        continuation);
  }

  public static Object fetchUserDetails$default(UserRepository userRepository, ArrayList<String> properties, Continuation<? super NetDataResponse<UserDetailInfoResponse>> continuation, int mask, Object object) {
    // Bit 0 marks properties as omitted, which selects the five-field default list.
    if ((mask & 1) != 0) {
      properties = CollectionsKt.arrayListOf(new String[]{"info", "stat", "asset", "captain", "crew"});
    }

    return userRepository.fetchUserDetails(properties, continuation);
  }

  public final Object fetchUserInfo(ArrayList<String> properties, Continuation<? super NetDataResponse<UserDetailInfoResponse>> continuation) {
    return this.commonApi.getUser(
        FieldsRequestBuilder.INSTANCE.build(properties),
        continuation);
  }

  public static Object fetchUserInfo$default(UserRepository userRepository, ArrayList<String> properties, Continuation<? super NetDataResponse<UserDetailInfoResponse>> continuation, int mask, Object object) {
    if ((mask & 1) != 0) {
      // When properties is omitted, only "info" is requested.
      properties = CollectionsKt.arrayListOf(new String[]{"info"});
    }

    return userRepository.fetchUserInfo(properties, continuation);
  }

  public final Object fetchUserFields(String userName, ArrayList<String> properties, Continuation<? super NetDataResponse<UserDetailInfoResponse>> continuation) {
    return this.commonApi.getUserByName(userName,
        FieldsRequestBuilder.INSTANCE.build(properties),
        continuation);
  }

  public static Object fetchUserFields$default(UserRepository userRepository, String userName, ArrayList<String> properties, Continuation<? super NetDataResponse<UserDetailInfoResponse>> continuation, int mask, Object object) {
    // properties is the second parameter, so bit 1 (value 2) marks it as omitted; this default
    // leaves out "asset" compared with fetchUserDetails$default.
    if ((mask & 2) != 0) {
      properties = CollectionsKt.arrayListOf(new String[]{"info", "stat", "captain", "crew"});
    }

    return userRepository.fetchUserFields(userName, properties, continuation);
  }

  /**
   * Passes userName and pageType to getUserPage and returns the LanguageLevelDetailData response
   * unchanged.
   */
  public final Object fetchUserPage(String userName, String pageType, Continuation<? super NetDataResponse<LanguageLevelDetailData>> continuation) {
    return this.commonApi.getUserPage(userName, pageType, continuation);
  }

  public final Object fetchCurrentUser(Continuation<? super NetDataResponse<UserDetailInfoResponse>> continuation) {
    return this.commonApi.getCurrentUser(continuation);
  }

  /**
   * Has no members; the marker constructor only delegates to the no-argument one.
   */
  public static final class Companion {
    public Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
