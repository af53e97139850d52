/*
 * A bottom dialog offers two recording modes. Tapping one dismisses the dialog and then passes the
 * choice to the callback. The close button or a cancel dismisses the dialog without calling the
 * callback.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.M12DialogReadAfterRecordSelectBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog

/**
 * Before a read-after of a video dialog (DialogDetailNewActivity): record the voice only or with the camera.
 * [onSelect] gets true for the camera. [eventFlag] shows the event label.
 */
class ReadAfterRecordSelectDialog(
    context: Context,
    private val eventFlag: Boolean,
    private val onSelect: (Boolean) -> Unit
) : BaseBindingDialog<M12DialogReadAfterRecordSelectBinding>(context) {

    override fun getViewBinding(): M12DialogReadAfterRecordSelectBinding =
        M12DialogReadAfterRecordSelectBinding.inflate(LayoutInflater.from(context))

    override fun setupViews(context: Context) {
        // Stretches the window to full width at the screen's bottom and sets the bottom animation
        // style; this is skipped when the dialog has no window.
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
        binding.tvEvent.visibility = if (eventFlag) View.VISIBLE else View.GONE
        binding.viewSelectedAudio.setOnClickListener { choose(false) }
        binding.viewSelectedVideo.setOnClickListener { choose(true) }
        binding.ivSelectedClose.setOnClickListener { dismiss() }
    }

    /**
     * Dismisses before calling onSelect, so the callback can open another screen or dialog without
     * this one still showing on top.
     */
    private fun choose(useCamera: Boolean) {
        dismiss()
        onSelect(useCamera)
    }
}
