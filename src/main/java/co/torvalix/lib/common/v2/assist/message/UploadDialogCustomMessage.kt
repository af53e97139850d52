/*
 * Wraps an optional JSON object in a TorvalixCustomMessagePack built with the value 10, and reads
 * it back as an Attachment decoded by Gson.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils
import com.alibaba.fastjson.JSONObject
import unnamed.Attachment

@Suppress("unused")
class UploadDialogCustomMessage(dataJson: JSONObject? = null) :
    TorvalixCustomMessagePack(10, dataJson) {

    // Parsed from dataJson on every read; assignments are ignored.
    var attachment: Attachment?
        get() {
            val json = dataJson?.toString() ?: ""
            var result: Attachment? = null
            // result is only set if fromJson returns, so a failed parse leaves attachment null.
            tryCatchFinally({
                result = StringUtils.gson.fromJson(json, Attachment::class.java)
            })
            return result
        }
        set(value) {}
}
