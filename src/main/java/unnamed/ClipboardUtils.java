package unnamed;

import androidx.compose.ui.platform.ClipboardManager;

public abstract class ClipboardUtils {

    /**
     * Check if the clipboard contains text.
     *
     * @param clipboardManager the [ClipboardManager] to [hasText] in.
     * @return true if the clipboard contains non-empty text, false otherwise.
     */
    public static boolean hasText(ClipboardManager clipboardManager) {
        CharSequence text = clipboardManager.getText();
        // Null and empty text both count as no text. Whitespace-only text still returns true.
        return text != null && text.length() > 0;
    }
}
