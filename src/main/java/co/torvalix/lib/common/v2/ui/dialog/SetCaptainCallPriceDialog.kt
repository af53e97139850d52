/*
 * Takes the captain's call price and the free-first-call choice in a bottom sheet and confirms
 * them through a listener. The caller registers a PriceConfirmListener with setOnDismissListener;
 * PriceContent keeps the price text and the checkbox in remembered state and recomputes the parsed
 * price and its validity on every recomposition. One validity flag colours both the field border
 * and the Save button, and it also gates the listener call.
 */
package co.torvalix.lib.common.v2.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ColorTokens

/**
 * The captain's call price in [pageLang] (BottomDialogUtils.showSetCaptainCallPrice): the price in gold, at least
 * [minGold], starting at [initPrice], and the free-first-call switch [idTimerPrice] (1 on, 0 off). Save hands both to
 * the [PriceConfirmListener]; the caller closes the sheet.
 */
class SetCaptainCallPriceDialog(
    private val minGold: Long,
    private val initPrice: Long,
    private val pageLang: String,
    private val idTimerPrice: Int,
) : BottomSheetDialogFragment() {

    /**
     * Receives the parsed price, and 1 or 0 for the free-first-call box, on each valid Save tap.
     */
    interface PriceConfirmListener {
        fun onPriceConfirmed(priceGold: Long, idTimerPrice: Int)
    }

    /**
     * Stays null until setOnDismissListener is called; while it is null, Save taps have no effect.
     */
    private var listener: PriceConfirmListener? = null

    /** The caller's name for setting the save listener. */
    fun setOnDismissListener(listener: PriceConfirmListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog so the sheet uses the BottomSheetDialog style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            val view = ComposeView(requireContext())
            view.setContent { PriceContent() }
            dialog.setContentView(view)
        }

    @Composable
    private fun PriceContent() {
        // Seeded from initPrice as text, so 120 becomes "120"; the field edits this text, not a
        // number.
        var priceText by remember { mutableStateOf(initPrice.toString()) }
        // Checked only when idTimerPrice is exactly 1; any other value starts unchecked.
        var freeFirst by remember { mutableStateOf(idTimerPrice == 1) }
        // Empty text gives null, and so does a digit string beyond Long's range, such as twenty
        // nines.
        val price = priceText.toLongOrNull()
        // Example: with minGold 50, "49" is invalid, while "50" and "050" are valid because
        // leading zeros parse away.
        val valid = price != null && price >= minGold
        LazyColumn(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 22.dp, vertical = 26.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item(content = SetCaptainCallPriceTitleLambda)
            item {
                // Non-digits are dropped on each change, so pasting "1,200" leaves "1200"; the
                // border turns red while the text is invalid.
                BasicTextField(
                    value = priceText,
                    onValueChange = { text -> priceText = text.filter { it.isDigit() } },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    textStyle = TextStyle(fontSize = 22.sp, color = ColorTokens.bodyText(), textAlign = TextAlign.Center),
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, if (valid) Color(0xFFDDDDE3) else Color(0xFFE5484D), RoundedCornerShape(9.dp))
                        .padding(12.dp),
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The minimum shown here is the same minGold that the validity check uses.
                customText(
                    text = stringResource(R.string.call_price_min, minGold),
                    color = Color(0xFF9B9B9B),
                    fontSize = 13.sp,
                )
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    // Only flips freeFirst; nothing is reported until Save.
                    Checkbox(checked = freeFirst, onCheckedChange = { freeFirst = it })
                    customText(text = stringResource(R.string.call_price_free_first), color = ColorTokens.bodyText(), fontSize = 15.sp)
                }
                Spacer(modifier = Modifier.size(24.dp))
                // Save greys out and ignores taps while the price is invalid. A valid tap calls
                // the listener but does not close the sheet, so each further tap calls it again.
                customText(
                    text = stringResource(R.string.ui_save),
                    color = ColorTokens.buttonText(),
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(9.dp))
                        .background(if (valid) ColorTokens.buttonBackground() else Color(0xFFCCCCCC))
                        .padding(horizontal = 24.dp, vertical = 10.dp)
                        .noneIndicationClickable(onClick = {
                            if (price != null && valid) {
                                // Example: with text "80", minGold 50 and the box ticked, this
                                // calls onPriceConfirmed(80, 1).
                                listener?.onPriceConfirmed(price, if (freeFirst) 1 else 0)
                            }
                        })
                )
            }
        }
    }
}
