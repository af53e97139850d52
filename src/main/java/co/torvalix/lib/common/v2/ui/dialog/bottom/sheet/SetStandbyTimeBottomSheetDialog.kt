/*
 * Offers fixed standby delays in a bottom sheet and turns the chosen one into a status key and a
 * delay in seconds for the caller. The delays list drives one tappable row per entry inside a
 * Compose column. A tap reports the choice and dismisses the sheet, and the onDismiss override
 * then reports the close. There is no selection state, so each tap acts at once.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ColorTokens

/**
 * When the captain will next be on standby (BottomDialogUtils.showSetStandbyTime): one of a few delays from now.
 * A choice hands its key and its delay in seconds to [onSuccess] and closes the sheet; [onDismiss] runs whenever the
 * sheet closes.
 */
class SetStandbyTimeBottomSheetDialog(
    private val activity: FragmentActivity,
    private val onSuccess: (status: String, seconds: Long) -> Unit,
    private val onDismiss: () -> Unit,
) : BottomSheetDialogFragment() {

    /** The offered delays, in minutes. */
    private val delays = listOf(10, 30, 60, 120, 240)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onCreateDialog so the sheet takes the BottomSheetDialog style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            val view = ComposeView(activity)
            // The content is built inline on a ComposeView created from the activity passed in.
            view.setContent {
                Column(
                    modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 22.dp, vertical = 26.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The title is fixed; apart from the two callbacks, nothing on the sheet
                    // depends on the caller.
                    customText(
                        text = stringResource(R.string.ui_standby),
                        color = ColorTokens.titleText(),
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.size(24.dp))
                    // Rows follow the list's order, and onSuccess runs before dismiss(). Example:
                    // the 30 row reports "30m" and 1800 seconds, and the 240 row reports "240m"
                    // and 14400; minutes * 60L multiplies as Long.
                    delays.forEach { minutes ->
                        customText(
                            text = stringResource(R.string.standby_in_minutes, minutes),
                            color = ColorTokens.bodyText(),
                            fontSize = 17.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 5.dp)
                                .clip(RoundedCornerShape(9.dp))
                                .background(Color(0xFFF2F2F5))
                                .padding(horizontal = 24.dp, vertical = 10.dp)
                                .noneIndicationClickable(onClick = {
                                    onSuccess("${minutes}m", minutes * 60L)
                                    dismiss()
                                })
                        )
                    }
                }
            }
            dialog.setContentView(view)
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no argument this calls the constructor's onDismiss lambda, not this override. After
        // a choice it runs after onSuccess, and it also runs on back, an outside tap or a swipe.
        onDismiss()
    }
}
