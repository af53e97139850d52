/*
 * Shows a bottom dialog where the user picks one privacy value from a list held by the view model
 * and then confirms it with a save button. The caller owns both states: the dialog writes the
 * picked value straight into `privacy` and only clears `showDialogState` on dismiss. Each option
 * pairs an Int value with a string resource ID. The save action is left entirely to `onSaveClick`.
 */
package co.torvalix.lib.common.v2.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.AppColors
import unnamed.PrivacyViewModel

// This composable is the main component for the privacy settings dialog.
@Composable
fun PrivacySettingByAction(
    showDialogState: MutableState<Boolean>,
    privacy: MutableState<Int>,
    onSaveClick: () -> Unit,
    privacyViewModel: PrivacyViewModel = viewModel()
) {
    // Each entry's first is the value stored into `privacy` and its second is the string resource
    // shown beside the radio button.
    val privacyOptions = privacyViewModel.privacyOptions
    // This call is not wrapped in an effect, so it runs again on every recomposition of this
    // composable, not only when the dialog first appears.
    privacyViewModel.loadPrivacyOptions()

    // Dismissing only hides the dialog and leaves any value already written into `privacy`,
    // because selections change the caller's state directly rather than a local copy.
    TorvalixBottomDialogContent(showDialogState, onDismissRequest = { showDialogState.value = false }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title
            customText(
                text = stringResource(id = R.string.pop_privacy_title),
                color = AppColors.primaryText(),
                modifier = Modifier.fillMaxWidth(),
                maxLines = 4,
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(5.dp))

            // Iterate over dynamic options (value to string resource ID) to render the UI
            privacyOptions.forEach { option ->
                Row(
                    modifier = Modifier.selectableGroup().padding(horizontal = 3.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The whole 64dp row is the click target. Tapping an option such as (2, resId)
                    // sets `privacy.value` to 2, and on recomposition only rows whose first equals
                    // 2 show as selected. If no option matches the current value, no row is
                    // selected.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .selectable(
                                selected = (privacy.value == option.first),
                                role = Role.RadioButton,
                                onClick = { privacy.value = option.first }
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // `onClick` is null so the button does not take clicks of its own. The
                        // enclosing selectable row handles the tap and carries the radio-button
                        // role, so a tap is not handled twice.
                        RadioButton(
                            selected = (privacy.value == option.first),
                            onClick = null,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AppColors.accent(),
                                unselectedColor = AppColors.primaryText()
                            )
                        )
                        // Keeps the label apart from the radio button within the row.
                        Spacer(Modifier.width(14.dp))
                        // Use the dynamically obtained string ID
                        customText(
                            text = stringResource(id = option.second),
                            color = AppColors.secondaryText(),
                            fontSize = 17.sp
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(11.dp))
            // `clip` comes before `background` so the accent fill gets the rounded corners.
            // `padding` comes after `clickable`, so the 10dp vertical space is part of the touch
            // area. The dialog does not close itself here; that is up to `onSaveClick`.
            customText(
                text = stringResource(co.torvalix.lib.common.v2.R.string.ui_save),
                color = AppColors.onAccent(),
                fontSize = 17.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(9.dp))
                    .background(AppColors.accent())
                    .clickable(onClick = { onSaveClick() })
                    .padding(vertical = 10.dp),
                textAlign = TextAlign.Center,
            )
            // Leaves 52dp of empty space below the save button at the bottom of the dialog.
            Spacer(modifier = Modifier.height(52.dp))
        }
    }
}
