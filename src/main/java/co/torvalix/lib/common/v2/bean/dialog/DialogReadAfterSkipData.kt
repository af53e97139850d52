package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import java.io.Serializable

/**
 * 对话跳转跟读参数类
 */
data class DialogReadAfterSkipData(
    val dialogHash: String,//当前对话的 hash
    val mediaLang: String,//当前对话媒体语言
    val mediaType: Int,//当前对话媒体类型
) : Serializable {

    var bkgColor: String = ""//当前对话背景色

    var recordVideoType: Boolean = false//录制模式

    var eventFlag: Boolean = false//活动参数

    /**
     * Serialized along with this class, so TorvalixDialogSentenceData must be Serializable too, or
     * writing the object throws.
     */
    var sentences: ArrayList<TorvalixDialogSentenceData> = arrayListOf()//当前句子

    var creatorUser: UserInfoNetResponse? = null//当前对话用户

    var transList: ArrayList<String> = arrayListOf()//参与语言

}
