/*
 * Carries a notice's action settings: a fixed integer type plus optional strings and ints.
 * packMapObject flattens them into a map, and passBeanText refills them from one. packMapObject
 * leaves out empty values, so feeding its output back to passBeanText turns those fields into null
 * rather than their "" defaults. Equality and hashing look at type alone.
 */
package co.torvalix.lib.common.v2.bean.common

import android.text.TextUtils
import java.io.Serializable
import java.util.HashMap

/**
 * 健身圈通知 comment字段不为{}的 行为设置
 * **/
data class NoticeActionData(
    val type: Int//类型 0 没有/1 发表评论/2 操作dialog

) : Serializable {
    var dialog: String? = "" //dialog hash
    var comment1: String? = "" //评论ID
    var comment2: String? = "" //回复ID
    var transLang: String? = "" //翻译的语言
    var line: Int? = 0 //点击的原文段落索引，从1算起，0为全部
    var topic: String? = "" //话题
    var lang: String? = "" //练习的语言
    var user: String? = "" //用户主页
    var route: String? = "" // 路由地址
    var url: String? = "" // 页面链接
    var title: String? = ""//标题
    var icon: String? = ""//icon
    var button: String? = "" //按钮
    var tid: String? = "" //tracer roll id
    val call: String = "" //顾通
    var localFrom: Int = -1 // 其他来源 -1 没有/0 评论/1 动态   例:点赞其他来源为 健身圈新闻
    var tracer: Int = -1 //tracer来源 -1 没有/ 0 健身圈新闻/1 健身圈动态/2 个人主页
    var traceHash: String = ""//tracer来源dialhash
    var replace: Int = -1 // 0 为替换(针对前往)
    //weapp
    var jsType: Int? = -1 //  注入js的类型
    var jsParams: Any? = -1 //  注入js的参数

    /**
     * Always writes type. Each string is written only when TextUtils.isEmpty is false, so both
     * null and "" are dropped. line is written for any non-null value, including 0. call,
     * localFrom, tracer, traceHash, replace, jsType and jsParams are never written.
     */
    fun packMapObject(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["type"] = type
        if (!TextUtils.isEmpty(dialog)) {
            map["dialog"] = dialog ?: ""
        }
        if (!TextUtils.isEmpty(comment1)) {
            map["comment1"] = comment1 ?: ""
        }
        if (!TextUtils.isEmpty(comment2)) {
            map["comment2"] = comment2 ?: ""
        }
        if (!TextUtils.isEmpty(transLang)) {
            map["transLang"] = transLang ?: ""
        }
        line?.let {
            map["line"] = line ?: 0
        }
        if (!TextUtils.isEmpty(topic)) {
            map["topic"] = topic ?: ""
        }
        if (!TextUtils.isEmpty(lang)) {
            map["lang"] = lang ?: ""
        }
        if (!TextUtils.isEmpty(user)) {
            map["user"] = user ?: ""
        }
        if (!TextUtils.isEmpty(route)) {
            map["route"] = route ?: ""
        }
        if (!TextUtils.isEmpty(url)) {
            map["url"] = url ?: ""
        }
        if (!TextUtils.isEmpty(title)) {
            map["title"] = title ?: ""
        }
        if (!TextUtils.isEmpty(icon)) {
            map["icon"] = icon ?: ""
        }
        if (!TextUtils.isEmpty(button)) {
            map["button"] = button ?: ""
        }
        if (!TextUtils.isEmpty(tid)) {
            map["tid"] = tid ?: ""
        }

        return map
    }

    /**
     * Assigns every field it reads, so a missing key or a value of another type becomes null. For
     * example, a line stored as a Long gives null, because as? Int accepts only Int. type is a
     * constructor val and stays unchanged. jsType is read here even though packMapObject never
     * writes it.
     */
    fun passBeanText(mapData: HashMap<String, Any?>) {
        dialog = mapData["dialog"] as? String
        comment1 = mapData["comment1"] as? String
        comment2 = mapData["comment2"] as? String
        transLang = mapData["transLang"] as? String
        line = mapData["line"] as? Int
        topic = mapData["topic"] as? String
        lang = mapData["lang"] as? String
        user = mapData["user"] as? String
        route = mapData["route"] as? String
        url = mapData["url"] as? String
        title = mapData["title"] as? String
        icon = mapData["icon"] as? String
        button = mapData["button"] as? String
        tid = mapData["tid"] as? String
        jsType = mapData["jsType"] as? Int
    }

    /**
     * Two instances with the same type compare equal whatever their other fields hold, so a
     * HashSet keeps one per type. hashCode returns type itself to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeActionData) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

}
