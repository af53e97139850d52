/*
 * Reads a type-62 pack's dataJson as PushCrewFailed, parsing the JSON afresh on every read of
 * attachment.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.bean.message.PushCrewFailed
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils
import com.alibaba.fastjson.JSONObject

/** Pack type 62. The user's crew application was turned down. */
class TeamFailedCustomMessage(json: JSONObject? = null) : TorvalixCustomMessagePack(62, json) {
    var attachment: PushCrewFailed?
        get() {
            // With no dataJson, an empty string is parsed.
            val json = dataJson?.toString() ?: ""
            var target: PushCrewFailed? = null
            // A parse error is logged and swallowed, returning null.
            tryCatchFinally({
                target = StringUtils.gson.fromJson(json, PushCrewFailed::class.java)
            })
            return target
        }
        set(v) {}
}
