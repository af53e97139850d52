/*
 * Declares the Retrofit suspend calls for notifications. They list groups and the items in a
 * group, clear unread state for a group or a single item, react to a diamond present and read the
 * push history. Each call returns its result through the trailing Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import okhttp3.RequestBody;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.message.NotiGroups;
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItems;
import co.torvalix.lib.common.v2.bean.message.NoticeHistoryNetResponse;

/**
 * The trail, trailBefore and trailAfter strings are sent unchanged as query values. Retrofit
 * leaves out a query parameter whose value is null, so callers can pass null for one they do not
 * need. presentReact posts a prebuilt RequestBody as it is.
 */
public interface NotiApi {
    // ==========================消息==========================

    // 获取通知分组
    @GET("v2/noti/groups")
    Object getNotiGroups(Continuation<? super NetDataResponse<NotiGroups>> continuation);

    // 获取分组下的通知列表
    @GET("v2/noti/{group}/items")
    Object getNotiItems(
            @Path("group") String group,
            @Query("trail") String trail,
            Continuation<? super NetDataResponse<NotiGroupsItems>> continuation);

    // 清除通知分组的未读状态
    @POST("v2/noti/{group}/read")
    Object markGroupRead(
            @Path("group") String group,
            Continuation<? super NetResponse> continuation);

    // 清除单条通知的未读状态
    @POST("v2/noti/item/{hash}/read")
    Object markItemRead(
            @Path("hash") String hash,
            Continuation<? super NetResponse> continuation);

    // ==========================钻石==========================
    @POST("v2/diamond/present/react")
    Object presentReact(
            @Body RequestBody body,
            Continuation<? super NetResponse> continuation);

    // ==========================系统推送==========================
    // 通知历史
    @GET("v2/push/history")
    Object getPushHistory(
            @Query("trailBefore") String trailBefore,
            @Query("trailAfter") String trailAfter,
            Continuation<? super NetDataResponse<NoticeHistoryNetResponse>> continuation);
}
