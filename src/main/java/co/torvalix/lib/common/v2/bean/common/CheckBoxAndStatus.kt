/*
 * Immutable value pairing a selected index with a checked flag and text.
 */
package co.torvalix.lib.common.v2.bean.common

data class CheckBoxAndStatus(
    val index:Int,//选中的下标
    val isChecked:Boolean,//是否需要选中
    val text:String//当前的语言
)
