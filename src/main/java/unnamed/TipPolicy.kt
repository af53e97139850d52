package unnamed

import co.torvalix.lib.common.v2.AppGlobals

/**
 * 对话详情页的提示：首要提示为切换翻译，其次为点词播放（各自的开关存于 LocalAppInfo）
 */
object TipPolicy {
    fun shouldShowPrimaryTip(): Boolean = AppGlobals.appPre.showSwitchTransTip

    fun shouldShowSecondaryTip(): Boolean = AppGlobals.appPre.showWordClickPlayTip
}
