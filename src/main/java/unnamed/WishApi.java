/*
 * Adapts call and wish operations onto a LiveApi instance and turns loose parameters into the
 * field maps LiveApi expects. Each method takes a Continuation and returns LiveApi's result
 * unchanged, so from Kotlin it behaves as a suspend function.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import co.torvalix.lib.common.v2.bean.message.RtcInitInfo;
import co.torvalix.lib.common.v2.bean.message.CallStopReason;
import co.torvalix.lib.common.v2.bean.message.UserCallInfo;
import co.torvalix.lib.common.v2.bean.message.CallApplyInfo;
import co.torvalix.lib.common.v2.bean.message.CallHash;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Thin wrapper over LiveApi. Only updateWish and saveDailyReminder build a request body. The other
 * methods pass their arguments through unchanged.
 */
public final class WishApi {
    /**
     * Set once in the constructor, which rejects null, so each method calls it without a check.
     */
    public final LiveApi mNetApi;

    public WishApi(LiveApi mNetApi) {
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        this.mNetApi = mNetApi;
    }

    public final Object updateWish(String id, int wishId, String wishMsg, int privacy, String lang, int units, int points, Continuation<? super NetDataResponse<CallHash>> continuation) {
        // LinkedHashMap keeps insertion order, so the fields are iterated as lang, units, points,
        // wishId, wishMsg, privacy.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("lang", lang);
        // Ints are boxed through Kotlin's Boxing helper because the map holds Object values.
        map.put("units", Boxing.boxInt(units));
        map.put("points", Boxing.boxInt(points));
        map.put("wishId", Boxing.boxInt(wishId));
        map.put("wishMsg", wishMsg);
        // String fields such as lang and wishMsg are stored as given, so a null reaches LiveApi as
        // a null value in the map.
        map.put("privacy", Boxing.boxInt(privacy));
        // id goes to LiveApi as a separate argument and is not part of the body map.
        return this.mNetApi.updateWish(id, map, continuation);
    }

    public final Object saveDailyReminder(int isEveryday, long nextStandbyAt, String lang, Continuation<? super NetResponse> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        // isEveryday is an int flag rather than a boolean and is passed on as a boxed Integer.
        map.put("isEveryday", Boxing.boxInt(isEveryday));
        // nextStandbyAt is boxed as a Long, unlike the int fields, so its full 64-bit value is
        // kept.
        map.put("nextStandbyAt", Boxing.boxLong(nextStandbyAt));
        map.put("lang", lang);
        return this.mNetApi.saveDailyReminder(map, continuation);
    }

    public final Object requestWithIds(String id, String otherId, Continuation<? super NetDataResponse<CallApplyInfo>> continuation) {
        return this.mNetApi.requestWithIds(id, otherId, continuation);
    }

    public final Object fetchByKey(String key, Continuation<? super NetResponse> continuation) {
        return this.mNetApi.fetchByKey(key, continuation);
    }

    public final Object postWithParams(String id, Map params, Continuation<? super NetResponse> continuation) {
        return this.mNetApi.postWithParams(id, params, continuation);
    }

    public final Object fetchById(String id, Continuation<? super NetDataResponse<UserCallInfo>> continuation) {
        return this.mNetApi.fetchById(id, continuation);
    }

    public final Object fetchAll(Continuation<? super NetDataResponse<CallStopReason>> continuation) {
        return this.mNetApi.fetchAll(continuation);
    }

    public final Object deleteById(String id, Continuation<? super NetResponse> continuation) {
        return this.mNetApi.deleteById(id, continuation);
    }

    public final Object loadById(String id, Continuation<? super NetResponse> continuation) {
        return this.mNetApi.loadById(id, continuation);
    }

    public final Object updateWithTwoKeys(String key, String otherKey, Continuation<? super NetDataResponse<RtcInitInfo>> continuation) {
        return this.mNetApi.updateWithTwoKeys(key, otherKey, continuation);
    }
}
