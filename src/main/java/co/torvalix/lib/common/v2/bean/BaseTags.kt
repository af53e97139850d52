/*
 * Contract for items that expose a display label and a language string.
 */
package co.torvalix.lib.common.v2.bean

interface BaseTags {
    /** 显示内容 */
    val label: String

    /** 语言 */
    val lang: String
}
