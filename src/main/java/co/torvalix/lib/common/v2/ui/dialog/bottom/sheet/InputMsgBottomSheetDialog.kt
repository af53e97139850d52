/*
 * Shows a bottom sheet with a Cancel/Save bar above a multi-line text field, and hands the typed
 * text to a callback when Save is tapped. The fragment sets its style in onCreate, then
 * onCreateDialog inflates a layout holding a ComposeView, makes it the dialog's content and calls
 * initView to fill it with Compose UI. The typed text lives only in saveable Compose state inside
 * that content. Cancel dismisses without calling the callback.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppColors

class InputMsgBottomSheetDialog(
    //添加监听
    val onInputMsg: (String) -> Unit,
) : BottomSheetDialogFragment() {

    val TAG: String = "InputMsgBottomSheetDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, so that the dialog is
        // created with this theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With ADJUST_RESIZE the window shrinks when the soft keyboard opens, so the button bar
        // and the field stay above the keyboard.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The layout is inflated with no parent because setContentView on the next line attaches
        // it to the dialog.
        val view = LayoutInflater.from(context).inflate(R.layout.full_white_compose_layout, null)
        dialog.setContentView(view)
        initView(view)
        return dialog
    }


    fun initView(view: View) {
        // The `!!` throws if the inflated layout has no view with id fcl_compose.
        view.findViewById<ComposeView>(R.id.fcl_compose)!!.setContent {
            // The text starts empty and, through rememberSaveable, survives recomposition and
            // saved-state restore; destructuring gives the current value and its setter.
            var (input, onInput) = rememberSaveable { mutableStateOf("") }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.barBackground())
                        .padding(19.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    customTextFromResource(textRes = R.string.ui_cancel,
                        fontSize = 15.sp,
                        color = AppColors.actionText(),
                        modifier = Modifier.noneIndicationClickable {
                            this@InputMsgBottomSheetDialog.dismiss()
                        })
                    customTextFromResource(textRes = R.string.ui_save,
                        fontSize = 15.sp,
                        color = AppColors.actionText(),
                        modifier = Modifier.noneIndicationClickable {
                            // Save passes the current text unchecked, so the callback can receive
                            // an empty or blank string, and then the sheet closes.
                            onInputMsg(input)
                            this@InputMsgBottomSheetDialog.dismiss()
                        })
                }

                BasicTextField(
                    value = input,
                    onValueChange = {
                        onInput(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 155.dp)
                        .background(Color.White)
                ) { innerTextField ->
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .padding(18.dp)) {
                        // The hint shows whenever the text is blank, so whitespace-only input
                        // still shows it. innerTextField is drawn after it, so the cursor and any
                        // text sit on top of the hint.
                        if (input.isBlank()) {
                            customTextFromResource(
                                textRes = R.string.ui_input_text_placeholder,
                                fontSize = 17.sp,
                                color = AppColors.hintText()
                            )
                        }
                        innerTextField()
                    }
                }
            }
        }
    }


}
