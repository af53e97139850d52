/*
 * Builds a click handler that lets a captain decide on a crew member's request to join. A choice
 * dialog calls userCrewAccept with the member's user hash, passing 1 on confirm or 0 on cancel.
 * Acceptance sets the shared crewState to 2 and invalidates history; refusal invalidates the crew
 * list and history instead. For non-captains the handler does nothing.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.Crew
import co.torvalix.lib.common.v2.viewmodel.message.CrewManagerViewModel
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper

internal class ConfirmExileAction(
    private val isCaptain: Boolean,
    private val crew: Crew,
    private val context: Context,
    private val dialogTitle: String,
    private val affirmText: String,
    private val cancelText: String,
    private val mTeamModel: CrewManagerViewModel,
    private val crewState: MutableState<Int>
) : () -> Unit {
    override operator fun invoke() {
        // 如果用户是队长，则弹出对话框确认是否同意该队员加入队伍
        if (isCaptain) {
            // The hash is read once when the dialog opens and is reused by both callbacks.
            val userHash = crew.user.hash
            ConfirmDialogHelper.showChoiceDialog(
                context = context,
                icon = R.drawable.l10_icon_warn_06,
                title = dialogTitle,
                affirmText = affirmText,
                cancelText = cancelText,
                crew = crew,
                callback = object : ConfirmCallback {
                    override fun onConfirm() {
                        //同意该队员加入队伍
                        mTeamModel.userCrewAccept(
                            crew = userHash,
                            accept = 1,
                        ) {
                            // Writing the shared MutableState recomposes whatever reads it, and 2
                            // is the state CaptainWarningAction needs before it offers its dialog.
                            crewState.value = 2
                            mTeamModel.invalidateHistory()
                        }
                    }

                    override fun onCancel() {
                        // 拒绝该队员加入队伍
                        mTeamModel.userCrewAccept(
                            crew = userHash,
                            accept = 0,
                        ) {
                            mTeamModel.invalidateCrewList()
                            mTeamModel.invalidateHistory()
                        }
                    }
                }
            )
        }
    }

}
