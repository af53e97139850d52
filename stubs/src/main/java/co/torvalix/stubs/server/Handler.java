package co.torvalix.stubs.server;

/**
 * Local backend: one endpoint. Returns the envelope's data (any object Gson can write, null for none),
 * or throws {@link ApiError} for an error answer.
 */
public interface Handler {
    Object handle(Call call) throws Exception;
}
