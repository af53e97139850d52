/*
 * Custom chat attachment of data type 30. Its payload stays in dataJson and is parsed into
 * FireQuenchAttachmentData each time attachment is read.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils

import com.alibaba.fastjson.JSONObject

import unnamed.FireQuenchAttachmentData

/**
 * 点燃/熄灭
 */
class FireQuenchCustomMessage(json: JSONObject? = null) : TorvalixCustomMessagePack(30, json) {
    var attachment: FireQuenchAttachmentData?
        get() {
            val json = dataJson?.toString() ?: ""
            // Stays null unless the fromJson assignment inside tryCatchFinally completes, so a
            // payload that cannot be read gives a null attachment.
            var target: FireQuenchAttachmentData? = null
            tryCatchFinally({
                target = StringUtils.gson.fromJson(json, FireQuenchAttachmentData::class.java)
            })
            return target
        }
        // 附件只读，赋值不生效
        set(v) {}
}
