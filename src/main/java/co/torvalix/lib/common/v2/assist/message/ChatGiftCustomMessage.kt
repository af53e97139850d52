/*
 * Wraps a dataType 3 message whose dataJson holds a ChatGiftAttachmentData, parsed on each read
 * and serialized on write.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.tryCatch
import co.torvalix.lib.common.v2.util.StringUtils
import com.alibaba.fastjson.JSONObject

class ChatGiftCustomMessage(jsonObject: JSONObject? = null) :
    TorvalixCustomMessagePack(
        dataType = 3,
        jsonObject
    ) {
    var attachment: ChatGiftAttachmentData?
        get() = parseAttachment()
        set(value) {
            // A null assignment fails this check, so it leaves dataJson unchanged.
            if (value is ChatGiftAttachmentData) {
                dataJson =
                    JSONObject.parseObject(StringUtils.toJson(value))
            }
        }

    fun parseAttachment(): ChatGiftAttachmentData? {
        val data = dataJson?.toString() ?: ""
        var result: ChatGiftAttachmentData? = null;
        // result stays null unless Gson parsing completes in tryCatch, and each read returns a new
        // object.
        tryCatch {
            result = StringUtils.gson.fromJson(
                data,
                ChatGiftAttachmentData::class.java
            )
        }
        return result
    }
}
