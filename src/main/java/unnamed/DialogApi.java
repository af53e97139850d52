package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.dialog.DialogPackFeedData;

public interface DialogApi {

    /**
     * topicId is sent as the tagHash query parameter, along with lang and trail.
     */
    @GET("v2/tag/dialogs")
    Object fetchDialogs(@Query("tagHash") String topicId, @Query("lang") String lang, @Query("trail") String trail,
                        Continuation<? super NetListDataResponse<DialogPackFeedData>> continuation);
}
