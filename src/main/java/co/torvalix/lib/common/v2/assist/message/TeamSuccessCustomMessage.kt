/*
 * Reads a type-61 pack's dataJson as PushCrewSuccessData, parsing the JSON afresh on every read of
 * attachment.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.bean.message.PushCrewSuccessData
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils
import com.alibaba.fastjson.JSONObject

/** Pack type 61. The user was taken into a crew. */
class TeamSuccessCustomMessage(json: JSONObject? = null) : TorvalixCustomMessagePack(61, json) {
    var attachment: PushCrewSuccessData?
        get() {
            // Without dataJson, an empty string is parsed.
            val json = dataJson?.toString() ?: ""
            var target: PushCrewSuccessData? = null
            // A parse error is logged and swallowed, so the getter returns null.
            tryCatchFinally({
                target = StringUtils.gson.fromJson(json, PushCrewSuccessData::class.java)
            })
            return target
        }
        set(v) {}
}
