package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData

// Maps a caption word to the text shown for it
internal object WordTextSelector : (TorvalixDialogWordData) -> CharSequence {
    /**
     * Shows the word itself, unformatted.
     */
    override fun invoke(it: TorvalixDialogWordData): CharSequence = it.word
}
