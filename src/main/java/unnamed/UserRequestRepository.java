/*
 * Most methods here hand their string and number arguments and the continuation unchanged to the
 * matching UserCenterApi method. The liked-dialog and user-comment calls work differently. They
 * build a request object from the session's user hash, the given id and the trail. That object is
 * turned into a body with AppUrls.createJsonBodyFromObject, and the body is sent instead of
 * separate arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.UserPlayerList;
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse;
import co.torvalix.lib.common.v2.bean.user.PatronUserNetResponse;
import co.torvalix.lib.common.v2.bean.user.UserCommentListNetResponse;
import co.torvalix.lib.common.v2.bean.user.UserCommentListRequest;
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse;
import co.torvalix.lib.common.v2.bean.user.UserFeedNetResponse;
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogListNetResponse;
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogListRequest;
import co.torvalix.lib.common.v2.bean.user.UserReadAfterNetResponse;
import co.torvalix.lib.common.v2.bean.user.UserTransNetResponseNew;

import java.util.ArrayList;

/**
 * Forwards each call to UserCenterApi. The Object return and trailing Continuation follow the Kotlin
 * suspend calling convention, so a result may be a suspension marker rather than data; Kotlin callers
 * see suspend functions answering the typed response.
 */
public final class UserRequestRepository {

    /**
     * The single API every call goes through; the constructor rejects null.
     */
    public final UserCenterApi mNetApi;

    public UserRequestRepository(UserCenterApi mNetApi) {
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        this.mNetApi = mNetApi;
    }

    /**
     * Passes both strings straight through; the same shape recurs in fetchDetail, fetchHistory,
     * fetchItems, fetchRecords, fetchStatus and fetchUpdates, each calling its own endpoint.
     */
    public final Object fetchCounts(String id, String value, Continuation<? super NetListDataResponse<UserPlayerList>> continuation) {
        return this.mNetApi.getCounts(id, value, continuation);
    }

    public final Object fetchDetail(String id, String value, Continuation<? super NetListDataResponse<UserFeedNetResponse>> continuation) {
        return this.mNetApi.getDetail(id, value, continuation);
    }

    public final Object fetchHistory(String id, String value, Continuation<? super NetListDataResponse<UserTransNetResponseNew>> continuation) {
        return this.mNetApi.getHistory(id, value, continuation);
    }

    public final Object fetchItems(String id, String value, Continuation<? super NetListDataResponse<PatronUserNetResponse>> continuation) {
        return this.mNetApi.getItems(id, value, continuation);
    }

    /**
     * Like the two-string calls, with an extra count forwarded unchanged.
     */
    public final Object fetchList(String id, String value, int count, Continuation<? super NetListDataResponse<UserDialogNetResponse>> continuation) {
        return this.mNetApi.getList(id, value, count, continuation);
    }

    /**
     * The request carries the signed-in user's hash and the given id. The string
     * "trail" is added to the list passed along with the request only when trail is null or empty.
     */
    public final Object fetchLikedDialogs(String id, String trail, Continuation<? super UserLikedDialogListNetResponse> continuation) {
        // The user hash is read from the session on each call rather than kept in the repository.
        String userId = AppGlobals.Session.getUserPre().getUserHash();
        UserLikedDialogListRequest userLikedDialogListRequest = new UserLikedDialogListRequest(userId, id);
        // The trail is set on the request even when it is null or empty.
        userLikedDialogListRequest.setTrail(trail);
        ArrayList<String> arrayList = new ArrayList<>();
        // The list is the second argument to createJsonBodyFromObject; for example, trail "" gives
        // ["trail"] and trail "abc" gives an empty list.
        if (TextUtils.isEmpty(trail)) {
            arrayList.add("trail");
        }
        return this.mNetApi.getLikedDialogs(AppUrls.INSTANCE.createJsonBodyFromObject(userLikedDialogListRequest, arrayList), continuation);
    }

    /**
     * Forwards page and size as given, with no range checks here.
     */
    public final Object fetchPage(String id, String value, int page, int size, Continuation<? super NetListDataResponse<UserDialogNetResponse>> continuation) {
        return this.mNetApi.getPage(id, value, page, size, continuation);
    }

    public final Object fetchRecords(String id, String value, Continuation<? super NetListDataResponse<UserReadAfterNetResponse>> continuation) {
        return this.mNetApi.getRecords(id, value, continuation);
    }

    /**
     * fetchStatus and fetchUpdates share the response type but call different endpoints.
     */
    public final Object fetchStatus(String id, String value, Continuation<? super NetListDataResponse<UserInfoNetResponse>> continuation) {
        return this.mNetApi.getStatus(id, value, continuation);
    }

    public final Object fetchUpdates(String id, String value, Continuation<? super NetListDataResponse<UserInfoNetResponse>> continuation) {
        return this.mNetApi.getUpdates(id, value, continuation);
    }

    /**
     * Takes only an id, unlike the two-string calls around it.
     */
    public final Object fetchUser(String id, Continuation<? super NetListDataResponse<CaptainCallDataNetResponse>> continuation) {
        return this.mNetApi.getUser(id, continuation);
    }

    /**
     * Follows the same pattern as fetchLikedDialogs; the request's kind is 0.
     */
    public final Object fetchUserComments(String id, String trail, Continuation<? super UserCommentListNetResponse> continuation) {
        String userId = AppGlobals.Session.getUserPre().getUserHash();
        UserCommentListRequest userCommentListRequest = new UserCommentListRequest(userId, id, 0);
        userCommentListRequest.setTrail(trail);
        ArrayList<String> arrayList = new ArrayList<>();
        // Same list rule as the liked-dialog call; for example, a null trail gives ["trail"].
        if (TextUtils.isEmpty(trail)) {
            arrayList.add("trail");
        }
        return this.mNetApi.getUserComments(AppUrls.INSTANCE.createJsonBodyFromObject(userCommentListRequest, arrayList), continuation);
    }
}
