package co.torvalix.lib.common.v2.assist.message

import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils

import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * Base attachment for the custom chat messages. It pairs an integer dataType with a fastjson
 * payload and, when the chat SDK asks for JSON, passes both to TorvalixMessageManager to build the
 * packed string.
 */
open class TorvalixCustomMessagePack(
    /** 数据类型 */
    val dataType: Int,
    /** 数据 */
    var dataJson: JSONObject? = null
) : MsgAttachment {


    inline fun <reified T : Any> convertData2JSON(data: Any?) {
        // Null, or a value that is not a T, is ignored and dataJson keeps its earlier content.
        if (data == null || data !is T) return
        dataJson = JSONObject.parseObject(StringUtils.toJson(data))
    }

    /**
     * Does the same parse as the subclass getters but is generic over T. reified is what lets
     * T::class.java reach Gson.
     */
    inline fun <reified T : Any> convertData4JSON(): T? {
        val json = dataJson?.toString() ?: ""
        var target: T? = null
        tryCatchFinally({
            target = StringUtils.gson.fromJson(json, T::class.java)
        })
        return target
    }

    /**
     * The send flag is not consulted, so the output depends only on dataType and dataJson.
     */
    override fun toJson(send: Boolean): String {
        return TorvalixMessageManager.buildPackJsonString(dataType, dataJson)
    }

}
