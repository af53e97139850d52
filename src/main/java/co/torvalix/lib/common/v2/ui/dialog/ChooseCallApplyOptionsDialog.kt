/*
 * Collects the options of a call application in a bottom sheet and passes them to the caller. The
 * form state (chosen wish id, message text and privacy flag) is held with remember inside Options,
 * so it lasts only as long as that composition and is read at the moment Apply is tapped. A
 * LazyColumn renders a title item, one row per wish, then one item holding the message field, the
 * privacy checkbox and the Apply button, and finally a closing item. The onDismiss override
 * forwards every close of the sheet, including the one that follows Apply.
 */
package co.torvalix.lib.common.v2.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.CallApplyInfo
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ColorTokens

/**
 * Options of a call application (DialogUtils.showChooseCallApply): one of the captain's wishes, an optional message
 * and whether the call stays private. Apply hands (wishId, message, privacy "1"/"0") to [onChoose] and closes the
 * sheet; [onDismiss] runs whenever the sheet closes. Apply stays disabled until a wish is chosen.
 */
class ChooseCallApplyOptionsDialog(
    private val data: CallApplyInfo,
    private val lang: String,
    private val onChoose: (Int, String?, String?) -> Unit,
    private val onDismiss: () -> Unit,
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is created so the sheet gets the BottomSheetDialog style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            val view = ComposeView(requireContext())
            // The dialog content is the Options composable, which reads the constructor data
            // straight from the fragment's fields.
            view.setContent { Options() }
            dialog.setContentView(view)
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called with no argument, this invokes the constructor's onDismiss lambda, not this
        // override, which takes a DialogInterface; after Apply it runs after onChoose.
        onDismiss()
    }

    @androidx.compose.runtime.Composable
    private fun Options() {
        // null means no wish has been chosen yet, which keeps Apply greyed out and inert.
        var wishId by remember { mutableStateOf<Int?>(null) }
        // Starts as an empty string, so onChoose receives "" rather than null when nothing is
        // typed.
        var message by remember { mutableStateOf("") }
        var isPrivate by remember { mutableStateOf(false) }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item(content = ChooseCallApplyOptionsTitleLambda)
            // A row counts as selected when its id equals wishId, so two wishes sharing one id
            // would both light up and choose the same id. Tapping a row only updates wishId, which
            // recolours the rows.
            items(data.wishes) { wish ->
                val selected = wish.id == wishId
                customText(
                    text = wish.label,
                    color = if (selected) ColorTokens.buttonText() else ColorTokens.bodyText(),
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp)
                        .clip(RoundedCornerShape(9.dp))
                        .background(if (selected) ColorTokens.buttonBackground() else Color(0xFFF2F2F5))
                        .padding(horizontal = 24.dp, vertical = 10.dp)
                        .noneIndicationClickable(onClick = { wishId = wish.id })
                )
            }
            // Everything after the wish rows sits in a single lazy item, so it scrolls and
            // composes as one block.
            item {
                Spacer(modifier = Modifier.size(16.dp))
                // The message has no length limit or filtering; whatever is typed is passed on as
                // is.
                BasicTextField(
                    value = message,
                    onValueChange = { message = it },
                    textStyle = TextStyle(fontSize = 15.sp, color = ColorTokens.bodyText()),
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, Color(0xFFDDDDE3), RoundedCornerShape(9.dp))
                        .padding(12.dp),
                    decorationBox = { field ->
                        if (message.isEmpty()) {
                            // The grey hint is drawn only while the message is empty, and it is
                            // placed before field() so it sits under the typed text.
                            customText(text = stringResource(R.string.call_apply_message_hint), color = Color(0xFF9B9B9B), fontSize = 15.sp)
                        }
                        field()
                    }
                )
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    // Toggling only flips isPrivate; the flag becomes "1" or "0" only when Apply
                    // is tapped.
                    Checkbox(checked = isPrivate, onCheckedChange = { isPrivate = it })
                    customText(text = stringResource(R.string.call_apply_private), color = ColorTokens.bodyText(), fontSize = 15.sp)
                }
                Spacer(modifier = Modifier.size(24.dp))
                // Copied into a local val so the click lambda can treat it as a non-null Int,
                // because a delegated var cannot be smart cast.
                val chosen = wishId
                customText(
                    text = stringResource(R.string.ui_call_apply),
                    color = ColorTokens.buttonText(),
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(9.dp))
                        .background(if (chosen != null) ColorTokens.buttonBackground() else Color(0xFFCCCCCC))
                        .padding(horizontal = 24.dp, vertical = 10.dp)
                        .noneIndicationClickable(onClick = {
                            if (chosen != null) {
                                // Example: choosing wish 7, typing nothing and ticking private
                                // calls onChoose(7, "", "1"). dismiss() then closes the sheet,
                                // which triggers onDismiss.
                                onChoose(chosen, message, if (isPrivate) "1" else "0")
                                dismiss()
                            }
                        })
                )
            }
            item(content = ChooseCallApplyOptionsSpacerLambda)
        }
    }
}
