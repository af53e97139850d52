package unnamed;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.dialog.DialogPackFeedData;
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.IssueDetailNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.NetListFeedDataResponse;
import co.torvalix.lib.common.v2.bean.dialog.TopicDetailNetResponse;
import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The feed API (AppComponent's feedApiProvider / FeedApiFactory): the home feed of a language,
 * an issue's dialogs, a learning language's dialog packs, and a topic's dialogs. The list bodies
 * are JSON requests (HomeFeedRequest, IssueFeedRequest, LearnFeedRequest) built by
 * DialogFeedRepository. Also a feed row's own actions (LocalRepository): delete a read-after, pin a
 * dialog or read-after to the top of its author's page, and a dialog's privacy setting.
 */
public interface NetApi {
    @POST("v2/feed/home")
    Object getHomeFeedList(@Body RequestBody body,
            Continuation<? super NetListFeedDataResponse<FeedNetResponse>> continuation);

    @POST("v2/feed/issue")
    Object getIssueFeedList(@Body RequestBody body,
            Continuation<? super NetDataResponse<IssueDetailNetResponse>> continuation);

    @POST("v2/feed/learn")
    Object getLearnFeedList(@Body RequestBody body,
            Continuation<? super NetListFeedDataResponse<DialogPackFeedData>> continuation);

    /** A topic's detail with one page of its dialogs (TopicDialogViewModel). */
    @GET("v2/topic/{hash}/dialogs")
    Object sendFeedback(@Path("hash") String topicHash, @Query("lang") String lang, @Query("trail") String trail,
            Continuation<? super NetDataResponse<TopicDetailNetResponse>> continuation);

    @POST("v2/comment/{hash}/delete")
    Object deleteComment(@Path("hash") String hash, @Query("userHash") String userHash,
            Continuation<? super NetResponse> continuation);

    /** kind is "dialog" or "comment"; pin 1 puts the row on top, 0 takes it down. */
    @POST("v2/{kind}/{hash}/pin")
    Object pinToTop(@Path("kind") String kind, @Path("hash") String hash, @Query("pin") int pin,
            Continuation<? super NetResponse> continuation);

    @POST("v2/dialog/{hash}/setting")
    Object updateDialogSetting(@Path("hash") String hash, @Body RequestBody body,
            Continuation<? super NetResponse> continuation);
}
