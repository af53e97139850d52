/*
 * Sends points to a user from a bottom sheet, with its data and actions kept in an activity-scoped
 * UserPresentViewModel rather than in the fragment. Each time the dialog is created, it resets the
 * presets and starts loading the balance and the target's supporter before showing RewardContent.
 * RewardContent reads the amount text, the presets, the balance and the supporter from the view
 * model. Taps flow into send(), which checks the amount against the balance and then either hands
 * off to the recharge dialog or calls the view model's tip or present request with a callback that
 * reports and closes.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.UserPresentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ColorTokens

/**
 * Rewarding a user with points (BottomDialogUtils.showReward; state in the activity's UserPresentViewModel): the
 * balance, the target's best supporter, preset amounts or an amount of one's own. Send pays a call tip for kind 8
 * (the call in [data].callHash) and sends a present otherwise; on success [onReward] hears the data with the result
 * filled in and the sheet closes. An amount above the balance opens the recharge sheet instead, which reopens this one.
 * [onDismiss] runs whenever the sheet closes.
 */
class RewardBottomSheetDialog(
    private val activity: BaseRootActivity,
    private val title: String,
    private val data: LocalPresentActionData,
    private val onReward: (LocalPresentActionData) -> Unit,
    private val onDismiss: () -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * Resolved lazily from the activity's ViewModelProvider, so the instance and its state are
     * shared with the activity and outlive this sheet; it is first touched in onCreateDialog.
     */
    private val viewModel: UserPresentViewModel by lazy {
        ViewModelProvider(activity)[UserPresentViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateDialog so the BottomSheetDialog style applies.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            viewModel.resetPresets()
            viewModel.loadHolderPoints()
            viewModel.loadTargetPatron(data)
            // The ComposeView is built on the activity passed in, not on requireContext().
            val view = ComposeView(activity)
            view.setContent { RewardContent() }
            dialog.setContentView(view)
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Invokes the constructor lambda, not this override. It also runs when send() closes the
        // sheet for the recharge path, and the same lambda is handed on to the recharge dialog.
        onDismiss()
    }

    /**
     * Amounts of zero or less do nothing. Example: with a balance of 100, an amount of 100 is
     * sent, but 150 closes this sheet and opens recharge with the same data and callbacks.
     */
    private fun send(count: Int) {
        if (count <= 0) return
        if (count > viewModel.holderPoints.value) {
            dismiss()
            viewModel.showRechargeDialog(activity, data, onReward, onDismiss)
            return
        }
        // Handed to the view model request; when it is called, onReward hears the returned data
        // first and the sheet closes afterwards.
        val done: (LocalPresentActionData) -> Unit = {
            onReward(it)
            dismiss()
        }
        // Kind 8 goes to callPayTip and every other kind to presentGift, both with the same amount
        // and callback.
        if (data.kind == 8) viewModel.callPayTip(data, count, done) else viewModel.presentGift(data, count, done)
    }

    @androidx.compose.runtime.Composable
    private fun RewardContent() {
        // Recomputed on each composition. Empty text, or a value beyond Int's range such as
        // "3000000000", becomes 0, which greys out Send and is ignored by send().
        val amount = viewModel.amountInput.value.text.toIntOrNull() ?: 0
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 22.dp, vertical = 26.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            customText(
                text = title,
                color = ColorTokens.titleText(),
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            // The supporter line appears only when the loaded patron data has a best entry. A null
            // name leaves just the label, and a tap opens the target user when there is one.
            viewModel.patronAmount.value?.best?.let { best ->
                Spacer(modifier = Modifier.size(8.dp))
                customText(
                    text = stringResource(R.string.pop_support_label_best_supporter) + " " + (best.name ?: ""),
                    color = ColorTokens.bodyText(),
                    fontSize = 13.sp,
                    modifier = Modifier.noneIndicationClickable(onClick = {
                        data.targetUser?.let { viewModel.openUserInfo(activity, it) }
                    })
                )
            }
            Spacer(modifier = Modifier.size(18.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
                // Presets flagged isOther are left out. A preset is highlighted when its point
                // equals the typed amount, so typing "50" by hand also highlights a 50 preset;
                // tapping a preset writes its point into the amount text.
                viewModel.checkBoxes.filter { !it.isOther }.forEach { box ->
                    val selected = box.point == amount
                    customText(
                        text = box.point.toString(),
                        color = if (selected) ColorTokens.buttonText() else ColorTokens.bodyText(),
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(9.dp))
                            .background(if (selected) ColorTokens.buttonBackground() else Color(0xFFF2F2F5))
                            .padding(vertical = 10.dp)
                            .noneIndicationClickable(onClick = { viewModel.setAmountText(box.point) })
                    )
                }
            }
            Spacer(modifier = Modifier.size(12.dp))
            // The field edits the view model's TextFieldValue directly. Only the text is filtered
            // to digits; the rest of the value, such as the selection, is kept from the edit.
            BasicTextField(
                value = viewModel.amountInput.value,
                onValueChange = { value: TextFieldValue ->
                    viewModel.amountInput.value = value.copy(text = value.text.filter { it.isDigit() })
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                textStyle = TextStyle(fontSize = 20.sp, color = ColorTokens.bodyText(), textAlign = TextAlign.End),
                modifier = Modifier.fillMaxWidth().border(1.dp, Color(0xFFDDDDE3), RoundedCornerShape(9.dp)),
                decorationBox = ComposableSingletonsRewardBottomSheetDialogKt.rewardLambda,
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The balance shown is the same holderPoints value that send() compares against.
            customText(
                text = stringResource(R.string.pop_support_balance, viewModel.holderPoints.value),
                color = Color(0xFF9B9B9B),
                fontSize = 13.sp,
            )
            Spacer(modifier = Modifier.size(24.dp))
            customText(
                text = stringResource(R.string.ui_send),
                color = ColorTokens.buttonText(),
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(9.dp))
                    .background(if (amount > 0) ColorTokens.buttonBackground() else Color(0xFFCCCCCC))
                    .padding(horizontal = 24.dp, vertical = 10.dp)
                    .noneIndicationClickable(onClick = { send(amount) })
            )
        }
    }
}
