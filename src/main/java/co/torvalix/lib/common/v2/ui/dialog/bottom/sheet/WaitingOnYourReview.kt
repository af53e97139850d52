/*
 * Shows a bottom sheet that asks for a review, with a title, a description, the given words as
 * outlined chips and a full-width button. onCreateDialog inflates an XML layout, makes it the
 * dialog's content and passes it to initView, which wires the close icon, hides a second icon and
 * fills the embedded ComposeView. Pressing the button calls onBtnClick and then dismisses the
 * sheet.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import unnamed.highlightColor
import unnamed.textColor

/**
 * Each entry of words becomes one chip, in list order, and an empty list leaves the chip row
 * empty.
 */
class WaitingOnYourReview(val words: List<String>, val onBtnClick : ()->Unit) : BottomSheetDialogFragment(){
    private val tag = "WaitingOnYourReview"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because onCreate runs before onCreateDialog builds the dialog that
        // uses it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout is inflated with no parent and then attached to the dialog by setContentView
        // on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_what_close, null)
        dialog.setContentView(view)
        // initView looks up bsdIvClose, bsdIvWhat and bsdCompose in this inflated tree, and each
        // `!!` throws if the layout lacks that id.
        initView(view)
        return dialog
    }

    @OptIn(ExperimentalLayoutApi::class)
    fun initView(view: View) {
        view.findViewById<ImageView>(R.id.bsdIvClose)!!.setOnClickListener { dismiss() }
        val ivWhat = view.findViewById<ImageView>(R.id.bsdIvWhat)!!
        ivWhat.isVisible = false
        view.findViewById<ComposeView>(R.id.bsdCompose)!!.setContent {
            // aspectRatio(1f) makes the column as tall as it is wide, so the weighted spacers
            // below share whatever height the fixed items leave over.
            Column(Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(horizontal = 17.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){

                SizeBox(20)

                customTextFromResource(textRes = R.string.pop_review_guide_title, color = textColor(), fontSize = 28.sp, fontWeight = FontWeight.Bold)

                SizeBox(10)
                customTextFromResource(textRes = R.string.pop_review_guide_desc, color = textColor(), fontSize = 17.sp)

                // The three spacer weights split the leftover height 34:34:67. For example, 135 px
                // of spare height gives 34 px, 34 px and 67 px.
                Spacer(modifier = Modifier.weight(34f))
                // Review keywords shown as outlined chips
                FlowRow (horizontalArrangement = Arrangement.Center, itemVerticalAlignment = Alignment.CenterVertically){
                    words.forEach {
                        // The outer padding lies outside the border and spaces the rows apart,
                        // while the padding after border sits inside the outline around the text.
                        customText(text = it, modifier = Modifier
                            .padding(vertical = 6.dp)
                            .border(1.dp, highlightColor(), RoundedCornerShape(7.dp))
                            .padding(horizontal = 13.dp, vertical = 5.dp), color = highlightColor(), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        // This gap follows every chip, including the last one in a row.
                        SizeBox(10)
                    }
                }
                Spacer(modifier = Modifier.weight(34f))
                // The callback runs before dismiss, so it fires while the sheet is still showing.
                CBPRow(bgColor = highlightColor(), horizontalPadding = 10.dp , content = {
                }, onClick = {
                    onBtnClick()
                    dismiss()
                }, modifier = Modifier.fillMaxWidth() , horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically)


                Spacer(modifier = Modifier.weight(67f))


            }
        }
    }
}
