package unnamed;

/**
 * Every callback except onReady and onMessage names the relPath it concerns.
 */
public interface EventSink {
    public abstract void onReady();

    public abstract void onMessage(String msg);

    public abstract void onProgress(String relPath, int download);

    public abstract void onError(String relPath);

    public abstract void onComplete(String relPath);

    public abstract void onWarning(String relPath);
}
