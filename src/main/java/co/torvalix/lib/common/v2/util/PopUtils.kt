/*
 * Builds an incoming-call pop on the foreground activity and binds the call to it; when no
 * activity is tracked, it logs and returns null. Both pop actions reset the stored pop_call_time
 * to 0 and open the captain's team chat in the call's language, the second with video on.
 */
package co.torvalix.lib.common.v2.util

import android.content.Context
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.ui.pop.OnCallPop
import com.tencent.mmkv.MMKV
import unnamed.ChunkedLogger

object PopUtils {

    fun showOnCallPop(context: Context, newCallBean: CallBean): OnCallPop? {
        val cur = AppGlobals.currentActivity
        if (cur == null) {
            ChunkedLogger.error("PopUtils", "show view null ")
            return null
        }
        val pop = OnCallPop(cur, {
            MMKV.defaultMMKV().encode("pop_call_time", 0)
            PageUtils.openChatTeam(context, newCallBean.captain.user.hash, newCallBean.lang)
        }, {
            MMKV.defaultMMKV().encode("pop_call_time", 0)
            PageUtils.openChatTeam(context, newCallBean.captain.user.hash, newCallBean.lang, isVideoOn = true)
        })
        pop.bindCallState(newCallBean)
        return pop
    }
}
