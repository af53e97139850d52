/*
 * Shows a bottom sheet with the current user's avatar, a title built from the stringLangName
 * argument and a fixed description, using the same shared layout as the other sheets. onCreate
 * sets the style, onCreateDialog inflates the layout and passes it to initView, and onDismiss
 * passes every dismissal on to an optional listener. The sheet has no action buttons; besides
 * swipe or back, the close icon is the only way to leave it.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.TorvalixUserSpaceAvatar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ColorTokens

class CaptainOkBottomSheetDialog(
    val stringLangName: String,
) : BottomSheetDialogFragment() {
    /**
     * Optional hook that the caller sets before the sheet is dismissed. When it is null, onDismiss
     * notifies no one.
     */
    var onDismissListener: DialogInterface.OnDismissListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog = super.onCreateDialog(savedInstanceState).also { dialog ->
        val root = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_dialog_what_close, null)

        dialog.setContentView(root)
        initView(root)
    }


    /**
     * This runs for every dismissal path, including the close icon's dismiss() call. The base
     * handling runs first, and then the listener gets the same DialogInterface.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }
    fun initView(view: View) {
        // The user data is read once, when initView runs during dialog creation, and the content
        // lambda captures it for the avatar.
        val userInfo = AppGlobals.userPre.selfUserData
        view.findViewById<ImageView>(R.id.bsdIvClose)!!.setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.bsdIvWhat)!!.visibility = View.GONE
        view.findViewById<ComposeView>(R.id.bsdCompose)!!.setContent {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 50.dp)
            ) {
                Spacer(modifier = Modifier.size(22.dp))
                // The avatar is sized at 102dp and given a separate starSize of 28dp.
                TorvalixUserSpaceAvatar(
                    userData = userInfo,
                    modifier = Modifier.size(102.dp),
                    starSize = 28.dp,
                )
                Spacer(modifier = Modifier.size(25.dp))
                // String.format replaces the resource's placeholder with stringLangName. If the
                // resource has no placeholder, the extra argument is ignored and the name does not
                // appear.
                customText(
                    text = stringResource(id = R.string.become_captain_success_title).format(
                        stringLangName
                    ),
                    color = ColorTokens.titleText(),
                    lineHeight = 30.sp,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    maxLines = 20,
                )
                Spacer(modifier = Modifier.size(21.dp))
                // Unlike the title, this text sets no lineHeight, so customTextFromResource falls
                // back to its default.
                customTextFromResource(
                    textRes = R.string.become_captain_success_desc,
                    color = ColorTokens.bodyText(),
                    textAlign = TextAlign.Center,
                    fontSize = 17.sp,
                    maxLines = 20,
                )
                // The 100dp bottom spacer gives the sheet blank space below the description, since
                // the sheet has no button there.
                Spacer(modifier = Modifier.size(100.dp))

            }
        }

    }

}
