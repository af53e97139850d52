package co.torvalix.stubs.server;

/**
 * Local backend (stand-in for the app's own API servers): an answer with a non-zero errCode.
 * An endpoint throws it; the server turns it into the envelope {errCode, errMsg, data: null}.
 */
public class ApiError extends RuntimeException {
    public final int errCode;

    public ApiError(int errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
    }
}
