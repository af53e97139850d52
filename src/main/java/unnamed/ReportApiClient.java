/*
 * Builds request bodies for call reports, ratings, pricing, refunds and translation, and sends
 * them through ReportNetApi; one call goes to MainApi instead. Most methods pack their arguments
 * into a fresh insertion-ordered map keyed by the server field names, while the query-style
 * methods pass their arguments straight through. The caller's Continuation is handed on unchanged,
 * and the returned Object is whatever the underlying API returns. The client keeps no state
 * besides the two APIs.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.message.EvaluateKeywords;
import co.torvalix.lib.common.v2.bean.message.KeyLabel;
import co.torvalix.lib.common.v2.bean.message.Translations;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportApiClient {
    public final ReportNetApi netApi;

    public final MainApi mainApi;

    public ReportApiClient(ReportNetApi mNetApi, MainApi mMainApi) {
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        Intrinsics.checkNotNullParameter(mMainApi, "mMainApi");
        this.netApi = mNetApi;
        this.mainApi = mMainApi;
    }

    /**
     * Each list is added only when it is non-empty, so a call where every list is empty sends an
     * empty map. The lists must not be null, since size() is called on each. Some key names differ
     * from the parameter names: faces goes under face and errors under error.
     */
    public final Object uploadCallStats(String id, List captions, List netQualityLocal, List netQualityRemote, List netKind, List connState, List audioRoute, List faces, List errors, List recognized, Continuation<? super NetResponse> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (captions.size() > 0) {
            map.put("captionList", captions);
        }
        if (netQualityLocal.size() > 0) {
            map.put("netQualityLocal", netQualityLocal);
        }
        if (netQualityRemote.size() > 0) {
            map.put("netQualityRemote", netQualityRemote);
        }
        if (netKind.size() > 0) {
            map.put("netKind", netKind);
        }
        if (connState.size() > 0) {
            map.put("connState", connState);
        }
        if (audioRoute.size() > 0) {
            map.put("audioRoute", audioRoute);
        }
        if (faces.size() > 0) {
            map.put("face", faces);
        }
        if (errors.size() > 0) {
            map.put("error", errors);
        }
        if (recognized.size() > 0) {
            map.put("recognizedList", recognized);
        }
        return this.netApi.uploadCallStats(id, map, continuation);
    }

    public final Object submitLikes(String id, int likes, List keywords, String message, Continuation<? super NetResponse> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Unlike uploadCallStats, every field is sent whatever its value, including an empty
        // keywords list or a null message.
        map.put("likes", Boxing.boxInt(likes));
        map.put("keywords", keywords);
        map.put("message", message);
        return this.netApi.submitLikes(id, map, continuation);
    }

    public final Object submitRating(String id, int rate, String message, Continuation<? super NetResponse> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("rate", Boxing.boxInt(rate));
        map.put("message", message);
        return this.netApi.submitRating(id, map, continuation);
    }

    public final Object submitPrice(String lang, long price, int freeFirstCall, Continuation<? super NetResponse> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("lang", lang);
        // price is boxed as a Long and freeFirstCall as an Integer, so the two numbers keep
        // different widths in the body.
        map.put("price", Boxing.boxLong(price));
        map.put("freeFirstCall", Boxing.boxInt(freeFirstCall));
        return this.netApi.submitPrice(map, continuation);
    }

    public final Object submitWish(String id, Continuation<? super NetResponse> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        // All three fields are fixed, so the id is the only input.
        map.put("wish", Boxing.boxInt(0));
        map.put("wishMsg", "");
        map.put("available", Boxing.boxInt(1));
        return this.netApi.submitWish(id, map, continuation);
    }

    public final Object submitRefund(String id, KeyLabel reason, boolean refund, Continuation<? super NetResponse> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        // The reason is split into its key and its label, so reason must not be null.
        map.put("reasonKey", reason.getKey());
        map.put("reasonMsg", reason.getLabel());
        // The boolean is sent as a number: true becomes 1 and false becomes 0.
        map.put("refund", Boxing.boxInt(refund ? 1 : 0));
        return this.netApi.submitRefund(id, map, continuation);
    }

    public final Object translateTexts(List texts, String langTo, Continuation<? super NetDataResponse<Translations>> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        // texts goes out as the list given, with no check for an empty list.
        map.put("texts", texts);
        map.put("langTo", langTo);
        return this.netApi.translateTexts(map, continuation);
    }

    public final Object reportOrderTrail(String id, String orderHash, String lang, String callerHash, String trail, Continuation<? super NetResponse> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("orderHash", orderHash);
        map.put("lang", lang);
        map.put("callerHash", callerHash);
        map.put("trail", trail);
        return this.netApi.reportOrderTrail(id, map, continuation);
    }

    /**
     * Passes its arguments to ReportNetApi unchanged, as do fetchRecord, fetchCount and
     * fetchTopics.
     */
    public final Object queryStatus(String id, String value, Continuation<? super NetResponse> continuation) {
        return this.netApi.queryStatus(id, value, continuation);
    }

    public final Object fetchRecord(String id, String value, String extra, Continuation<? super NetResponse> continuation) {
        return this.netApi.fetchRecord(id, value, extra, continuation);
    }

    public final Object fetchCount(String id, int count, Continuation<? super NetResponse> continuation) {
        return this.netApi.fetchCount(id, count, continuation);
    }

    public final Object fetchTopics(Continuation<? super NetDataResponse<EvaluateKeywords>> continuation) {
        return this.netApi.fetchTopics(continuation);
    }

    /**
     * The only call routed to MainApi; its Continuation is untyped.
     */
    public final Object fetchMainInfo(Continuation continuation) {
        return this.mainApi.fetchMainInfo(continuation);
    }
}
