/*
 * Wraps a dataType 4 message whose dataJson holds a ChatGiftStateAttachmentData, parsed on each
 * read and serialized on write.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.tryCatch
import co.torvalix.lib.common.v2.util.StringUtils
import com.alibaba.fastjson.JSONObject

class ChatGiftStateCustomMessage(jsonObject: JSONObject? = null) :
    TorvalixCustomMessagePack(
        dataType = 4,
        jsonObject
    ) {
    var attachment: ChatGiftStateAttachmentData?
        get() = parseAttachment()
        set(value) {
            // Assigning null fails this check and leaves dataJson unchanged.
            if (value is ChatGiftStateAttachmentData) {
                dataJson =
                    JSONObject.parseObject(StringUtils.toJson(value))
            }
        }

    fun parseAttachment(): ChatGiftStateAttachmentData? {
        val data = dataJson?.toString() ?: ""
        var result: ChatGiftStateAttachmentData? = null;
        // result stays null unless parsing completes in tryCatch, and changes to a returned object
        // persist only if it is assigned back.
        tryCatch {
            result = StringUtils.gson.fromJson(
                data,
                ChatGiftStateAttachmentData::class.java
            )
        }
        return result
    }
}
