/*
 * Shows the result of a word-mining pass for one language in a dialog styled as a bottom sheet.
 * onCreateDialog inflates a layout holding a ComposeView and passes it to initView, which builds
 * the Compose tree: a close row, a title, then one of two bodies chosen by whether
 * wordMining.wordList has entries. The non-empty body shows the list size and a button that opens
 * the question page with lang and wordMining, logs an event and dismisses. The empty body offers
 * only an OK button that dismisses. Both bodies append wordsAcquired from the same WordMining
 * given to the constructor.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.WordMining
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors

class DialogVocabBottomSheet(
        val wordMining: WordMining,
        val lang: String
) : DialogFragment() {

    private val logTag = "DialogVocabBottomSheet"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, and onCreate comes before
        // onCreateDialog, so the dialog made at the next step gets the R.style.BottomSheetDialog
        // theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout is inflated with no parent because the dialog has no container yet;
        // setContentView attaches it before initView fills in the Compose content.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_compose_round_layout, null)
        dialog.setContentView(view)
        initView(view)
        return dialog
    }

    @Composable
    fun ColumnScope.DialogBottomContent() {
        // The context is read here during composition because LocalContext cannot be read inside
        // the click callback; the lambda below captures this value.
        val ctx = LocalContext.current
        SizeBox(44)
        // Only reached with a non-empty wordList, and this block is gated on that list too.
        // The large count is shown whenever wordList has entries.
        if ((wordMining.wordList?.size ?: 0) > 0) {
                customTextFromResource(
                        R.string.pop_vocamine_label_to_get_words,
                        color = AppColors.accent(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                )
            SizeBox(5)
            // The count is the list size as text, so a list of 12 entries shows "12"; a null list
            // would give 0, but the enclosing check keeps that case out.
            customText(
                    (wordMining.wordList?.size ?: 0).toString(),
                    color = AppColors.accent(),
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold
            )
            SizeBox(10)
        }
            // The label and wordsAcquired are joined with no separator, so any spacing must come
            // from the string resource itself.
            customText(
                    stringResource(R.string.pop_vocamine_label_got_words) + wordMining.wordsAcquired,
                    color = AppColors.textPrimary(),
                    fontSize = 17.sp
            )
        SizeBox(44)
        CBPRow(
                bgColor = AppColors.accent(),
                radius = 10.dp,
                content = {
                    customTextFromResource(R.string.pop_vocamine_button1)
                },
                onClick = {
                    PageUtils.openAnswerQuestions(ctx, lang, wordMining)
                    AppEventUtils.trackAction("pop_mining", 1)
                    dismiss()
                },
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        )
        SizeBox(44)
    }

    /**
     * This body has the same spacing rhythm as the content body but no navigation: its OK button
     * only dismisses and logs no event.
     */
    @Composable
    fun ColumnScope.DialogBottomEmpty() {
        SizeBox(44)
        customText(
                text = stringResource(R.string.pop_vocamine_label_no_words),
                color = AppColors.highlightTextColor(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
        )
        SizeBox(47)
        customText(
                stringResource(R.string.pop_vocamine_label_got_words) + wordMining.wordsAcquired,
                color = AppColors.textPrimary(),
                fontSize = 17.sp
        )
        SizeBox(44)
        CBPRow(
                bgColor = AppColors.accent(),
                radius = 10.dp,
                content = {
                    customTextFromResource(R.string.button_ok)
                },
                onClick = {
                    dismiss()
                },
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        )
        SizeBox(44)
    }

    fun initView(view: View) {
        // The !! throws a NullPointerException if the inflated layout has no view with the id
        // dcl_compose.
        view.findViewById<ComposeView>(R.id.dcl_compose)!!
                .setContent {
                    val ctx = LocalContext.current
                    // Only the top corners are rounded, by 13dp, and the bottom stays square, so
                    // the white panel fits a sheet anchored to the bottom edge.
                    Column(
                            modifier = Modifier.fillMaxWidth()
                                    .background(Color.White, RoundedCornerShape(topStart = 13.dp, topEnd = 13.dp)),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The row's own onClick does nothing; only the close image reacts to taps.
                        // The weighted Spacer pushes that image to the right end.
                        CBPRow(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                bgColor = Color.White,
                                content = {
                                    Spacer(
                                            modifier = Modifier.weight(1f)
                                    )
                                    Image(
                                            painter = painterResource(id = R.mipmap.l10_icon_close_01),
                                            contentDescription = null,
                                            modifier = Modifier.size(50.dp).noneIndicationClickable {
                                                AppEventUtils.trackAction("pop_mining", 0)
                                                dismiss()
                                            }.padding(20.dp)
                                    )
                                },
                                onClick = {}
                        )

                        Column(
                                modifier = Modifier.fillMaxWidth()
                                        .padding(horizontal = 27.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // maxLines caps the title at two lines of 32sp line height, so a long
                            // translation is cut off instead of pushing the body down.
                            customTextFromResource(
                                    textRes = R.string.pop_vocamine_title,
                                    color = AppColors.textPrimary(),
                                    fontSize = 28.sp,
                                    lineHeight = 32.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    maxLines = 2
                            )

                            // Any one of the three tests picks the empty body. A null list or a
                            // list of size 0 shows DialogBottomEmpty, and a list of 3 shows
                            // DialogBottomContent with the count 3.
                            if (wordMining.wordList == null || wordMining.wordList?.size == 0 ||
                                    wordMining.wordList?.isEmpty() == true
                            ) {
                                DialogBottomEmpty()
                            } else {
                                DialogBottomContent()
                            }
                        }
                    }
                }
    }
}
