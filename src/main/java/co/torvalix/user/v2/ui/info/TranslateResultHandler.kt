/*
 * Stores each translated string in shared Compose state and flips the flag that shows the
 * translation.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.runtime.MutableState

private class TranslateResultHandler(
    private val translateText: MutableState<String>,
    private val showTrance: MutableState<Boolean>
) : (String) -> Unit {
    /**
     * The flag flips on each call, so a second result hides the translation even though its text
     * is stored.
     */
    override fun invoke(translateTextData: String) {
        translateText.value = translateTextData
        // Toggles the visibility of the translation
        showTrance.value = !showTrance.value
    }
}
