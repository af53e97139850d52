package co.torvalix.lib.common.v2.bean.dialog

import java.util.ArrayList

/**
 * 话题Feed流返回的 对话（话题）信息
 */
data class IssueFeedData(
    // 该资讯话题Hash
    var hash: String? = ""
){
    // 话题的录音对话标题
    var title:String = ""

    // 话题的描述
    var descr:String? = ""

    // 话题的背景图
    var bkg:String? = null

    // 话题的文字颜色
    var textColor:String? = null

    // 话题的录音对话语言
    var lang: String = ""

    // 回复人头像hash列表
    var replierHashes: ArrayList<String>? = arrayListOf()

    // 总回复人数
    var repliers: Int = 0
}
