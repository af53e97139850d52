package unnamed;

/**
 * Both outcomes receive the original targetText, so the caller can match the reply to its request.
 */
public interface TextResultCallback {

    void onError(String targetText);

    void onResult(String answerText, String answerCode, String targetText);

}
