/*
 * Reads a type-51 pack's dataJson as TeamGiftAttachmentData, which declares no fields, so a
 * successful parse yields an empty marker object.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils
import com.alibaba.fastjson.JSONObject

/** Pack type 51. A present sent in a crew space. */
class TeamGiftCustomMessage(json: JSONObject? = null) : TorvalixCustomMessagePack(51, json) {
    var attachment: TeamGiftAttachmentData?
        get() {
            val json = dataJson?.toString() ?: ""
            var target: TeamGiftAttachmentData? = null
            // A parse error is logged and swallowed, returning null.
            tryCatchFinally({
                target = StringUtils.gson.fromJson(json, TeamGiftAttachmentData::class.java)
            })
            return target
        }
        set(v) {}
}
