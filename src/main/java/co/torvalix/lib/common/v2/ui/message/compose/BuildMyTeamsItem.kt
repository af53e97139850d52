/*
 * Returns the row lambda for a crew list, and null rows draw nothing. Each row keeps a remembered
 * copy of the crew's state, keyed on the user hash. For a captain it raises flags through the
 * callbacks and shared states: a pending application when the state is 1, feedback after more than
 * 7 days without a like, and a 12-day warning. It then resolves the strings and calls
 * BuildCrewItem, giving the same state holder to the warning and exile actions.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.Crew
import co.torvalix.lib.common.v2.viewmodel.message.CrewManagerViewModel

// Item content for the "my teams" list; flags pending applications and missing likes for the captain.
internal fun BuildMyTeamsItem(
    isCaptain: Boolean,
    notApply: Boolean,
    setNotApply: ((Boolean) -> Unit),
    crewFeedBack: Boolean,
    setCrewFeedBack: ((Boolean) -> Unit),
    isNeedLoadAlert: MutableState<Boolean>,
    isShow12LikeWarning: MutableState<Boolean>,
    context: Context,
    model: CrewManagerViewModel
): @Composable LazyItemScope.(Int, Crew?) -> Unit = { _, crew ->
    if (crew != null) {
        // Keyed on the hash, so the state resets to crew.state only when a different user fills
        // this row.
        val state = remember(crew.user.hash) { mutableStateOf(crew.state) }
        if (isCaptain) {
            if (state.value == 1 && !notApply) {
                setNotApply(true)
            }
            if (crew.lastLikeAt > 0L) {
                // lastLikeAt is in seconds; days since the last like
                val days = ((System.currentTimeMillis() - crew.lastLikeAt * 1000) / 1000 / 24 / 3600).toInt()
                if (!crewFeedBack && days > 7) {
                    setCrewFeedBack(true)
                }
                // Clearing isNeedLoadAlert makes the warning fire only once, until something sets
                // that flag true again.
                if (isNeedLoadAlert.value && !isShow12LikeWarning.value && days > 12) {
                    isShow12LikeWarning.value = true
                    isNeedLoadAlert.value = false
                }
            }
        }
        val removeTitle = stringResource(R.string.pop_crew_remove_title)
        val warningLabel = stringResource(R.string.mycrew_tip_warning_label_gdheart)
        val removeGuide = stringResource(R.string.pop_crew_remove_guide)
            .format("<font color='#F6CA2D'>$warningLabel</font>")
        val applyTitle = stringResource(R.string.pop_new_apply_title)
        val applyConfirm = stringResource(R.string.pop_new_apply_btn_confirm)
        val applyReject = stringResource(R.string.pop_new_apply_btn_reject)
        BuildCrewItem(
            context,
            crew,
            state.value,
            CaptainWarningAction(isCaptain, context, removeTitle, removeGuide, crew, state, model),
            OpenCrewInfoAction(crew),
            ConfirmExileAction(isCaptain, crew, context, applyTitle, applyConfirm, applyReject, model, state),
            isCaptain
        )
    }
}
