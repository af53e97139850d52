/*
 * Serializable holder for one dialogHash; transMap is declared in the body, so it starts empty and
 * equals ignores it.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

/**
 * 申请翻译的数据
 */
data class TranslationUpdateSkipData(val dialogHash: String) : Serializable {

    val transMap = HashMap<String, HashMap<Int, DialogSentenceTransData>>()
}
