package unnamed;

import androidx.compose.ui.platform.ClipboardManager;

public abstract class ClipboardUtils {

    /**
     * Check if the clipboard contains text.
     *
     * @param $this$hasText the [ClipboardManager] to [hasText] in.
     * @return true if the clipboard contains non-empty text, false otherwise.
     */
    public static boolean hasText(ClipboardManager $this$hasText) {
        CharSequence text = $this$hasText.getText();
        // Null and empty text both count as no text. Whitespace-only text still returns true.
        return text != null && text.length() > 0;
    }
}
