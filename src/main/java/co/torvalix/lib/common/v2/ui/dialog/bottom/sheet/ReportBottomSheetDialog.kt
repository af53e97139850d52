/*
 * Shows a bottom sheet with two actions on one user: block and report. onCreateDialog inflates an
 * XML layout and hands it to initView, which wires the close button, hides the second header icon
 * and fills a ComposeView with the action list. Blocking asks for confirmation first, then calls
 * BlockViewModel.userBlock with the user's hash. Its completion lambda shows a toast, dismisses
 * the sheet and finishes the host activity. Reporting opens the report page with an account report
 * built from the same user data.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.share.ShareDialogItem
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import unnamed.BaseBottomSheetDialogFragment
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.CrewNameFormatter
import unnamed.ToastUtils

/**
 * userInfo gives the name and country shown in the block prompt, the hash sent when blocking, and
 * the data for the report. hostActivity is the activity finished after a successful block.
 */
class ReportBottomSheetDialog(
    userInfoData: UserInfoNetResponse,
    mActivity: BaseRootActivity
) : BaseBottomSheetDialogFragment() {
    private val tag = "ReportBottomSheetDialog"

    val userInfo = userInfoData
    val hostActivity = mActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, so it is already in place when onCreateDialog builds the
        // dialog.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialog
        ) // 设置样式，底部弹出框
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout is inflated with no parent and then set as the dialog's whole content.
        val view =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_what_close, null)
        dialog.setContentView(view)
        initView(view)
        return dialog
    }

    /**
     * Takes the view inflated in onCreateDialog. Every findViewById result is forced non-null with
     * !!, so the layout must contain bsdIvClose, bsdIvWhat and bsdCompose, or this throws.
     */
    fun initView(view: View) {
        val bsdIvClose = view.findViewById<ImageView>(R.id.bsdIvClose)!!
        bsdIvClose.setOnClickListener { dismiss() }
        val bsdIvWhat = view.findViewById<View>(R.id.bsdIvWhat)!!
        // The second header icon is hidden, which leaves only the close button in the header.
        bsdIvWhat.visibility = View.GONE
        val bsdCompose = view.findViewById<ComposeView>(R.id.bsdCompose)!!

        bsdCompose.setContent {
            val context = LocalContext.current
            // viewModels() here is the fragment's delegate, so the view model is scoped to this
            // dialog fragment and is looked up lazily on first use in onAffirm.
            val viewModel: BlockViewModel by viewModels()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    ShareDialogItem(
                        icon = R.mipmap.common_block_s_grey,
                        text = R.string.chat_block,
                        onClickItem = {
                            // Ask for confirmation before blocking the user
                            val name = CrewNameFormatter.formatName(context, userInfo.name, userInfo.country)
                            ConfirmDialogHelper.showConfirm(
                                context, titleIcon = R.drawable.l10_icon_warn_06,
                                title = context.getString(R.string.pop_chat_block_title)
                                    .format(name),
                                disc = context.getString(R.string.pop_chat_block_disc)
                                    .format(name),
                                callback = object : ConfirmCallback {
                                    override fun onAffirm() {
                                        // Only the affirm path is overridden, so cancelling the
                                        // prompt does nothing. The lambda first closes the sheet
                                        // and then the host activity.
                                        viewModel.userBlock(userInfo.hash) {
                                            ToastUtils.show(context.getString(R.string.chat_block_success))
                                            dismiss()
                                            hostActivity.finish()
                                        }
                                    }
                                }
                            )
                        })
                    // Unlike blocking, reporting does not dismiss the sheet. It opens the report
                    // page on top of the current activity.
                    ShareDialogItem(
                        icon = R.drawable.l10_icon_share_to_repot,
                        text = R.string.share_pop_report,
                        onClickItem = {
                            PageUtils
                                .openReport(requireActivity(), ReportSealed.Account(userInfo))
                        })

                    SizeBox(20)
                }
            }
        }
    }

}
