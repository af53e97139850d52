package unnamed

import co.torvalix.lib.common.v2.AppGlobals

/**
 * 对话详情页的提示：首要提示为播放完毕提示（tipType 0，DetailSentenceFragment 显示，开关存于 LocalAppInfo 的
 * showWordClickPlayTip，键 "showDetailCompleteTipFlag"，TipStateHelper 清除），其次为切换翻译
 */
object TipPolicy {
    fun shouldShowPrimaryTip(): Boolean = AppGlobals.appPre.showWordClickPlayTip

    fun shouldShowSecondaryTip(): Boolean = AppGlobals.appPre.showSwitchTransTip
}
