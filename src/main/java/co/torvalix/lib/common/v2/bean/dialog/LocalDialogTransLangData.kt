package co.torvalix.lib.common.v2.bean.dialog

import java.util.ArrayList

/**
 * 说明：Dialog翻译pickDate数据类
 */
data class LocalDialogTransLangData(
    val langList: ArrayList<String>,
    var hasMoreLang: Boolean = false
)
