package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.ActivityTracker;
import co.torvalix.lib.common.v2.bean.user.UserCommentListRequest;
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogListRequest;

import java.util.ArrayList;

/**
 * Forwards each call to NetApi3. The Object return and trailing Continuation follow the Kotlin
 * suspend calling convention, so a result may be a suspension marker rather than data.
 */
public final class UserRequestRepository {

    public final NetApi3 mNetApi;

    public UserRequestRepository(NetApi3 mNetApi) {
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        this.mNetApi = mNetApi;
    }

    public final Object fetchCounts(String id, String value, Continuation continuation) {
        return this.mNetApi.getCounts(id, value, continuation);
    }

    public final Object fetchDetail(String id, String value, Continuation continuation) {
        return this.mNetApi.getDetail(id, value, continuation);
    }

    public final Object fetchHistory(String id, String value, Continuation continuation) {
        return this.mNetApi.getHistory(id, value, continuation);
    }

    public final Object fetchItems(String id, String value, Continuation continuation) {
        return this.mNetApi.getItems(id, value, continuation);
    }

    public final Object fetchList(String id, String value, int count, Continuation continuation) {
        return this.mNetApi.getList(id, value, count, continuation);
    }

    /**
     * The request carries the current user id from ActivityTracker and the given id. The string
     * "trail" is added to the list passed along with the request only when trail is null or empty.
     */
    public final Object fetchLikedDialogs(String id, String trail, Continuation continuation) {
        String userId = ActivityTracker.Companion.getInstance().getUserId();
        UserLikedDialogListRequest userLikedDialogListRequest = new UserLikedDialogListRequest(userId, id);
        userLikedDialogListRequest.setTrail(trail);
        ArrayList arrayList = new ArrayList();
        if (TextUtils.isEmpty(trail)) {
            arrayList.add("trail");
        }
        ApiUrls apiUrls = ApiUrls.INSTANCE;
        return this.mNetApi.getLikedDialogs(apiUrls.createJsonBodyFromObject(userLikedDialogListRequest, arrayList), continuation);
    }

    public final Object fetchPage(String id, String value, int page, int size, Continuation continuation) {
        return this.mNetApi.getPage(id, value, page, size, continuation);
    }

    public final Object fetchRecords(String id, String value, Continuation continuation) {
        return this.mNetApi.getRecords(id, value, continuation);
    }

    public final Object fetchStatus(String id, String value, Continuation continuation) {
        return this.mNetApi.getStatus(id, value, continuation);
    }

    public final Object fetchUpdates(String id, String value, Continuation continuation) {
        return this.mNetApi.getUpdates(id, value, continuation);
    }

    public final Object fetchUser(String id, Continuation continuation) {
        return this.mNetApi.getUser(id, continuation);
    }

    /**
     * Follows the same pattern as fetchLikedDialogs, but the request is built with the extra
     * constructor arguments 0, 4 and null.
     */
    public final Object fetchUserComments(String id, String trail, Continuation continuation) {
        String userId = ActivityTracker.Companion.getInstance().getUserId();
        UserCommentListRequest userCommentListRequest = new UserCommentListRequest(userId, id, 0, 4, null);
        userCommentListRequest.setTrail(trail);
        ArrayList arrayList = new ArrayList();
        if (TextUtils.isEmpty(trail)) {
            arrayList.add("trail");
        }
        ApiUrls apiUrls = ApiUrls.INSTANCE;
        return this.mNetApi.getUserComments(apiUrls.createJsonBodyFromObject(userCommentListRequest, arrayList), continuation);
    }
}
