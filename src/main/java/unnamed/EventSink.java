package unnamed;

/**
 * Every callback except onReady names the relPath (the read-after's hash) it concerns.
 */
public interface EventSink {
    public abstract void onReady();

    public abstract void onWaitShareCleared(String relPath);

    public abstract void onProgress(String relPath, int download);

    public abstract void onError(String relPath);

    public abstract void onComplete(String relPath);

    public abstract void onWarning(String relPath);
}
