/*
 * Holds a contributed diamond count as an Int, which is zero when not given.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class AssetContributeData(
    /**
     * 贡献钻石数
     */
    val diamonds: Int = 0
)
