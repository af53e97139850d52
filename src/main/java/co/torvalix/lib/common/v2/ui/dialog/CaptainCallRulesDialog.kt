/*
 * Shows the call rules in a bottom sheet and records whether the user accepted them. onCreate
 * picks the sheet style, onCreateDialog fills the dialog with a Compose column holding a title, a
 * description, a rules link and an OK button, and onCancel reports a close that came without OK.
 * The accepted flag is the only state the OK handler and onCancel share, and it is set before the
 * sheet is dismissed.
 */
package co.torvalix.lib.common.v2.ui.dialog

import android.app.Dialog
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppWebNavigator
import unnamed.ColorTokens

/**
 * The call rules shown before a user's first call (BottomDialogUtils.showCallOnceTips): a link to the full rules page,
 * OK runs [onOkClick] and closes, closing any other way runs [onCloseClick].
 */
class CaptainCallRulesDialog(
    private val onOkClick: () -> Unit,
    private val onCloseClick: () -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * Set to true only by the OK button and false otherwise for the sheet's lifetime, so onCancel
     * can tell an accepted close from a plain one.
     */
    private var accepted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, or the
        // BottomSheetDialog style is not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * Takes the dialog the superclass builds with that style and replaces its content with a
     * ComposeView instead of an inflated layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            val view = ComposeView(requireContext())
            view.setContent {
                Column(
                    modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 22.dp, vertical = 26.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    customText(
                        text = stringResource(R.string.about_call_rule),
                        color = ColorTokens.titleText(),
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.size(19.dp))
                    customText(
                        text = stringResource(R.string.call_rules_desc),
                        color = ColorTokens.bodyText(),
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    // The link only opens the help center through AppWebNavigator; it neither
                    // closes the sheet nor counts as acceptance.
                    customText(
                        text = stringResource(R.string.call_rules_view),
                        color = ColorTokens.buttonBackground(),
                        fontSize = 15.sp,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.noneIndicationClickable(onClick = {
                            AppWebNavigator.openHelpCenter(requireContext())
                        })
                    )
                    Spacer(modifier = Modifier.size(32.dp))
                    // OK sets accepted before calling onOkClick and dismissing, so no later cancel
                    // callback can also report onCloseClick.
                    customText(
                        text = stringResource(R.string.ui_ok),
                        color = ColorTokens.buttonText(),
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(9.dp))
                            .background(ColorTokens.buttonBackground())
                            .padding(horizontal = 24.dp, vertical = 10.dp)
                            .noneIndicationClickable(onClick = {
                                accepted = true
                                onOkClick()
                                dismiss()
                            })
                    )
                }
            }
            dialog.setContentView(view)
        }

    /**
     * Runs when the user cancels the sheet, for example with back, a tap outside or a swipe down;
     * a close through dismiss() from OK does not come here.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        // onCloseClick runs at most once per cancel, and never once OK has been tapped.
        if (!accepted) onCloseClick()
    }
}
