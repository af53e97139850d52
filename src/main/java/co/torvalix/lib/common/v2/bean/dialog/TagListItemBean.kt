/*
 * Serializable tag record holding a hash, a label and an integer ctg.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class TagListItemBean(
    val hash:String,
    val label:String,
    val ctg:Int
):Serializable
