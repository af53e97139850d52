/*
 * Thin repository that passes its arguments straight to a WordApi instance. Each method forwards
 * its Continuation and returns whatever the suspend-style API call returns, with no caching or
 * transformation.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.dialog.ReviewSetList;
import co.torvalix.lib.common.v2.bean.dialog.WordRanking;

import kotlin.coroutines.Continuation;

public final class NetApiRepository {
    public final WordApi netApi;

    public NetApiRepository(WordApi netApi) {
        this.netApi = netApi;
    }

    /**
     * Forwards to getReviewSet, including the token, for a review set response.
     */
    public final Object requestWithToken(String language, String code, String token, Continuation<? super NetDataResponse<ReviewSetList>> continuation) {
        return this.netApi.getReviewSet(language, code, token, continuation);
    }

    /**
     * Forwards to getWordRanking without a token, for a list of word rankings.
     */
    public final Object request(String language, String code, Continuation<? super NetListDataResponse<WordRanking>> continuation) {
        return this.netApi.getWordRanking(language, code, continuation);
    }

}
