/*
 * Shows a bottom sheet with a waiting count, a row of overlapping circular thumbnails and an
 * action button. onCreate sets the sheet style, then onCreateDialog inflates the layout and passes
 * it to initView. initView wires the close icon, hides the other icon and fills the ComposeView
 * with the Compose content. Both the button and the close icon dismiss the sheet, but only the
 * button runs onBtnClick before closing.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.customText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppColors
import unnamed.AppUrls
import unnamed.PluralStrings

class OnGoingShowWaitList(
	val waitCount: Int,
	val imgThumbs: List<String>,
	val onBtnClick: () -> Unit,
) : BottomSheetDialogFragment() {

	private val TAG = "OnGoingShowWaitList"

	/**
	 * The style is set here because it must already be in place when onCreateDialog builds the
	 * dialog.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog: Dialog = super.onCreateDialog(savedInstanceState)
		// The layout is inflated with no parent, and the dialog becomes its container through
		// setContentView.
		val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_what_close, null)
		dialog.setContentView(view)
		initView(view)
		return dialog
	}

	fun initView(view: View) {
		view.findViewById<ImageView>(R.id.bsdIvClose)!!.setOnClickListener(this::onCloseClick)
		// The layout also carries a second icon, which is hidden here so only the close icon
		// shows.
		view.findViewById<ImageView>(R.id.bsdIvWhat)!!.visibility = View.GONE
		view.findViewById<ComposeView>(R.id.bsdCompose)!!.setContent {
			Column(
				modifier = Modifier.padding(horizontal = 22.dp),
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				SizeBox(40)
				// With three thumbnails the start paddings are 0, 44 and 88dp. Each is 55dp wide,
				// so each one overlaps the previous by 11dp and later ones draw on top.
				Box(contentAlignment = Alignment.TopStart) {
					// Thumbnails overlap, each shifted 44dp further than the previous one
					imgThumbs.forEachIndexed { index, string ->
						TorvalixCircleImage(netUri = AppUrls.getSharedFileUrl(string), modifier = Modifier
							.padding(start = (index * 44).dp)
							.size(55.dp)
						)
					}
				}
				SizeBox(15)
				// PluralStrings chooses among three string resources based on waitCount, and that
				// choice decides the wording.
				customText(
					text = PluralStrings.pluralString(
						num = waitCount,
						oneRes = R.string.float_captain_waiting_s,
						twoRes = R.string.float_captain_waiting_m1,
						moreRes = R.string.float_captain_waiting_m2
					),
					color = AppColors.titleText, fontWeight = FontWeight(999), fontSize = 34.sp, lineHeight = 28.sp,
					textAlign = TextAlign.Center
				)
				SizeBox(25)
				// Runs the caller's action and then closes the sheet, whereas the close icon only
				// dismisses.
				CBPRow(
					onClick = {
						onBtnClick()
						dismiss()
					}, modifier = Modifier.fillMaxWidth().padding(start = 10.dp),
					horizontalArrangement = Arrangement.Center,
					verticalAlignment = Alignment.CenterVertically,
					bgColor = AppColors.buttonBackground,
					content = {
						Image(
							painter = painterResource(id = R.mipmap.common_call_s_white),
							contentDescription = null,
							modifier = Modifier.size(24.dp, 17.dp)
						)
						SizeBox(9)
						customText(text = getString(R.string.pop_captain_waiting_btn), color = AppColors.buttonText, fontSize = 22.sp, lineHeight = 18.sp)
					}
				)
				SizeBox(65)
			}
		}
	}

	/**
	 * The signature matches View.OnClickListener so it can be passed as a method reference, and
	 * the view argument is ignored.
	 */
	private fun onCloseClick(view: View) {
		dismiss()
	}
}
