/*
 * Passes each selected language string to the fragment's view model through setLanguage.
 */
package co.torvalix.lib.common.v2.ui.fragment.youtube

/**
 * YoutubeClipVideoFragment 中语言选择回调的处理器
 */
class LanguageSelectionHandler(
    private val fragment: YoutubeClipVideoFragment
) : (String) -> Unit {

    override fun invoke(lang: String) {
        fragment.viewModel.setLanguage(lang)
    }
}
