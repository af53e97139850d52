/*
 * Custom chat attachment of data type 40 that, unlike the read-only attachments next to it, can be
 * written. The setter serializes ChatShareDialogData into dataJson, and the getter parses it back.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.bean.message.ChatShareDialogData
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils

import com.alibaba.fastjson.JSONObject

/**
 * 分享中间页消息
 */
class ShareDialogCustomMessage(json: JSONObject? = null) : TorvalixCustomMessagePack(40, json) {
    var attachment: ChatShareDialogData?
        get() {
            val json = dataJson?.toString() ?: ""
            var target: ChatShareDialogData? = null
            tryCatchFinally({
                target = StringUtils.gson.fromJson(json, ChatShareDialogData::class.java)
            })
            return target
        }
        set(v) {
            // Assigning null leaves dataJson unchanged. Because the getter rebuilds the object
            // from JSON, later changes to the assigned object are not seen.
            v?.apply {
                dataJson = JSONObject.parseObject(StringUtils.toJson(v))
            }
        }
}
