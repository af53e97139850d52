/*
 * Offers up to three choices in a bottom sheet. addOptions fills three slots, and setupViews binds
 * slot 0 to the second row, slot 1 to the third and slot 2 to the fourth, hiding empty slots. A
 * tap reports the slot index to the listener and then dismisses. The first row of the layout is
 * always hidden.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.L10DialogBottomAffirmBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog

/**
 * A bottom sheet of up to three options and a cancel button (L10DialogBottomAffirmBinding). The
 * options given to addOptions are reported by their place, 0 to 2; an empty one is not shown.
 */
class OptionDialog(context: Context, private val listener: Listener) :
    BaseBindingDialog<L10DialogBottomAffirmBinding>(context) {

    interface Listener {
        fun onOptionSelected(index: Int)
    }

    /**
     * An empty string means that slot's row is hidden.
     */
    private val options = arrayOf("", "", "")

    override fun getViewBinding(): L10DialogBottomAffirmBinding =
        L10DialogBottomAffirmBinding.inflate(LayoutInflater.from(context))

    /**
     * Call this before setupViews binds the rows. Any argument left out clears its slot.
     */
    fun addOptions(option1: String = "", option2: String = "", option3: String = "") {
        options[0] = option1
        options[1] = option2
        options[2] = option3
    }

    override fun setupViews(context: Context) {
        window?.let { window ->
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
            window.setWindowAnimations(R.style.L00Animation4Bottom)
        }
        setCancelable(true)
        val binding = mBinding
        // This layout row and its divider are never used here.
        binding.tvAffirm0.visibility = View.GONE
        binding.ivDivide0.visibility = View.GONE
        bindOption(binding.tvAffirm1, binding.ivDivide1, 0)
        bindOption(binding.tvAffirm2, binding.ivDivide2, 1)
        // The last option has no divider below it.
        bindOption(binding.tvAffirm3, null, 2)
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    private fun bindOption(view: TextView, divider: View?, index: Int) {
        val text = options[index]
        // For example, addOptions("Save", "", "Delete") shows only rows for 0 and 2, and tapping
        // Delete reports 2. Each divider follows its own row's visibility.
        val visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        view.visibility = visibility
        divider?.visibility = visibility
        view.text = text
        // The listener runs before the sheet is dismissed.
        view.setOnClickListener {
            listener.onOptionSelected(index)
            dismiss()
        }
    }
}
