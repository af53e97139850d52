/*
 * Shows a full-screen dialog, anchored to the bottom, where the user picks a reason for ending a
 * call early, may type a custom reason and may tick a refund option, then confirms or closes.
 * onCreateDialog inflates a layout that holds a ComposeView and passes it to initView, which
 * builds the Compose content; onStart then sizes and places the window. The selection, the typed
 * text and the refund flag live in Compose state inside initView. The OK button sends them to
 * onChoose and dismisses, and the close icon calls onCloseClick and dismisses.
 */
package co.torvalix.lib.common.v2.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Surface
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.KeyLabel
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.backgroundColor
import unnamed.borderColor
import unnamed.buttonColor
import unnamed.emphasisTextColor
import unnamed.hintColor
import unnamed.radioCheckedColor
import unnamed.selectedBorderColor
import unnamed.textColor

/**
 * The options, the captain flag, the refund switch and both callbacks all arrive through the
 * constructor. onChoose gets the chosen KeyLabel and the refund flag. For the custom option, that
 * KeyLabel's label holds the text the user typed.
 */
class CallEarlyStopDialog(
    private val data: List<KeyLabel>,
    val isCaptain: Boolean,
    val showRefund: Boolean,
    val onChoose: (reason: KeyLabel, payPrecent: Boolean) -> Unit,
    val onCloseClick: () -> Unit
) : DialogFragment() {
    private val TAG = "CallEarlyStopDialog"
    /**
     * Needs a view that contains a ComposeView with id fcl_compose. The !! throws if the inflated
     * layout lacks it.
     */
    private fun initView(view: View) {
        // Copies data and appends one extra entry with key "custom" as the last option. Every
        // branch below spots the free-text row by that key.
        val newList = ArrayList<KeyLabel>().apply {
            addAll(data)
            add(KeyLabel("custom", ""))
        }

        view.findViewById<ComposeView>(R.id.fcl_compose)!!.setContent {
            // Holds the typed custom text so the field recomposes. The same text is also written
            // into the custom entry's label.
            val (inputWishMsg, onInputWishMsg) = remember { mutableStateOf("") }

            // The initial selection is a KeyLabel with an empty key and an empty label. It is built
            // here and is not an element of newList. The OK button's enabled check only tests that
            // the selected key is non-empty.
            val (selectedOption, onOptionSelected) = remember(newList) { mutableStateOf(KeyLabel("", "")) }

            // Refund choice, false until the user toggles it. It is passed to onChoose as the
            // second argument.
            var refund: Boolean by remember { mutableStateOf(false) }

            val context = LocalContext.current

            // Attached only to the custom text field, so requestFocus can reach only that field.
            val requester = remember { FocusRequester() }
            val keyboard = LocalSoftwareKeyboardController.current

            // Records the selection, then moves keyboard and focus to match it. Picking the custom
            // row shows the keyboard and focuses its field; any other row drops focus and hides
            // the keyboard. The keyboard controller may be null, hence the safe calls.
            fun chooseReason(reason: KeyLabel) {
                onOptionSelected(reason)
                if (reason.key == "custom") {
                    keyboard?.show()
                    requester.requestFocus()
                } else {
                    requester.freeFocus()
                    keyboard?.hide()
                }
            }

            // Hides the keyboard and drops focus before flipping the flag, so tapping the refund
            // row while typing closes the keyboard. Each call inverts refund: false becomes true,
            // true becomes false.
            fun chooseRefund() {
                requester.freeFocus()
                keyboard?.hide()
                refund = !refund
            }
            // Box stacks its children, so the close icon and the OK button drawn after the
            // LazyColumn sit on top of it.
            Box(modifier = Modifier.fillMaxSize()) {
                LazyColumn(modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 20.dp)) {
                    item(content = CallEarlyStopTitleLambda)
                    item {
                        Spacer(modifier = Modifier.size(13.dp))
                        Column {
                            newList.forEach {
                                val isCustom = it.key == "custom"
                                // Selection is matched with ==, so the highlight, border and radio
                                // state all follow KeyLabel's equality.
                                val isSelected = it == selectedOption

                                Surface(
                                    modifier = Modifier.padding(vertical = 6.dp),
                                    shape = RoundedCornerShape(9.dp),
                                    border = BorderStroke(
                                        width = 1.dp,
                                        color = if (isSelected) selectedBorderColor() else borderColor()
                                    )
                                ) {
                                    // The whole row is selectable, so a tap anywhere on it has the
                                    // same effect as tapping its radio button. Selected rows swap
                                    // to the border colour as background.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .selectable(
                                                selected = isSelected,
                                                onClick = {
                                                    chooseReason(it)
                                                }
                                            )
                                            .background(if (isSelected) borderColor() else backgroundColor())
                                            .padding(start = 9.dp, top = 8.dp, end = 9.dp, bottom = 8.dp),
                                        verticalAlignment = if (isCustom) Alignment.Top else Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Start
                                    ) {

                                        RadioButton(
                                            selected = isSelected,
                                            onClick = {
                                                chooseReason(it)
                                            },
                                            colors = RadioButtonDefaults.colors(radioCheckedColor())
                                        )
                                        Spacer(modifier = Modifier.width(11.dp))
                                        if (isCustom) {
                                            // Each edit updates two things: the label of this
                                            // custom entry, which is what onChoose later receives,
                                            // and inputWishMsg, which drives what the field shows.
                                            BasicTextField(value = inputWishMsg,
                                                modifier = Modifier.focusRequester(requester),
                                                onValueChange = { it1 ->
                                                    it.label = it1
                                                    onInputWishMsg(it1)
                                                },
                                                decorationBox = { innerTextField ->
                                                    Box(
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .heightIn(min = 114.dp)
                                                            .selectable(
                                                                selected = isSelected,
                                                                onClick = {
                                                                    chooseReason(it)
                                                                }
                                                            )
                                                    ) {
                                                        // isBlank means the placeholder also stays while the
                                                        // text is only spaces. It is drawn under the inner
                                                        // field, not in place of it.
                                                        if (inputWishMsg.isBlank()) {
                                                            customTextFromResource(
                                                                R.string.call_hangup_reason_placeholder,
                                                                color = hintColor(),
                                                                fontSize = 15.sp
                                                            )
                                                        }
                                                        innerTextField()
                                                    }
                                                })
                                        } else
                                            customText(
                                                text = it.label,
                                                color = textColor(),
                                                maxLines = 10,
                                                fontSize = 17.sp,
                                            )
                                    }
                                }
                            }
                        }
                    }

                    // The refund row is added only when showRefund is false. When showRefund is
                    // true, refund stays false and onChoose always gets false.
                    if (!showRefund) {
                        item {
                            Spacer(modifier = Modifier.height(24.dp))
                            // The two spacers add up to a 35dp gap (24 + 11) between the reason
                            // list and the refund row.
                            Spacer(modifier = Modifier.height(11.dp))

                            Column {
                                // Computed but not read by the Surface or Row below.
                                val refundBorderColor = if (refund) radioCheckedColor() else borderColor()
                                Surface(
                                    modifier = Modifier
                                        .padding(vertical = 6.dp)
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(if (refund) borderColor() else backgroundColor())
                                            .selectable(
                                                selected = refund,
                                                onClick = { chooseRefund() }
                                            )
                                            .padding(
                                                start = 9.dp,
                                                top = 8.dp,
                                                end = 9.dp,
                                                bottom = 8.dp
                                            ),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        RadioButton(
                                            selected = refund,
                                            onClick = { chooseRefund() },
                                            colors = RadioButtonDefaults.colors(radioCheckedColor())
                                        )
                                        Spacer(modifier = Modifier.width(7.dp))
                                        // The wording depends on isCaptain: the captain string
                                        // when true, the learner string otherwise.
                                        customTextFromResource(
                                            if (isCaptain) R.string.call_hangup_reason_refund_captain else R.string.call_hangup_reason_refund_learner,
                                            color = emphasisTextColor(),
                                            maxLines = 10,
                                            fontSize = 17.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                }
                            }

                        }
                    }

                    item(content = CallEarlyStopSpacerLambda)
                }

                // Modifier order matters here. The first size gives a 40dp touch target, and the
                // padding and the second size then shrink the drawn icon to 18dp inside it.
                Image(
                    painter = painterResource(R.mipmap.l10_icon_close_03),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .noneIndicationClickable {
                            // The caller is told before dismiss, so the closing action happens
                            // while the fragment is still attached.
                            onCloseClick.invoke()
                            dismiss()
                        }
                        .padding(start = 24.dp, top = 17.dp)
                        .size(18.dp)
                )

                // The outer background and padding make a full-width strip at the bottom. Clip,
                // the button colour and the inner padding draw the rounded button inside that
                // strip.
                customTextFromResource(
                    R.string.ui_ok,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor())
                        .align(Alignment.BottomCenter)
                        .padding(top = 15.dp, bottom = 32.dp)
                        .padding(horizontal = 22.dp)
                        .clip(RoundedCornerShape(9.dp))
                        .background(if (selectedOption.key != "") buttonColor() else buttonColor().copy(alpha = 0.5f))
                        .padding(vertical = 10.dp)
                        .noneIndicationClickable(selectedOption.key != "") {
                            // Passes the live state at tap time, so a custom reason carries
                            // whatever text was last typed.
                            onChoose.invoke(
                                selectedOption,
                                refund
                            )
                            dismiss()
                        },
                    color = backgroundColor(),
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog, for the
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Inflated with a null parent because the view goes straight into the dialog via
        // setContentView.
        val view = LayoutInflater.from(context).inflate(R.layout.full_white_compose_layout, null)
        dialog.setContentView(view)
        // Runs after setContentView so the ComposeView is already in the dialog window when
        // content is set.
        initView(view)
        // Despite the local name, the value is adjust-resize. It is applied to both the host
        // activity and the dialog window, so the window shrinks for the keyboard and the custom
        // field stays visible.
        val stateUnspecified = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        activity?.window?.setSoftInputMode(stateUnspecified)
        dialog.window?.setSoftInputMode(stateUnspecified)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Tuned in onStart, once the dialog window exists. It is set to full width and height,
        // with bottom gravity and the bottom-sheet animation style.
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setWindowAnimations(R.style.bottomDialogAnimation)
    }
}
