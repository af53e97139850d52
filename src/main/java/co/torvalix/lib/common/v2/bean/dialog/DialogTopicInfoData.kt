/*
 * Topic hash, title and optional emoji; the creators list sits outside equals.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.util.ArrayList

data class DialogTopicInfoData(val hash: String, val title: String, val emoji: String = "") {
    var creators = ArrayList<String>()
}
