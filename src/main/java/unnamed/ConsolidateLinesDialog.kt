package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.L10DialogAffirmBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog

/**
 * One-button tip shown once when the captions of an imported clip are ready (DialogUtils.showConsolidateLines):
 * lines that belong together may be merged before uploading. OK closes it.
 */
class ConsolidateLinesDialog(context: Context) : BaseBindingDialog<L10DialogAffirmBinding>(context) {

    override fun getViewBinding(): L10DialogAffirmBinding =
        L10DialogAffirmBinding.inflate(LayoutInflater.from(context))

    override fun setupViews(context: Context) {
        mBinding.ivTipIcon.setImageResource(R.drawable.l10_icon_warn_06)
        mBinding.ivTipIcon.visibility = View.VISIBLE
        mBinding.tvTipTitle.text = context.getString(R.string.pop_consolidate_lines_title)
        mBinding.tvTipDesc.text = context.getString(R.string.pop_consolidate_lines_desc)
        mBinding.tvAffirm.text = context.getString(R.string.ui_ok)
        mBinding.tvAffirm.setOnClickListener { dismiss() }
    }
}
