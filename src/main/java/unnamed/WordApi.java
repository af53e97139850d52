/*
 * Retrofit suspend endpoints for word ranking and review sets; each sends lang and trail values as
 * query parameters.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.dialog.ReviewSetList;
import co.torvalix.lib.common.v2.bean.dialog.WordRanking;

public interface WordApi {

    @GET("v2/word/ranking")
    Object getWordRanking(
            @Query("lang") String lang,
            @Query("trail") String trail,
            Continuation<? super NetListDataResponse<WordRanking>> continuation);

    @GET("v2/word/reviewSet")
    Object getReviewSet(
            @Query("lang") String lang,
            @Query("prevTrail") String prevTrail,
            @Query("nextTrail") String nextTrail,
            Continuation<? super NetDataResponse<ReviewSetList>> continuation);
}
