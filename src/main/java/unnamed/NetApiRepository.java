package unnamed;

public final class NetApiRepository {
    public final WordApi netApi;

    public NetApiRepository(WordApi netApi) {
        this.netApi = netApi;
    }

    /**
     * Both calls hand the continuation straight to WordApi and return its result untouched.
     */
    public final Object requestWithToken(String language, String code, String token, CoroutineContinuation continuation) {
        return this.netApi.getReviewSet(language, code, token, continuation);
    }

    public final Object request(String language, String code, CoroutineContinuation continuation) {
        return this.netApi.getWordRanking(language, code, continuation);
    }

}
