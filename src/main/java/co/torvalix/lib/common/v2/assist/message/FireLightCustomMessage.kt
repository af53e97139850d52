/*
 * Wraps a dataType 31 message whose dataJson is parsed into a FireLightAttachmentData on every
 * read.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.tryCatch
import co.torvalix.lib.common.v2.util.StringUtils
import com.alibaba.fastjson.JSONObject
import unnamed.FireLightAttachmentData

class FireLightCustomMessage(jsonObject: JSONObject? = null) :
    TorvalixCustomMessagePack(
        dataType = 31,
        jsonObject
    ) {
    var attachment: FireLightAttachmentData?
        get() = parseAttachment()
        set(value) {}

    fun parseAttachment(): FireLightAttachmentData? {
        val data = dataJson?.toString() ?: ""
        var result: FireLightAttachmentData? = null;
        // Any parse that does not complete in tryCatch yields null.
        tryCatch {
            result = StringUtils.gson.fromJson(
                data,
                FireLightAttachmentData::class.java
            )
        }
        return result
    }
}
