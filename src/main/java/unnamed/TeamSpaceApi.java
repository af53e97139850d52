/*
 * Retrofit interface for team-space, translation, blocking, gift-claim and message-recall
 * endpoints. Each method is a suspend function in compiled form: the trailing Continuation
 * receives the parsed response, and the Object return is either that result or the coroutine
 * suspension marker. The user hash fills the path segment, and JSON payloads are passed as
 * prebuilt RequestBody objects.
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
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.message.ChatTeamSpaceNetResponse;
import co.torvalix.lib.common.v2.bean.message.ClaimGiftNetResponse;
import co.torvalix.lib.common.v2.bean.message.TeamSpaceMemberUserNetResponse;
import co.torvalix.lib.common.v2.bean.message.TeamSpaceNetResponse;
import co.torvalix.lib.common.v2.bean.message.TransTextNetResponse;

public interface TeamSpaceApi {

    @GET("v2/user/spaces")
    Object getSpaces(Continuation<? super NetListDataResponse<ChatTeamSpaceNetResponse>> continuation);

    /**
     * lang is sent as a query parameter, and Retrofit omits a null query value from the URL.
     */
    @GET("v2/user/{userHash}/space")
    Object getSpace(@Path("userHash") String userHash, @Query("lang") String lang, Continuation<? super NetDataResponse<TeamSpaceNetResponse>> continuation);

    /**
     * Members and mention candidates both arrive as list responses; trail is sent as a query
     * parameter and is left out when null.
     */
    @GET("v2/user/{userHash}/space/members")
    Object getSpaceMembers(@Path("userHash") String userHash, @Query("trail") String trail, Continuation<? super NetListDataResponse<TeamSpaceMemberUserNetResponse>> continuation);

    @GET("v2/user/{userHash}/space/usersToMention")
    Object getUsersToMention(@Path("userHash") String userHash, @Query("trail") String trail, Continuation<? super NetListDataResponse<UserInfoNetResponse>> continuation);

    @POST("v2/user/{userHash}/space/setting")
    Object updateSpaceSetting(@Path("userHash") String userHash, @Body RequestBody requestBody, Continuation<? super NetResponse> continuation);

    /**
     * The invite has no body, so the path's user hash is the only input.
     */
    @POST("v2/user/{userHash}/space/invite")
    Object inviteToSpace(@Path("userHash") String userHash, Continuation<? super NetResponse> continuation);

    @POST("v2/translate")
    Object translateText(@Body RequestBody requestBody, Continuation<? super NetDataResponse<TransTextNetResponse>> continuation);

    @POST("v2/user/{userHash}/block")
    Object blockUser(@Path("userHash") String userHash, @Body RequestBody requestBody, Continuation<? super NetResponse> continuation);

    /**
     * This claim result is its own ClaimGiftNetResponse type and not a wrapped data response.
     */
    @POST("v2/diamond/claim")
    Object claimDiamondGift(@Body RequestBody requestBody, Continuation<? super ClaimGiftNetResponse> continuation);

    @POST("v2/user/chat/recall")
    Object recallChatMessage(@Body RequestBody requestBody, Continuation<? super NetResponse> continuation);
}
