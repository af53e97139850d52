package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetListData;
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.common.WordMining;
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData;
import co.torvalix.lib.common.v2.bean.dialog.CreateDialogData;
import co.torvalix.lib.common.v2.bean.dialog.DialogCardRecommend;
import co.torvalix.lib.common.v2.bean.dialog.DialogDetailNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.DialogPackFeedData;
import co.torvalix.lib.common.v2.bean.dialog.DialogParticipantsNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.DialogReviewListNetData;
import co.torvalix.lib.common.v2.bean.dialog.DialogUploadData;
import co.torvalix.lib.common.v2.bean.dialog.SearchDialogNetData;
import co.torvalix.lib.common.v2.bean.dialog.SearchResponseNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.SearchSuggestNetData;
import co.torvalix.lib.common.v2.bean.dialog.SearchTopicListResponse;
import co.torvalix.lib.common.v2.bean.message.TransTextNetResponse;

public interface DialogApi {

    /**
     * topicId is sent as the tagHash query parameter, along with lang and trail.
     */
    @GET("v2/tag/dialogs")
    Object fetchDialogs(@Query("tagHash") String topicId, @Query("lang") String lang, @Query("trail") String trail,
                        Continuation<? super NetListDataResponse<DialogPackFeedData>> continuation);

    /** fields: "info", "translations", "comments" joined by commas; langs / moreLangs: joined languages. */
    @GET("v2/dialog/{hash}")
    Object getDialog(@Path("hash") String hash, @Query("fields") String fields, @Query("langs") String langs,
                     @Query("moreLangs") String moreLangs,
                     Continuation<? super NetDataResponse<DialogDetailNetResponse>> continuation);

    @POST("v2/dialog/{hash}/intro")
    Object editDialogIntro(@Path("hash") String hash, @Body RequestBody body, Continuation<? super NetResponse> continuation);

    /** The dialog's intro translated into lang. */
    @GET("v2/dialog/{hash}/intro/translate")
    Object getData(@Path("hash") String hash, @Query("lang") String lang,
                   Continuation<? super NetDataResponse<TransTextNetResponse>> continuation);

    /** Dialogs recommended after this one. */
    @GET("v2/dialog/{hash}/recommend")
    Object getSummary(@Path("hash") String hash, @Query("trail") String trail,
                      Continuation<? super NetDataResponse<NetListData<DialogCardRecommend>>> continuation);

    /** Likers and patrons of the dialog. */
    @GET("v2/dialog/{hash}/participants")
    Object getDetail(@Path("hash") String hash, Continuation<? super NetDataResponse<DialogParticipantsNetResponse>> continuation);

    /** Users the dialog can be shared to in chat. */
    @GET("v2/dialog/{hash}/shareUsers")
    Object getPage(@Path("hash") String hash, @Query("trail") String trail,
                   Continuation<? super NetDataResponse<NetListData<UserInfoNetResponse>>> continuation);

    /** Tells the dialog's author that it was shared. */
    @POST("v2/dialog/{hash}/share")
    Object getAuthorInfo(@Path("hash") String hash, Continuation<? super NetResponse> continuation);

    /** The dialog's word mining (vocabulary). */
    @GET("v2/dialog/{hash}/words")
    Object getExtras(@Path("hash") String hash, Continuation<? super NetDataResponse<WordMining>> continuation);

    @POST("v2/dialog/{hash}/shareToChat")
    Object shareDialogToChat(@Path("hash") String hash, @Body RequestBody body, Continuation<? super NetResponse> continuation);

    @POST("v2/dialog/{hash}/delete")
    Object deleteDialog(@Path("hash") String hash, Continuation<? super NetResponse> continuation);

    /** status 1 likes the dialog, 0 takes the like back. */
    @POST("v2/dialog/{hash}/like")
    Object likeDialog(@Path("hash") String hash, @Query("status") int status, Continuation<? super NetResponse> continuation);

    /** Caption edits waiting for review (mode 0) or being reviewed (mode 1): DialogReviewListRequest. */
    @POST("v2/review/dialogs")
    Object fetchReviewDialogList(@Body RequestBody body, Continuation<? super DialogReviewListNetData> continuation);

    /** A reviewer's verdict on a dialog's caption edit: ReviewResultRequest. */
    @POST("v2/review/submit")
    Object submitReview(@Body RequestBody body, Continuation<? super NetResponse> continuation);

    /** A reviewer rejects a dialog's caption edit: ReviewRejectRequest. */
    @POST("v2/review/reject")
    Object rejectReview(@Body RequestBody body, Continuation<? super NetResponse> continuation);

    /** A reviewer takes (lock 1) or gives back (lock 0) a dialog's caption edit while reviewing it. */
    @POST("v2/review/{hash}/lock")
    Object setReviewLock(@Path("hash") String hash, @Query("lock") int lock, Continuation<? super NetResponse> continuation);

    /** Sends edited captions of a dialog for review: ReviewChangeData. */
    @POST("v2/dialog/{hash}/captions")
    Object submitCaptions(@Path("hash") String hash, @Body RequestBody body, Continuation<? super NetResponse> continuation);

    /** A new dialog's captions as the server keeps them (CreateDialogData: lang, accent, sentences). */
    @POST("v2/dialog/create/preview")
    Object createPreview(@Body RequestBody body, Continuation<? super NetDataResponse<CreateDialogData>> continuation);

    /** Publishes a new dialog (UploadCreateDialogRequest) whose media files were uploaded before. */
    @POST("v2/dialog/create")
    Object createDialog(@Body RequestBody body, Continuation<? super NetDataResponse<DialogUploadData>> continuation);

    /** Captions re-split from edited text ({lang, sentences, text}), keeping the old timing. */
    @POST("v2/dialog/create/sentences")
    Object editSentences(@Body RequestBody body, Continuation<? super NetDataResponse<ArrayList<TorvalixDialogSentenceData>>> continuation);

    /** Publishes a dialog cut from an imported video ({index, media, lang, mediaId, descr, sentences, tags}). */
    @POST("v2/dialog/import")
    Object importDialog(@Body RequestBody body, Continuation<? super NetDataResponse<DialogUploadData>> continuation);

    /** A play list (dialog cards of one creator): the page before prevTrail or after nextTrail, or the page holding dialogHash. */
    @GET("v2/playlist/{hash}")
    Object getPlayerList(@Path("hash") String hash, @Query("dialogHash") String dialogHash, @Query("prevTrail") String prevTrail,
                         @Query("nextTrail") String nextTrail,
                         Continuation<? super NetDataResponse<co.torvalix.lib.common.v2.bean.dialog.PlayerListAll>> continuation);

    /** Who liked the dialog, a page at a time. */
    @GET("v2/dialog/{hash}/liked")
    Object getLikedUsers(@Path("hash") String hash, @Query("trail") String trail,
                         Continuation<? super NetListDataResponse<UserInfoNetResponse>> continuation);

    /** Who gave the dialog presents, a page at a time. */
    @GET("v2/dialog/{hash}/patrons")
    Object getDialogPatrons(@Path("hash") String hash, @Query("trail") String trail,
                            Continuation<? super NetListDataResponse<co.torvalix.lib.common.v2.bean.common.PatronsUserInfoNetResponse>> continuation);

    // Search (SearchRepository): suggestions for the typed text, the first page of every kind, then one kind by page.
    @GET("v2/search/suggest")
    Object searchSuggest(@Query("text") String text,
                         Continuation<? super NetListDataResponse<SearchSuggestNetData>> continuation);

    @GET("v2/search")
    Object search(@Query("text") String text, @Query("trail") String trail,
                  Continuation<? super NetListDataResponse<SearchResponseNetResponse>> continuation);

    @GET("v2/search/users")
    Object searchUsers(@Query("text") String text, @Query("trail") String trail,
                       Continuation<? super NetListDataResponse<UserInfoNetResponse>> continuation);

    @GET("v2/search/topics")
    Object searchTopics(@Query("text") String text, @Query("trail") String trail,
                        Continuation<? super NetListDataResponse<SearchTopicListResponse>> continuation);

    @GET("v2/search/dialogs")
    Object searchDialogs(@Query("text") String text, @Query("lang") String lang, @Query("trail") String trail,
                         Continuation<? super NetListDataResponse<SearchDialogNetData>> continuation);
}
