package unnamed;

/**
 * Return codes of an FFmpeg session: 0 success, 255 cancelled, anything else failed.
 */
public final class ResultCodes {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;
    public static final int FAILED = 1;

    private ResultCodes() {
    }

    public static boolean isSuccess(int returnCode) {
        return returnCode == SUCCESS;
    }

    public static boolean isCancel(int returnCode) {
        return returnCode == CANCEL;
    }
}
