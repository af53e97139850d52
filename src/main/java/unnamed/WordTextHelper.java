package unnamed;

/**
 * Text of a recognized word as a caption shows it.
 */
public final class WordTextHelper {
    private WordTextHelper() {
    }

    /** The word without the spaces a transcription may leave around it. */
    public static String formatWord(String word) {
        return word.trim();
    }
}
