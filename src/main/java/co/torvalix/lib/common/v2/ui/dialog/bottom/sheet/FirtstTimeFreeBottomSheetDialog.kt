/*
 * Shows a bottom sheet announcing free call minutes, with a help link and a button to continue.
 * onCreateDialog inflates an XML layout into the platform dialog, and initView wires the close and
 * help icons and fills an embedded ComposeView with a title, the crossed-out minute count, a
 * description and a next button. freeType chooses between two sets of title and description
 * strings. The close, help and next actions all end in dismiss, which also runs myOnDismiss.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppColors
import unnamed.AppWebNavigator
import unnamed.VoidAction

/**
 * All display data and both callbacks arrive through the constructor and are kept as properties.
 * onBtnClick runs only from the next button; myOnDismiss runs from the dismiss override.
 */
class FirtstTimeFreeBottomSheetDialog(
    val minutes: Int,
    private val lang: String,
    val captainName: String,
    val freeType: Int,
    val onBtnClick: VoidAction,
    private val myOnDismiss: VoidAction,
) : BottomSheetDialogFragment() {

    fun onCloseClick(v: View) {
        dismiss()
    }

    fun onWhatClick(v: View) {
        // The help page is opened before the sheet is dismissed, so myOnDismiss runs after the
        // help page has been launched.
        AppWebNavigator.openLangHelp(requireContext(), lang)
        dismiss()
    }

    /**
     * super.dismiss runs first, so myOnDismiss fires after the fragment has begun closing. Only
     * explicit calls to dismiss() reach this override. Swiping the sheet away or pressing back
     * goes through the fragment's onDismiss path instead.
     */
    override fun dismiss() {
        super.dismiss()
        myOnDismiss.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set here, before onCreateDialog runs, because the dialog picks up its
        // theme when it is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout is inflated with a null parent, so the root view's XML layout parameters are
        // not applied. The view is handed straight to the dialog instead of being returned from
        // onCreateView.
        val content = LayoutInflater.from(context).inflate(
            R.layout.bottom_sheet_dialog_what_close,
            null
        )
        dialog.setContentView(content)
        // initView looks up children inside the inflated tree itself, so it does not depend on the
        // dialog's state beyond this point.
        initView(content)
        return dialog
    }

    fun initView(content: View) {
        // The !! means a layout without any of these three ids throws NullPointerException while
        // the dialog is being created.
        content.findViewById<ImageView>(R.id.bsdIvClose)!!.setOnClickListener {
            onCloseClick(it)
        }
        content.findViewById<ImageView>(R.id.bsdIvWhat)!!.setOnClickListener {
            onWhatClick(it)
        }
        content.findViewById<ComposeView>(R.id.bsdCompose)!!.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 22.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.size(26.dp))

                // Only freeType 2 selects the per-day title. The value 1 and any other value, such
                // as 0 or 3, fall back to the first-free title.
                customText(
                    text = when (freeType) {
                        1 -> stringResource(R.string.pop_call_order_firstfree_title)
                        2 -> stringResource(R.string.pop_call_order_freeperday_title)
                        else -> stringResource(R.string.pop_call_order_firstfree_title)
                    },
                    color = AppColors.textPrimary(),
                    fontSize = 20.sp,
                    lineHeight = 28.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 30.sp,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.size(27.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    Image(
                        painter = painterResource(id = R.mipmap.common_point_s_orange),
                        contentDescription = null,
                        modifier = Modifier.size(11.dp)
                    )

                    Spacer(modifier = Modifier.size(5.dp))

                    // The count is drawn struck through, followed by the fixed " /5 " text and the
                    // minutes unit string. With minutes = 3, the row reads a crossed-out 3
                    // followed by /5 and the unit.
                    customText(
                        text = minutes.toString(),
                        color = AppColors.textPrimary(),
                        fontSize = 20.sp,
                        lineHeight = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 30.sp,
                        textAlign = TextAlign.Center,
                        textDecoration = TextDecoration.LineThrough
                    )

                    Spacer(modifier = Modifier.size(5.dp))

                    customText(
                        text = " /5 ${stringResource(R.string.ui_mins)}",
                        color = AppColors.textPrimary(),
                        fontSize = 20.sp,
                        lineHeight = 17.sp,
                        letterSpacing = 30.sp,
                        textAlign = TextAlign.Center,
                    )

                }

                Spacer(modifier = Modifier.size(25.dp))

                // format inserts captainName into the resource's placeholder. If a translation has
                // no placeholder, the extra argument is ignored and the text is shown unchanged.
                // The same freeType rule as the title applies here.
                customText(
                    text = when (freeType) {
                        1 -> stringResource(R.string.pop_call_order_firstfree_desc).format(captainName)
                        2 -> stringResource(R.string.pop_call_order_freeperday_desc).format(
                            captainName
                        )
                        else -> stringResource(R.string.pop_call_order_firstfree_desc).format(
                            captainName
                        )
                    },
                    color = AppColors.textSecondary(),
                    fontSize = 20.sp,
                    lineHeight = 17.sp,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.size(35.dp))

                // The modifier order matters: clip comes before background so the fill gets
                // rounded corners, padding comes after background so it stays inside the fill, and
                // the click handler comes last so the whole padded area responds.
                customTextFromResource(
                    R.string.ui_next,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(9.dp))
                        .background(AppColors.buttonBackground())
                        .padding(horizontal = 24.dp, vertical = 10.dp)
                        .noneIndicationClickable {
                            // The caller's action runs before dismiss, so onBtnClick always
                            // completes before myOnDismiss fires.
                            onBtnClick()
                            dismiss()
                        },
                    textAlign = TextAlign.Center,
                    color = AppColors.buttonText(),
                    lineHeight = 17.sp
                )

                Spacer(modifier = Modifier.size(60.dp))

            }
        }
    }

}
