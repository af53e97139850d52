package unnamed;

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

/**
 * Each method's last parameter receives the result of the response type in its generic bound.
 * Paths are literal and must match the server exactly.
 */
public interface CommentApi {
    @z03("v2/comment/uploadMedia")
    @ih2
    Object uploadReadAfterFile(
            @gf3("userHash") String userHash,
            @gf3("dialogHash") String dialogHash,
            @gf3("fileName") String fileName,
            @gf3("kind") int kind,
            @gf3("type") int type,
            @x23 jh2.c part,
            j80<? super NetResponse> continuation);

    /**
     * This path uses "comment" while the like endpoint uses "comments".
     */
    @z03("v2/comment/{hash}/react")
    Object reactToComment(
            @d33("hash") String hash,
            @jn Map<String, Object> body,
            j80<? super NetResponse> continuation);

    @z03("v2/comments/{commentHash}/like")
    Object likeComment(
            @d33("commentHash") String hash,
            @jn CommentRequestBody body,
            j80<? super NetResponse> continuation);

    @z03("v2/comment/{commentHash}/share")
    Object shareComment(
            @d33("commentHash") String hash,
            @jn CommentRequestBody body,
            j80<? super NetResponse> continuation);

    /**
     * Differs from postComment only by the plural path, and returns ReadAfterNetData instead of
     * CommentNetData.
     */
    @z03("v2/comments")
    Object postComments(
            @jn CommentRequestBody body,
            j80<? super NetDataResponse<ReadAfterNetData>> continuation);

    @z03("v2/comment")
    Object postComment(
            @jn CommentRequestBody body,
            j80<? super NetDataResponse<CommentNetData>> continuation);

    /**
     * Parameter names differ from their query keys: comment is sent as parentHash and token as
     * targetHash.
     */
    @nc1("v2/comment")
    Object getCommentList(
            @gf3("dialogHash") String hash,
            @gf3("mode") int mode,
            @gf3("parentHash") String comment,
            @gf3("targetHash") String token,
            @gf3("trail") String trail,
            @gf3("type") int type,
            j80<? super NetDataResponse<CommentListNetResponse>> continuation);

    @nc1("v2/comment/{commentHash}")
    Object getComment(
            @d33("commentHash") String hash,
            j80<? super NetDataResponse<CommentNetData>> continuation);

    @nc1("v2/comment/{commentHash}/reactedUsers")
    Object getReactedUsers(
            @d33("commentHash") String hash,
            @gf3("filter") String filter,
            @gf3("trail") String trail,
            j80<? super NetListDataResponse<ReactedUsers>> continuation);

    @nc1("v2/dialog/{dialogHash}/prepareReadAfter")
    Object prepareReadAfter(
            @d33("dialogHash") String d,
            j80<? super NetResponse> continuation);

    @nc1("v2/comment/{commentHash}/patrons")
    Object getCommentPatrons(
            @d33("commentHash") String hash,
            @gf3("trail") String trail,
            j80<? super NetListDataResponse<PatronsUserInfoNetResponse>> continuation);

    @nc1("v2/comment/{commentHash}/translate")
    Object translateComment(
            @d33("commentHash") String hash, @gf3("lang") String lang,
            j80<? super NetDataResponse<CommentTransNetResponse>> continuation);

    @nc1("v2/comment/{commentHash}/share/message")
    Object getReadAfterShareMessage(
            @d33("commentHash") String hash,
            j80<? super NetDataResponse<ReadAfterShareMessageNetResponse>> continuation);

    /**
     * Helpers that fill in defaults for omitted arguments. A set bit in mask makes the matching
     * argument take its default, and any non-null marker is rejected.
     */
    public abstract static class CommentApiDefaults {
        public static Object getCommentList(
                CommentApi commentApi, String dialogHash, int mode, String parentHash, String targetHash, String trail, int type,
                j80 continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCommentList");
            } else {
                // Bits 1, 2, 4, 8, 16 and 32 map to dialogHash, mode, parentHash, targetHash,
                // trail and type. Example: mask 48 sends empty trail and type 0, and keeps the
                // rest as passed.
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
                CommentApi commentApi, String userHash, String dialogHash, String fileName, int kind, int type, jh2.c part,
                j80 continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadReadAfterFile");
            } else {
                // Only bit 16 is honoured, replacing type with 2; every other argument is always
                // sent as given. Example: mask 16 with type 5 sends type 2.
                return commentApi.uploadReadAfterFile(userHash, dialogHash, fileName, kind, (mask & 16) != 0 ? 2 : type, part, continuation);
            }
        }
    }
}
