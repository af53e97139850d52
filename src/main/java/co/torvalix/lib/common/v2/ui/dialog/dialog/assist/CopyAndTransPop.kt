/*
 * Popup offering translate and copy for some text. It wraps its content and is focusable, and it
 * passes each tap to a CopyAndTransListener. The listener does the work, and the popup only
 * dismisses itself.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.content.Context
import android.view.ViewGroup
import co.torvalix.lib.common.v2.databinding.M12PopCopyAndTransBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingPopup

class CopyAndTransPop(
    private val context: Context,
    private val action: CopyAndTransListener,
) :
    BaseBindingPopup<M12PopCopyAndTransBinding>(
        context,
        M12PopCopyAndTransBinding::inflate
    ) {
    override fun setupViews(context: Context) {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // dismiss runs before the callback, so the popup is already closing when the listener
        // acts.
        mBindingPopup.tvTrans.setOnClickListener {
            dismiss()
            action.onTranslate()
        }
        mBindingPopup.tvCopy.setOnClickListener {
            dismiss()
            action.onCopy()
        }
    }

    interface CopyAndTransListener {
        fun onTranslate()
        fun onCopy()
    }
}
