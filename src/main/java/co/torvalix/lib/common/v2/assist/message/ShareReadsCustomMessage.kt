/*
 * Maps a type-41 pack's dataJson to and from ChatShareReadsData: each read parses the JSON afresh,
 * and a write replaces dataJson with the value's JSON.
 */
package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.bean.message.ChatShareReadsData
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils
import com.alibaba.fastjson.JSONObject

/** Pack type 41: a read-after shared into a chat. */
class ShareReadsCustomMessage(json: JSONObject? = null) : TorvalixCustomMessagePack(41, json) {
    var attachment: ChatShareReadsData?
        get() {
            val json = dataJson?.toString() ?: ""
            var target: ChatShareReadsData? = null
            // A parse failure is logged and swallowed, leaving null.
            tryCatchFinally({
                target = StringUtils.gson.fromJson(json, ChatShareReadsData::class.java)
            })
            return target
        }
        set(v) {
            // A null value leaves dataJson unchanged.
            v?.apply {
                dataJson = JSONObject.parseObject(StringUtils.toJson(v))
            }
        }
}
