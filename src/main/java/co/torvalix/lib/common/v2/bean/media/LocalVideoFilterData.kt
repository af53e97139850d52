/*
 * A filter entry holding a current value, its default and a range.
 */
package co.torvalix.lib.common.v2.bean.media

data class LocalVideoFilterData(val iconRId: Int, val name: String, val filterKey: String = "") {
    var current = 0.0
    var default = 0.0
    var minRange = 0.0
    var maxRange = 1.0

    /**
     * Exact double comparison, so a fresh instance returns false because both start at 0.0.
     */
    fun changeFlag(): Boolean = current != default

}
