/*
 * Custom chat attachment of data type 11. Its payload is kept in dataJson, and reading attachment
 * parses it with Gson into an untyped value.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils

import com.alibaba.fastjson.JSONObject

/**
 * 聊天评分即时通知消息
 */
class RateAppScoreTipCustomMessage(json: JSONObject? = null) : TorvalixCustomMessagePack(11, json) {
    var attachment: Any?
        get() {
            val json = dataJson?.toString() ?: ""
            var target: Any? = null
            tryCatchFinally({
                // With Any as the target, Gson builds maps, lists, strings and numbers rather than
                // a typed bean.
                target = StringUtils.gson.fromJson(json, Any::class.java)
            })
            return target
        }
        // 附件只读，赋值不生效
        set(v) {}
}
