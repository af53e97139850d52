/*
 * Hosts an AppCompat SwitchCompat in Compose. The caller owns the checked state through openState
 * and hears user toggles through onChangeCallback. The update block detaches the listener before
 * it writes openState, so changes pushed down by the caller are not reported back as toggles.
 */
package co.torvalix.lib.common.v2.ui.material

import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import co.torvalix.lib.common.v2.R
import unnamed.AppColors

/**
 * <pre>
 *    desc   : 带有回调的switch
 * </pre>
 */
@Composable
fun TorvalixSwitchBox(
    openState: Boolean,
    modifier: Modifier,
    selectColor: Color = AppColors.defaultSelectColor(),
    onChangeCallback: (Boolean) -> Unit
) {
    // The factory runs only once per view; the update step reapplies openState and the latest
    // callback on each recomposition.
    AndroidView(modifier = modifier, factory = { context ->
        SwitchCompat(context).apply {
            isChecked = openState
            thumbDrawable =
                context.getDrawable(R.drawable.l10_back_switch_thumb_00)
            // A selectColor equal to the default picks track 00, and any other color picks track
            // 01. The color value itself is never applied to the view.
            trackDrawable = if (selectColor == AppColors.defaultSelectColor()) {
                context.getDrawable(R.drawable.l10_back_switch_track_00)
            } else {
                context.getDrawable(R.drawable.l10_back_switch_track_01)
            }
            setOnCheckedChangeListener { _, checked -> onChangeCallback(checked) }
        }
    }, update = { switch ->
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = openState
        switch.setOnCheckedChangeListener { _, checked -> onChangeCallback(checked) }
    })
}
