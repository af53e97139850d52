/*
 * Shows a bottom sheet in which the user picks one of three AIOptions values:
 * RECOGNITION_AND_TRANSLATION, RECOGNITION or CLOSE. The fragment inflates a layout that hosts a
 * ComposeView, and the Compose content builds a radio group whose checked entry mirrors
 * fullLiveViewModel.aiOptions. A tap maps the entry's index back to an AIOptions value, hands it
 * to onOptionsSelect and closes the sheet. The fragment itself never writes to the view model.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.enums.AIOptions
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.CheckBoxAndStatus
import co.torvalix.lib.common.v2.ui.common.TorvalixRadioGroup
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import unnamed.accentColor
import unnamed.sheetBackgroundColor
import unnamed.unselectedRadioColor

class AiBoartOptionsDrawerSheetDialog(
    val fullLiveViewModel: FullLiveViewModel,
    val onOptionsSelect: (AIOptions) -> Unit,
) : BottomSheetDialogFragment() {
    private val tag = "AiBoartOptionsSheetDialog"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog, for
        // R.style.BottomSheetDialog to apply to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view =
            LayoutInflater
                .from(context)
                .inflate(R.layout.full_white_compose_layout, null)
        dialog.setContentView(view)
        // Clearing the root view's background keeps the area outside the Compose column's clipped
        // top corners transparent.
        view.setBackgroundColor(resources.getColor(R.color.color_transparent))
        initView(view)
        return dialog
    }

    fun initView(view: View) {
        // The inflated layout must contain a ComposeView with id fcl_compose, or the non-null
        // assertion throws.
        view.findViewById<ComposeView>(R.id.fcl_compose)!!.setContent {
            val context = LocalContext.current as AppCompatActivity
            // The current option is read when the content composes. Each entry below is checked
            // only if it equals this value, so at most one entry is checked.
            val aiOption = fullLiveViewModel.aiOptions.value
            // Indices run 2, 1, 0 from top to bottom and must match the when below. For example,
            // with aiOption RECOGNITION the middle entry (index 1) is checked, and tapping the top
            // entry reports RECOGNITION_AND_TRANSLATION.
            val list = listOf(
                CheckBoxAndStatus(
                    2,
                    aiOption == AIOptions.RECOGNITION_AND_TRANSLATION,
                    stringResource(R.string.pop_calling_ai_trans),
                ),
                CheckBoxAndStatus(
                    1,
                    aiOption == AIOptions.RECOGNITION,
                    stringResource(R.string.pop_calling_ai_captions_only),
                ),
                CheckBoxAndStatus(0, aiOption == AIOptions.CLOSE, stringResource(R.string.pop_calling_ai_off)),
            )
            Column(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
                        .fillMaxWidth()
                        .background(sheetBackgroundColor())
                ,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SizeBox(10)
                Image(
                    painterResource(R.mipmap.common_bar_black20),
                    null,
                    modifier = Modifier.size(42.dp, 5.dp),
                )
                SizeBox(9)
                TorvalixRadioGroup(
                    list.toList(), { boxAndStatus ->
                        when (boxAndStatus.index) {
                            0 -> {
                                onOptionsSelect(AIOptions.CLOSE)
                                // dismiss() runs after the callback, so the caller handles the new
                                // option while the sheet is still attached.
                                dismiss()
                            }

                            1 -> {
                                onOptionsSelect(AIOptions.RECOGNITION)
                                dismiss()
                            }

                            2 -> {
                                onOptionsSelect(AIOptions.RECOGNITION_AND_TRANSLATION)
                                dismiss()
                            }
                        }
                    },
                    radioHorizontalSpace = 22.dp,
                    radioSize = 26.dp,
                    radioSelectedColorColor = accentColor(),
                    unselectedColor = unselectedRadioColor(),
                    showLine = true
                )
                SizeBox(9)
            }


        }

    }

}
