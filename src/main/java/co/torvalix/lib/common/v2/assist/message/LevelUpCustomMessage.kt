/*
 * Custom chat attachment of data type 20. The level-up payload lives in dataJson and is parsed
 * again into LevelUpAttachmentData on each read of attachment, so every read returns a new object.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils

import com.alibaba.fastjson.JSONObject

import unnamed.LevelUpAttachmentData

/**
 * 升级消息通知
 */
class LevelUpCustomMessage(json: JSONObject? = null) : TorvalixCustomMessagePack(20, json) {
    var attachment: LevelUpAttachmentData?
        get() {
            val json = dataJson?.toString() ?: ""
            var target: LevelUpAttachmentData? = null
            tryCatchFinally({
                target = StringUtils.gson.fromJson(json, LevelUpAttachmentData::class.java)
            })
            return target
        }
        // 附件只读，赋值不生效
        set(v) {}
}
