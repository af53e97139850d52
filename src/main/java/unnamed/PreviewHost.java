package unnamed;

/**
 * Host of the dialog preview's sentence list (the preview fragment or its activity): a sentence
 * was picked, so the media plays from start to end (milliseconds on the whole preview's timeline).
 */
public interface PreviewHost {
    void onProgress(long start, long end);
}
