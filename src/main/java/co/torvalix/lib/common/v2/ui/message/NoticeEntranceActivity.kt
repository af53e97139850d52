/*
 * Pass-through screen opened from a notification: it pulls the notified IM message out of the
 * intent extras and turns it into notice action data. It then records a tracking event, passes the
 * data to handleNoticeAction and finishes at once. verifyExtras fills the data field that onCreate
 * reads, so it must run before the tracking and handling calls.
 */
package co.torvalix.lib.common.v2.ui.message

import co.torvalix.lib.common.v2.assist.AppEventUtils

import android.os.Bundle
import android.text.TextUtils
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.assist.message.TorvalixMessageManager
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.message.NoticeMessageSessionData
import co.torvalix.lib.common.v2.ui.common.TorvalixExternalActionActivity
import co.torvalix.lib.common.v2.util.StringUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONArray

/**
 * 消息的打开中转页面
 */
class NoticeEntranceActivity : TorvalixExternalActionActivity() {

    /**
     * Stays null when no message is found or parsing fails; onCreate then tracks type -1 and
     * passes null on.
     */
    private var data: NoticeActionData? = null

    /**
     * The message-list extra is checked first; the session extra is used only when that key is
     * absent. Returns null for a missing intent, no known key, an empty list or a session entry
     * without a uuid.
     */
    private fun getMessageData(): IMMessage? {
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                if (extras.containsKey("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    val l = extras.getSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT") as ArrayList<IMMessage?>?
                    if (null != l && l.isNotEmpty()) {
                        // Only the first message is used; a list of three notifications yields the
                        // one at index 0.
                        return l[0]
                    }
                }
                if (extras.containsKey("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT")) {
                    val raw = extras.getString("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT", "")
                    val jb = JSONArray(raw)
                    // Only the first array entry is parsed, and its uuid is then looked up through
                    // ChatEngine to get the stored message.
                    val value = jb[0].toString()
                    var data: NoticeMessageSessionData? = null
                    tryCatchFinally({
                        data =
                            StringUtils.gson.fromJson(value, NoticeMessageSessionData::class.java)
                    })
                    // A failed Gson parse leaves data null, which gives an empty id and so a null
                    // result.
                    val id = data?.uuid ?: ""
                    return if (!TextUtils.isEmpty(id))
                        ChatEngine.getMessage4UUID(data?.uuid ?: "")
                    else null
                }
            }
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tryCatchFinally({
            verifyExtras()
            AppEventUtils.trackAction("p_notice_entrance", data?.type ?: -1)
            handleNoticeAction(data)
        })
        // Runs outside the wrapped block, so the screen closes even when handling throws.
        finish()
    }

    private fun verifyExtras() {
        tryCatchFinally({
            val message = getMessageData()
            if (null != message) {
                val actionData = TorvalixMessageManager.parseNoticeAction(message)
                data = actionData
            }
        })
    }
}
