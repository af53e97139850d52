/*
 * Opens the app's prompts and dialog fragments from one Kotlin singleton, so callers don't build
 * them directly. Most methods follow one of two patterns. Some call ConfirmDialogHelper.show with
 * a warning icon, a localized title and sometimes a description, and wrap the caller's lambda in a
 * ConfirmCallback. Others construct a fragment dialog and show it on the activity's
 * supportFragmentManager under a fixed tag. showConsolidateLines keeps a flag in the default MMKV
 * store so its dialog is skipped after the first showing. showWords adds an outside-tap listener
 * that either replays the tap onto the activity window or dismisses the sheet.
 */
package co.torvalix.lib.common.util

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.message.CallApplyInfo
import co.torvalix.lib.common.v2.bean.message.KeyLabel
import co.torvalix.lib.common.v2.bean.message.EvaluateKeywords
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.dialog.CallEarlyStopDialog
import co.torvalix.lib.common.v2.ui.dialog.CallerWriteReviewDialog
import co.torvalix.lib.common.v2.ui.dialog.ChooseCallApplyOptionsDialog
import co.torvalix.lib.common.v2.ui.dialog.VisitorsVipOpenDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.OnGoingShowWaitList
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.PlayLisFullBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.PlayListDetailBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.WordsDetailBottomSheetDialog
import co.torvalix.lib.common.v2.util.VIPEnumName
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.ConsolidateLinesDialog
import unnamed.ChunkedLogger
import unnamed.RangeListener

object  DialogUtils {

    /**
     * The caller's lambda runs only from the dialog's confirm callback. No cancel handler is
     * passed, so a cancel reaches the caller only if ConfirmDialogHelper itself reports it.
     */
    fun showExitConfirm(context: Context, onConfirm: () -> Unit) {
        ConfirmDialogHelper.show(
            context,
            R.drawable.l10_icon_warn_06,
            context.getString(R.string.edit_exit_pop_title_android),
            onConfirm = object : ConfirmCallback {
                override fun onConfirm() {
                    onConfirm.invoke()
                }

            })
    }

    fun showConsolidateLines(context: Context) {
        // The flag is read before showing and written after show() returns. The first call shows
        // ConsolidateLinesDialog, and every later call returns here while the flag stays stored.
        // If show() throws, the flag is never written, so the next call tries again.
        if (MMKV.defaultMMKV().decodeBool("dialog_consolidate_lines_please_2", false)) {
            return
        }
        ConsolidateLinesDialog(context).show()
        MMKV.defaultMMKV().encode("dialog_consolidate_lines_please_2", true)
    }

    fun showImportClipboard(context: Context, onBtnClick: () -> Unit) {  //粘贴词条
        ConfirmDialogHelper.show(
            context,
            R.drawable.l10_icon_warn_06,
            context.getString(R.string.pop_import_clipboard),
            onConfirm = object : ConfirmCallback {
                override fun onConfirm() {
                    onBtnClick()
                }

            })
    }

    /**
     * langStr fills the placeholder in the title through String.format, which formats with the
     * default locale. The description is a fixed string.
     */
    fun showBecomeCaptain(context: Context, langStr: String, onConfirm: () -> Unit) { //成为队长
        ConfirmDialogHelper.show(
            context,
            R.drawable.l10_icon_warn_06,
            String.format(context.getString(R.string.pop_become_captain_title), langStr),
            context.getString(R.string.pop_become_captain_desc),
            onConfirm = object : ConfirmCallback {
                override fun onConfirm() {
                    onConfirm.invoke()
                }

            })
    }

    /**
     * vipFunction is handed to the dialog unchanged, and when it runs is decided inside
     * VisitorsVipOpenDialog.
     */
    fun showVisitorsVipOpen( //游客开通VIP
        activity: FragmentActivity, vipEnumName: VIPEnumName, vipFunction: () -> Unit
    ) {
        VisitorsVipOpenDialog(vipEnumName, vipFunction).show(
            activity.supportFragmentManager, "VisitorsVipOpenDialog"
        )
    }

    /**
     * stopReason, the two flags and both callbacks are passed straight to CallEarlyStopDialog. Its
     * tag matches the class name.
     */
    fun showCallEarlyStop( //提早结束通话
        activity: BaseRootActivity,
        stopReason: List<KeyLabel>,
        isCaptain: Boolean,
        showRefund: Boolean,
        onBtnClick: (KeyLabel, Boolean) -> Unit,
        onClose: () -> Unit
    ) {
        CallEarlyStopDialog(
            stopReason, isCaptain, showRefund, onBtnClick, onClose
        ).show(activity.supportFragmentManager, "CallEarlyStopDialog")
    }

    fun showCallCancel(context: Context, onConfirm: () -> Unit) { // 取消通话
        ConfirmDialogHelper.show(
            context,
            R.drawable.l10_icon_warn_06,
            context.getString(R.string.pop_call_cancel_title),
            context.getString(R.string.pop_call_cancel_desc),
            onConfirm = object : ConfirmCallback {
                override fun onConfirm() {
                    onConfirm.invoke()
                }

            })
    }

    /**
     * The tag names a bottom sheet, while the class shown is ChooseCallApplyOptionsDialog.
     * Anything looking the fragment up must use this exact string.
     */
    fun showChooseCallApply( //选择通话申请选项
        activity: BaseRootActivity, data: CallApplyInfo, lang: String,
        onChoose: (Int, String?, String?) -> Unit,
        onDismiss: () -> Unit
    ) {
        ChooseCallApplyOptionsDialog(data, lang, onChoose, onDismiss).show(
            activity.supportFragmentManager, "ChooseCallApplyOptionsBottomSheetDialog"
        )
    }

    fun showCallFinish(context: Context, onConfirm: () -> Unit) {  //完成通话
        ConfirmDialogHelper.show(
            context,
            R.drawable.l10_icon_warn_06,
            context.getString(R.string.pop_call_finish_title),
            onConfirm = object : ConfirmCallback {
                override fun onConfirm() {
                    onConfirm.invoke()
                }

            })
    }

    /**
     * This uses the title-plus-description form of ConfirmDialogHelper.show, like showCallCancel
     * and showReportConfirm.
     */
    fun showCallReviewCancel(context: Context, onConfirm: () -> Unit) //放弃评价
    {
        ConfirmDialogHelper.show(
            context,
            R.drawable.l10_icon_warn_06,
            context.getString(R.string.pop_call_review_cancel_title),
            context.getString(R.string.pop_call_review_cancel_desc),
            onConfirm = object : ConfirmCallback {
                override fun onConfirm() {
                    onConfirm.invoke()
                }

            })
    }

    /**
     * This sheet and the one in showPlayListFull are both shown under the simple name of
     * OnGoingShowWaitList, not their own class names. A findFragmentByTag with that tag may
     * therefore return either one.
     */
    fun showPlayListDetail(
        activity: AppCompatActivity, hash: String, currentHash: String?
    ) {
        PlayListDetailBottomSheetDialog(hash, currentHash).show(
            activity.supportFragmentManager, OnGoingShowWaitList::class.simpleName
        )
    }

    fun showPlayListFull(
        activity: AppCompatActivity, hash: String, selectedHash: String?
    ) {
        PlayLisFullBottomSheetDialog(hash, selectedHash).show(
            activity.supportFragmentManager, OnGoingShowWaitList::class.simpleName
        )
    }

    /**
     * This uses the warn_05 icon instead of warn_06, and relabels the confirm button with the buy
     * string. The confirm lambda is the caller's purchase path.
     */
    fun showNoPointDialog(context: Context, onConfirm: () -> Unit) { //点不够
        ConfirmDialogHelper.show(
            context,
            R.drawable.l10_icon_warn_05,
            context.getString(R.string.pop_nopoint_title),
            btnConfirm = context.getString(R.string.pop_nopoint_btn_buy),
            onConfirm = object : ConfirmCallback {
                override fun onConfirm() {
                    onConfirm.invoke()
                }

            })
    }

    fun showReportConfirm(context: Context, onConfirm: () -> Unit) { //举报确认
        ConfirmDialogHelper.show(
            context,
            R.drawable.l10_icon_warn_06,
            context.getString(R.string.pop_report_confirm_title),
            context.getString(R.string.pop_report_desc),
            onConfirm = object : ConfirmCallback {
                override fun onConfirm() {
                    onConfirm.invoke()
                }

            })
    }

    /**
     * Shows the word detail sheet. A tap outside the sheet is replayed on the activity
     * when it falls inside [wordsRect] or no rect is given; otherwise the sheet is dismissed.
     *
     * @param requireActivity The host activity
     * @param dictHash Dictionary item hash
     * @param wordsRect Rectangle coordinates of the clicked word
     */
    fun showWords(
        requireActivity: FragmentActivity,
        dictHash: String,
        wordText: String? = null,
        expand: Boolean = true,
        userInfo: UserInfoNetResponse? = null,
        wordsRect: Rect? = null,
        onOriginClick: () -> Unit = {}
    ) {
        // The dialog is created before the listener so the listener's closure can call dismiss()
        // on this same instance.
        val dialog = WordsDetailBottomSheetDialog(dictHash, wordText, expand, userInfo, onOriginClick)
        dialog.setOnOutsideClickListener(object : RangeListener {
            // The listener gets the coordinates of a touch outside the sheet, and both values are
            // logged before deciding. The decision depends only on x, y and the wordsRect captured
            // when showWords was called.
            override fun onRangeChanged(x: Float, y: Float) {
                ChunkedLogger.error("DialogUtils", "BottomSheetDialog dispatchTouchEventx: $x, y: $y")
                ChunkedLogger.error("DialogUtils", "BottomSheetDialog dispatchTouchEventwordsRect: ${wordsRect.toString()}")

                // This waits 200 ms on the default dispatcher, then dispatches a synthetic DOWN
                // and UP pair at (x, y) through the activity window's callback. The activity then
                // handles the pair like a real tap. Because the coroutine runs in the activity's
                // lifecycleScope, it is cancelled if the activity is destroyed during the delay.
                fun simulateTap() {
                    requireActivity.lifecycleScope.launch(AppDispatchers.getDefaultDispatcher()) {
                        delay(200)
                        withContext(AppDispatchers.getUnconfinedContext()) {
                            val callback = requireActivity.window.callback
                            // Each event takes a fresh uptimeMillis for both its down time and its
                            // event time, and its meta state is 0. The up event therefore carries
                            // its own down time rather than the down event's.
                            val downEvent = MotionEvent.obtain(
                                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN, x, y, 0
                            )
                            val upEvent = MotionEvent.obtain(
                                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP, x, y, 0
                            )

                            // Dispatch events through the window's callback
                            callback.dispatchTouchEvent(downEvent)
                            callback.dispatchTouchEvent(upEvent)

                            // Clean up the event objects
                            downEvent.recycle()
                            // recycle() returns both events to MotionEvent's pool, so neither may
                            // be touched after this line. The dispatch calls above must finish
                            // first, and they do because they are synchronous.
                            upEvent.recycle()
                        }
                    }
                }

                // Check if we have valid wordsRect coordinates
                if (wordsRect != null && wordsRect != Rect()) {
                    // Check if tap is within the word's rectangle
                    val isClickOnText = x > wordsRect.left && x < wordsRect.right &&
                            y > wordsRect.top && y < wordsRect.bottom

                    if (isClickOnText) {
                        // Replay the tap on the word
                        simulateTap()
                    } else {
                        // Tap outside the word - dismiss the dialog
                        dialog.dismiss()
                    }
                } else {
                    // No usable wordsRect, replay the tap
                    simulateTap()
                }
            }
        })

        // The sheet is tagged with its own class name. The pop_dict event is tracked right after
        // show() is called, whatever the user does next.
        dialog.show(requireActivity.supportFragmentManager, WordsDetailBottomSheetDialog::class.simpleName)
        AppEventUtils.track("pop_dict")
    }

    fun showWriteReview(
        activity: BaseRootActivity,
        evaluateKeywords: EvaluateKeywords,
        onChoose: (Int, List<String>, String) -> Unit,
        onReport: () -> Unit,
        onClose: () -> Unit
    ) {
        // All three callbacks are forwarded unchanged. The meaning of the Int, the list and the
        // string passed to onChoose is defined by CallerWriteReviewDialog.
        CallerWriteReviewDialog(
            evaluateKeywords,
            onChoose,
            onReport,
            onClose
        ).show(
            activity.supportFragmentManager,
            "WriteReviewDialog"
        )
    }

    /**
     * This is a confirm-only prompt with a title and no description. The caller's lambda runs only
     * on confirm.
     */
    fun showNoLikeReview(context: Context, onConfirm: () -> Unit) { //我的评价不喜欢
        ConfirmDialogHelper.show(
            context,
            R.drawable.l10_icon_warn_06,
            context.getString(R.string.pop_call_review_nolike_title),
            onConfirm = object : ConfirmCallback {
                override fun onConfirm() {
                    onConfirm.invoke()
                }

            })
    }

}
