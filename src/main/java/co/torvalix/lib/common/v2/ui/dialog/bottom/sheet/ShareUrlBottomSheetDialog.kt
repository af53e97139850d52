/*
 * Shows a bottom sheet with three actions on one URL: share it, copy it, or report the account in
 * userInfo. onCreate sets the sheet style, onCreateDialog inflates the layout and sets it as the
 * dialog content, and initView then wires the header icons and builds the Compose body. The
 * constructor values shareUrl, withPreview and userInfo are read by the click lambdas when a user
 * taps an item, not when the sheet is built. Share and copy close the sheet after they run, while
 * report leaves it open.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.share.ShareDialogItem
import co.torvalix.lib.common.v2.ui.share.ShareItemBox
import co.torvalix.lib.common.v2.util.AppUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppWebNavigator
import unnamed.ShareHelper
import unnamed.ToastUtils

class ShareUrlBottomSheetDialog(
    private val activity: BaseRootActivity,
    val shareUrl: String,
    val withPreview: Boolean,
    val userInfo: UserInfoNetResponse
) : BottomSheetDialogFragment() {
    /**
     * Gives the report action the activity passed to the constructor, which may differ from the
     * fragment's attached activity used by share and from the activity used by copy.
     */
    val hostActivity: BaseRootActivity
        get() = activity

    private val tag = "ShareUrlBottomSheetDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies this style when it creates the dialog, so setStyle has to run
        // here, before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val rootView: View =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_what_close, null)
        dialog.setContentView(rootView)
        // initView looks up its views through rootView rather than the dialog, and the !! calls
        // throw a NullPointerException if the inflated layout lacks any of the three ids.
        initView(rootView)
        return dialog
    }

    fun initView(rootView: View) {
        rootView.findViewById<ImageView>(R.id.bsdIvClose)!!.setOnClickListener { dismiss() }
        // Only the close icon stays active in the header, and this second icon is removed from
        // layout, not just made invisible.
        rootView.findViewById<ImageView>(R.id.bsdIvWhat)!!.visibility = View.GONE
        rootView.findViewById<ComposeView>(R.id.bsdCompose)!!.apply {
            setContent {
                // Read inside the composition so the preview page is opened with the ComposeView's
                // context instead of the constructor activity.
                val context = LocalContext.current
                Column(
                    modifier = Modifier.fillMaxWidth().background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp, horizontal = 21.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ShareItemBox(
                            R.drawable.l10_icon_share_to_more,
                            R.string.ui_share
                        ) {
                            // With withPreview set, the preview page is opened first and the share
                            // still runs afterwards, so both happen on one tap.
                            if (withPreview) {
                                // The action data carries the same URL so the opened page has it
                                // alongside the title and icon.
                                val actionData = NoticeActionData(81)
                                actionData.url = shareUrl
                                AppWebNavigator.openTitledWebPage(
                                    context, shareUrl,
                                    context.getString(R.string.ui_preview),
                                    R.drawable.l10_icon_share_01,
                                    actionData
                                )
                            }
                            // requireActivity() throws IllegalStateException if the fragment is no
                            // longer attached when the item is tapped.
                            ShareHelper.shareText(requireActivity(), shareUrl)
                            dismiss()
                        }

                        ShareItemBox(
                            R.drawable.l10_icon_share_to_copy,
                            R.string.share_pop_copy,
                        ) {
                            // The copy goes through AppGlobals.currentActivity, not the
                            // constructor activity. The toast shows only when the copy succeeds,
                            // but the sheet closes either way.
                            val isSpaceCopySucess = AppUtil.copyToClipboard(
                                AppGlobals.currentActivity, shareUrl
                            )
                            if (isSpaceCopySucess) {
                                ToastUtils.showShort(R.string.ui_copy_sucess)
                            }
                            dismiss()
                        }
                    }
                    SizeBox(20)
                    Divider()
                    SizeBox(10)
                    // This item does not call dismiss(), so the sheet stays open behind the report
                    // page.
                    ShareDialogItem(
                        icon = R.drawable.l10_icon_share_to_repot,
                        text = R.string.share_pop_report,
                        onClickItem = {
                            PageUtils.openReport(hostActivity, ReportSealed.Account(userInfo))
                        }
                    )
                    SizeBox(20)
                }
            }
        }
    }
}
