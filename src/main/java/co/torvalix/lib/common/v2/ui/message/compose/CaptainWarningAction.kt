/*
 * Builds a click handler for a captain looking at a crew member whose state is 2. It shows a guide
 * dialog and, on confirm, exiles that member through CrewManagerViewModel and invalidates its
 * history.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.Crew
import co.torvalix.lib.common.v2.viewmodel.message.CrewManagerViewModel
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.ChunkedLogger

/**
 * 队长警告操作
 *
 * @param isCaptain 当前用户是否为队长
 * @param context Android 上下文，用于显示确认对话框
 * @param title 对话框标题字符串
 * @param guide 对话框引导信息字符串
 * @param crew Crew 对象，表示警告的目标队员
 * @param crewState MutableState 对象，表示队员审核状态
 * @param mTeamModel CrewManager 视图模型，用于移除队员
 * @note 仅当当前用户为队长且队员状态为 2 时弹出对话框
 */
internal class CaptainWarningAction(
    private val isCaptain: Boolean,
    private val context: Context,
    private val title: String,
    private val guide: String,
    private val crew: Crew,
    private val crewState: MutableState<Int>,
    private val mTeamModel: CrewManagerViewModel
) : () -> Unit {
    override operator fun invoke() {
        // Both flags are logged on every call, whether or not the dialog opens.
        ChunkedLogger.error("TeamComponents", "isCaptain $isCaptain")
        ChunkedLogger.error("TeamComponents", "isCacrewStateptain " + (crewState.value == 2))
        // A non-captain, or any state other than 2, makes the call a no-op; 2 is the value
        // ConfirmExileAction writes once a captain accepts a member.
        if (isCaptain && crewState.value == 2) {
            ConfirmDialogHelper.showGuideDialog(
                context = context,
                icon = R.drawable.l10_icon_warn_06,
                title = title,
                content = guide,
                crew = crew,
                callback = object : ConfirmCallback {
                    // Only onConfirm is overridden here; cancelling falls back to whatever
                    // ConfirmCallback itself defines.
                    override fun onConfirm() {
                        mTeamModel.userCrewExile(crew)
                        mTeamModel.invalidateHistory()
                    }
                }
            )
        }
    }

}
