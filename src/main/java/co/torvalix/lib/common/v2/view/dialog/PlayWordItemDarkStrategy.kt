/*
 * Gives tone codes and colors for word items where at most one index is selected, and rebinds
 * every item only when the selection or roman visibility really changes. getTone yields -9 for all
 * items while hidden, 0 for the selected index and -1 for the rest; code 0 falls to the else
 * branch of getColorHex.
 */
package co.torvalix.lib.common.v2.view.dialog

import co.torvalix.lib.common.v2.tryCatchFinally

class PlayWordItemDarkStrategy : BaseWordItemStrategy() {

    private var previousEnabled = true

    private var enabled = true

    /**
     * -1 means nothing is selected, so every index starts at tone -1.
     */
    private var selectedIndex: Int = -1

    override fun getColorHex(index: Int): String {
        return when (index) {
            -1 -> strategy?.highlightColor ?: "#4A4A4A"
            -9 -> strategy?.pronColor ?: "#9B9B9B"
            1 -> "#FC5743"
            2 -> "#FCB643"
            3 -> "#7AC14E"
            4 -> "#43C6FC"
            else -> strategy?.textColor ?: "#FE8D49"
        }
    }

    /**
     * -1 不高亮
     * -9 不显示
     * Int 显示的声调
     */
    override fun getTone(index: Int): Int {
        return when {
            !enabled -> -9
            selectedIndex != index -> -1
            else -> 0
        }
    }

    override fun highlightWord(index: Int) {
        val previousIndex = selectedIndex
        selectedIndex = index
        if (index == previousIndex) return
        repeat(getItemCount()) { position ->
            tryCatchFinally({
                bindRomanAndWord(position)
            })
        }
    }

    override fun setRomanVisible(enabled: Boolean) {
        this.enabled = enabled
        // A repeated call with the same value returns before rebinding all items.
        if (previousEnabled == enabled) return
        previousEnabled = enabled
        repeat(getItemCount()) { position ->
            tryCatchFinally({
                bindRomanAndWord(position)
            })
        }
    }

}
