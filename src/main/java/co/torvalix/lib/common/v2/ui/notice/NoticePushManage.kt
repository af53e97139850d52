/*
 * Takes language notices that arrive as broadcasts and shows them one at a time. dispatchNotice
 * reads the intent extras and passes each notice to a queue method. That method appends the notice
 * and starts showNextDialog only when nothing is showing. showNextDialog takes the head of the
 * queue and shows a level-up notice, or drops an entry of any other type. It then calls itself
 * again until the queue is empty.
 */
package co.torvalix.lib.common.v2.ui.notice

import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.view.View
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.LocalPushDialogData
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.tryCatchFinally
import kotlin.jvm.internal.Ref
import unnamed.ConfirmCallback
import unnamed.LanguageLevelUpDialog
import unnamed.StringTools

/**
 * 推送弹窗管理器 (多语言版)
 *
 * 职责：
 * 1. 接收推送消息
 * 2. 串行化：同时刻只有一个弹窗显示，其余进入队列
 */
object NoticePushManage {

    // 本地待展示队列
    private val pushDialogList = mutableListOf<LocalPushDialogData>()

    /**
     * Replaced only when a queue call finds nothing showing, so notices queued during a display
     * are reported to the callback of whichever caller started the chain.
     */
    private var currentCallback: PushDialogCallback? = null

    /**
     * 当前弹窗显示状态
     */
    private var showing = false


    /**
     * Adds exactly the actions dispatchNotice handles, so a receiver using this filter gets all of
     * them.
     */
    fun registerActions(intentFilter: IntentFilter) {
        // 注册广播 Action
        intentFilter.addAction(AppBroadcast.langLevelUp)
        intentFilter.addAction(AppBroadcast.langFireQuench)
        intentFilter.addAction(AppBroadcast.langFireLight)
    }


    /**
     * 分发推送消息到队列
     *
     * @param noticeIntent 接收到的 Intent
     */
    fun dispatchNotice(noticeIntent: Intent, targetView: View, callback: PushDialogCallback?) {
        when (noticeIntent.action) {

            // 语种升级通知
            AppBroadcast.langLevelUp -> {
                // 语种升级
                val lang = noticeIntent.getStringExtra("ENTER_TEXT").orEmpty()
                // 有效等级
                val validLevel = noticeIntent.getIntExtra("ENTER_DATA", 0)
                // Missing extras become an empty language and level 0.
                queueLangLevelUp(lang, validLevel, targetView, callback)
            }

            AppBroadcast.langFireQuench -> {
                // 语种预警
                val langNames = noticeIntent.getStringExtra("ENTER_TEXT")
                val langList = StringTools.INSTANCE.split(langNames)

                //到期时间
                val closeTime = noticeIntent.getLongExtra("ENTER_DATA", 0)
                // Each language becomes its own queue entry, so one broadcast can add several
                // items.
                for (itemLang in langList) {
                    queueLangFireQuench(itemLang, closeTime, targetView, callback)
                }
            }

            AppBroadcast.langFireLight -> {
                // 语种激活
                val lang = noticeIntent.getStringExtra("ENTER_TEXT").orEmpty()
                queueLangFireLight(lang, targetView, callback)
            }

        }
    }


    fun queueLangLevelUp(lang: String, validLevel: Int, targetView: View, callback: PushDialogCallback?) {
        val data = LocalPushDialogData(0).apply {
            this.lang = lang
            this.level = validLevel
        }
        pushDialogList.add(data)
        // While a notice is showing, the new entry only waits; the running chain reaches it later.
        if (showing) return
        currentCallback = callback
        showNextDialog(targetView)
    }

    fun queueLangFireQuench(
        lang: String,
        closeTime: Long,
        targetView: View,
        callback: PushDialogCallback?
    ) {
        // Stored as type 2, while showNextDialog displays only type 0, so this entry is dropped
        // without UI when reached.
        val data = LocalPushDialogData(2).apply {
            this.lang = lang
            this.closeTime = closeTime
        }
        pushDialogList.add(data)
        if (showing) return
        currentCallback = callback
        showNextDialog(targetView)
    }

    fun queueLangFireLight(lang: String, targetView: View, callback: PushDialogCallback?) {
        // 激活语种
        val data = LocalPushDialogData(1).apply {
            this.lang = lang
        }
        pushDialogList.add(data)
        if (showing) return
        currentCallback = callback
        showNextDialog(targetView)
    }


    /**
     * 启动下一个弹窗流程
     */
    private fun showNextDialog(targetView: View?) {
        // 1. 基础检查
        if (targetView == null) return
        // An empty queue ends the chain; every re-entry sets showing to false first, so the
        // manager is idle again.
        if (pushDialogList.size == 0) return
        // 2. 取出队首并移除
        val pushData = pushDialogList[0]
        pushDialogList.removeAt(0)
        // 标记正在显示
        showing = true

        // Calling again with the same view continues the queue; entries after the first are shown
        // only through this recursion.
        val dismissAction = {
            tryCatchFinally {

                showNextDialog(targetView)

            }
        }


        if (pushData.type == 0) {

            // 1 语种升级
            showLevelUpNotice(targetView, pushData.lang, pushData.level) { isClick ->
                showing = false
                // A click ends the chain here and calls onAccepted instead. Any remaining entries
                // stay queued until a later queue call finds nothing showing.
                if (!isClick) {
                    dismissAction.invoke()
                } else {
                    currentCallback?.onAccepted()
                }
            }

        } else {
            // 其他类型没有弹窗，直接流转下一个
            showing = false
            // Example: queueing a warning for two languages while idle takes and drops each entry
            // at once, leaving the queue empty.
            dismissAction.invoke()
        }


    }

    /**
     * 语种升级（自动3秒弹窗）
     */
    private fun showLevelUpNotice(
        targetView: View,
        lang: String,
        level: Int,
        dismissAction: (Boolean) -> Unit
    ) {
        // The listener and the dismiss handler share this flag, so a confirm inside the dialog is
        // visible when it closes.
        val clickFlag = Ref.BooleanRef()
        val listener = PushDialogListener(clickFlag)
        // The flag is cleared before the dialog appears, so only the first level-up uses the full
        // dialog and later ones use the popup.
        if (AppGlobals.appPre.langLevelUpFirstFlag) {
            // 第一次显示完整弹窗
            AppGlobals.appPre.langLevelUpFirstFlag = false
            LanguageLevelUpDialog(targetView.context, listener).apply {
                setOnDismissListener {
                    dismissAction(clickFlag.element)
                }
                bindLanguage(lang)
                show()
            }
        } else {
            // 第二次只显示 Toast 样式,并自动销毁
            LanguageLevelUpPop(targetView.context).apply {
                bindLangLevel(lang, level)
                showAtLocation(targetView, Gravity.TOP, 0, 0)
                // After 3000 ms the popup closes and reports no click, since it has no confirm
                // handler.
                CoroutinesTask().launchDelayRequest(3_000L) {
                    dismiss()
                    dismissAction.invoke(false)
                }
            }
        }
    }


    /** 使用对象记录用户点击了弹窗（必须用 Ref 才能更新） */
    private class PushDialogListener(
        private val clickFlag: Ref.BooleanRef
    ) : ConfirmCallback {
        /**
         * Only records the click; the dialog's dismiss listener reads the flag and reports it.
         */
        override fun onConfirm() {
            clickFlag.element = true
        }
    }

    /**
     * 语种升级回调
     */
    interface PushDialogCallback {

        /**用户点击了弹窗*/
        fun onAccepted()

    }


}
