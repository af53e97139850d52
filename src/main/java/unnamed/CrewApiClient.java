/*
 * Turns crew-related calls into CrewApi requests. Each method either builds a fresh
 * insertion-ordered map of request fields or passes its arguments straight on. The caller's
 * Continuation is handed through unchanged, so the returned Object is whatever CrewApi returns for
 * that continuation. The client holds no state besides the CrewApi it was built with, so calls are
 * independent of one another.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.message.CrewHistory;
import co.torvalix.lib.common.v2.bean.message.CrewList;
import co.torvalix.lib.common.v2.bean.message.GHearts;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Thin wrapper that packs arguments into request maps for CrewApi and returns whatever the matching
 * CrewApi call returns.
 */
public final class CrewApiClient {
    /**
     * Set once in the constructor, where the Kotlin null check rejects a null argument.
     */
    public final CrewApi netApi;

    public CrewApiClient(CrewApi mNetApi) {
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        this.netApi = mNetApi;
    }

    public final Object acceptCrew(String lang, String crew, int accept, Continuation<? super NetResponse> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("lang", lang);
        map.put("crew", crew);
        // accept is boxed because the map holds Objects, and it goes out as an integer rather than
        // a boolean.
        map.put("accept", Boxing.boxInt(accept));
        return this.netApi.acceptCrew(map, continuation);
    }

    public final Object fetchHearts(String id, Continuation<? super NetDataResponse<GHearts>> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        // gHearts is always sent as 1, and callers cannot change it.
        map.put("gHearts", Boxing.boxInt(1));
        return this.netApi.fetchHearts(id, map, continuation);
    }

    public final Object fetchDefault(String id, Continuation<? super NetDataResponse<GHearts>> continuation) {
        // An empty map is still passed, so CrewApi always gets a non-null field map here.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        return this.netApi.fetchDefault(id, map, continuation);
    }

    public final Object fetchCrewInfo(String lang, String crew, Continuation<? super NetResponse> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("lang", lang);
        map.put("crew", crew);
        return this.netApi.fetchCrewInfo(map, continuation);
    }

    public final Object fetchByLang(String id, String lang, Continuation<? super NetDataResponse<GHearts>> continuation) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("lang", lang);
        return this.netApi.fetchByLang(id, map, continuation);
    }

    public final Object fetchWithArgs(String id, String extra, Continuation<? super NetDataResponse<CrewHistory>> continuation) {
        // No map is built here; id and extra go to CrewApi as separate arguments.
        return this.netApi.fetchWithArgs(id, extra, continuation);
    }

    public final Object fetchOrEmpty(String id, String extra, String optionalArg, Continuation<? super NetDataResponse<CrewList>> continuation) {
        // A null optionalArg is passed on as an empty string, so CrewApi never receives null here.
        return this.netApi.fetchOrEmpty(id, extra, optionalArg == null ? "" : optionalArg, continuation);
    }
}
