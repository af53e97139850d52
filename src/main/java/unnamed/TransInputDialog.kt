package unnamed

import android.content.Context
import android.view.LayoutInflater
import co.torvalix.lib.common.v2.databinding.M12DialogContributeTransBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog

/**
 * The input for a new translation of one line. The submit button hands the typed text to the
 * callback; the page closes the dialog once the server has taken it.
 */
class TransInputDialog(
    context: Context,
    private val callback: Callback?
) : BaseBindingDialog<M12DialogContributeTransBinding>(context) {

    interface Callback {
        fun onClickSubmitTrans(text: String)
    }

    override fun getViewBinding(): M12DialogContributeTransBinding =
        M12DialogContributeTransBinding.inflate(LayoutInflater.from(getContext()))

    override fun setupViews(context: Context) {
        mBinding.includeCommentInput.ivInputSubmit.setOnClickListener {
            val text = mBinding.includeCommentInput.etInput.text.toString().trim()
            // Nothing is sent for an empty input.
            if (text.isNotEmpty()) callback?.onClickSubmitTrans(text)
        }
    }

    /** The language the translation is written in, shown as the input's hint. */
    fun setLangName(langName: String) {
        mBinding.includeCommentInput.etInput.hint = langName
    }

    /** Focuses the input and opens the keyboard. */
    fun showInput() {
        InputHelper.showSoftInput(mBinding.includeCommentInput.etInput)
    }
}
