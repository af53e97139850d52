/*
 * Declares Retrofit endpoints for comments and for the read-after feature on dialogs. Each method
 * takes a Kotlin Continuation as its last parameter, which Retrofit treats as a suspending call
 * that delivers the parsed response. CommentApiDefaults supplies static forwarders that replace
 * the arguments flagged in a bitmask with default values before calling the interface. They refuse
 * calls that pass a non-null marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.common.PatronsUserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.common.ReactedUsers;
import co.torvalix.lib.common.v2.bean.dialog.CommentListNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData;
import co.torvalix.lib.common.v2.bean.dialog.CommentTransNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterNetData;
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareMessageNetResponse;

import java.util.Map;

public interface CommentApi {
    /**
     * Sent as a multipart form: each annotated scalar becomes a named part, and the file is the
     * MultipartBody.Part passed in as is.
     */
    @POST("v2/comment/uploadMedia")
    @Multipart
    Object uploadReadAfterFile(
            @Part("userHash") String userHash,
            @Part("dialogHash") String dialogHash,
            @Part("fileName") String fileName,
            @Part("kind") int kind,
            @Part("type") int type,
            @Part MultipartBody.Part part,
            Continuation<? super NetResponse> continuation);

    /**
     * The map becomes the request body through whichever converter the Retrofit instance was built
     * with.
     */
    @POST("v2/comment/{hash}/react")
    Object reactToComment(
            @Path("hash") String hash,
            @Body Map<String, Object> body,
            Continuation<? super NetResponse> continuation);

    /**
     * The caller builds the RequestBody, so its content type and bytes are sent unchanged. This
     * path uses the segment "comments", while the react and share routes use "comment".
     */
    @POST("v2/comments/{commentHash}/like")
    Object likeComment(
            @Path("commentHash") String hash,
            @Body RequestBody body,
            Continuation<? super NetResponse> continuation);

    @POST("v2/comment/{commentHash}/share")
    Object shareComment(
            @Path("commentHash") String hash,
            @Body RequestBody body,
            Continuation<? super NetResponse> continuation);

    /**
     * Posts to the plural path and expects ReadAfterNetData, while postComment below posts to the
     * singular path and expects CommentNetData.
     */
    @POST("v2/comments")
    Object postComments(
            @Body RequestBody body,
            Continuation<? super NetDataResponse<ReadAfterNetData>> continuation);

    @POST("v2/comment")
    Object postComment(
            @Body RequestBody body,
            Continuation<? super NetDataResponse<CommentNetData>> continuation);

    /**
     * All six values are sent as query parameters. Retrofit drops a parameter whose value is null,
     * but an empty string is still sent, with an empty value.
     */
    @GET("v2/comment")
    Object getCommentList(
            @Query("dialogHash") String hash,
            @Query("mode") int mode,
            @Query("parentHash") String comment,
            @Query("targetHash") String token,
            @Query("trail") String trail,
            @Query("type") int type,
            Continuation<? super NetDataResponse<CommentListNetResponse>> continuation);

    @GET("v2/comment/{commentHash}")
    Object getComment(
            @Path("commentHash") String hash,
            Continuation<? super NetDataResponse<CommentNetData>> continuation);

    /**
     * filter and trail are passed through as query parameters alongside the comment hash in the
     * path.
     */
    @GET("v2/comment/{commentHash}/reactedUsers")
    Object getReactedUsers(
            @Path("commentHash") String hash,
            @Query("filter") String filter,
            @Query("trail") String trail,
            Continuation<? super NetListDataResponse<ReactedUsers>> continuation);

    /**
     * A GET whose only input is the dialog hash in the path; the reply is read as a plain
     * NetResponse with no typed data.
     */
    @GET("v2/dialog/{dialogHash}/prepareReadAfter")
    Object prepareReadAfter(
            @Path("dialogHash") String dialogHash,
            Continuation<? super NetResponse> continuation);

    @GET("v2/comment/{commentHash}/patrons")
    Object getCommentPatrons(
            @Path("commentHash") String hash,
            @Query("trail") String trail,
            Continuation<? super NetListDataResponse<PatronsUserInfoNetResponse>> continuation);

    /**
     * lang is passed through as the lang query parameter.
     */
    @GET("v2/comment/{commentHash}/translate")
    Object translateComment(
            @Path("commentHash") String hash, @Query("lang") String lang,
            Continuation<? super NetDataResponse<CommentTransNetResponse>> continuation);

    @GET("v2/comment/{commentHash}/share/message")
    Object getReadAfterShareMessage(
            @Path("commentHash") String hash,
            Continuation<? super NetDataResponse<ReadAfterShareMessageNetResponse>> continuation);

    public abstract static class CommentApiDefaults {
        /**
         * Each bit of mask flags one argument after commentApi for replacement: 1 dialogHash, 2
         * mode, 4 parentHash, 8 targetHash, 16 trail, 32 type. Flagged strings become "" and
         * flagged ints become 0. Example: mask 20 (16 + 4) blanks parentHash and trail and keeps
         * the rest. Higher bits are ignored.
         */
        public static Object getCommentList(
                CommentApi commentApi, String dialogHash, int mode, String parentHash, String targetHash, String trail, int type,
                Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCommentList");
            } else {
                if ((mask & 1) != 0) {
                    dialogHash = "";
                }
                if ((mask & 2) != 0) {
                    mode = 0;
                }
                if ((mask & 4) != 0) {
                    parentHash = "";
                }
                if ((mask & 8) != 0) {
                    targetHash = "";
                }
                if ((mask & 16) != 0) {
                    trail = "";
                }
                if ((mask & 32) != 0) {
                    type = 0;
                }
                return commentApi.getCommentList(dialogHash, mode, parentHash, targetHash, trail, type, continuation);
            }
        }

        public static Object uploadReadAfterFile(
                CommentApi commentApi, String userHash, String dialogHash, String fileName, int kind, int type, MultipartBody.Part part,
                Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadReadAfterFile");
            } else {
                // Only bit 16 is checked, which matches type's fifth position: mask 16 replaces
                // type with 2, and every other argument passes through whatever the mask holds.
                return commentApi.uploadReadAfterFile(userHash, dialogHash, fileName, kind, (mask & 16) != 0 ? 2 : type, part, continuation);
            }
        }
    }
}
