/*
 * Tracks the clicked word indexes, any number of which can be highlighted at once in the single
 * else-branch color, and clears them whenever roman visibility changes. highlightWord rebinds only
 * the clicked position, while a visibility change rebinds every item. getTone gives -9 while
 * hidden, 0 for clicked indexes and -1 otherwise.
 */
package co.torvalix.lib.common.v2.view.dialog

import co.torvalix.lib.common.v2.tryCatchFinally

/**
 * Description: 借词 不存在高亮，只存在高亮点击；因此会引出一个 selectedIndexes
 */
class QuoteWordItemStrategy : BaseWordItemStrategy() {

    private var previousEnabled = true

    private var enabled = true

    private val selectedIndexes = ArrayList<Int>()

    override fun getColorHex(index: Int): String {
        return when (index) {
            -1 -> strategy?.highlightColor ?: "#4A4A4A"
            -9 -> strategy?.pronColor ?: "#9B9B9B"
            else -> strategy?.textColor ?: "#FE8D49"
        }
    }

    /**
     * -1 不显示
     * -9 不显示
     * Int 显示的声调
     */
    override fun getTone(index: Int): Int {
        return when {
            !enabled -> -9
            !selectedIndexes.contains(index) -> -1
            else -> 0
        }
    }

    /**
     * 被点击的才高亮；只会有一种颜色的高亮
     */
    override fun highlightWord(index: Int) {
        // Clicking the same index twice stores it twice; contains still treats it as selected.
        selectedIndexes.add(index)
        tryCatchFinally({
            bindRomanAndWord(index)
        })
    }

    override fun setRomanVisible(enabled: Boolean) {
        this.enabled = enabled
        if (previousEnabled == enabled) return
        previousEnabled = enabled
        selectedIndexes.clear()
        repeat(getItemCount()) { position ->
            tryCatchFinally({
                bindRomanAndWord(position)
            })
        }
    }

}
