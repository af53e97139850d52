/*
 * A modal, non-cancelable dialog with a transparent, undimmed window. show starts the flag
 * animation once the dialog is up, and dismiss stops it first.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.Window
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.ViewTorvalixFlagLoadingBinding

/**
 * Loading dialog that cycles the country flags (l00_anim_loading_country) in
 * view_torvalix_flag_loading; BaseRootActivity shows it through showFlagLoading/dismissFlagLoading.
 */
class ProgressFlagDialog(context: Context) : Dialog(context) {
    private val binding = ViewTorvalixFlagLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        // This must come before setContentView, which is why it leads the init block.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.flagImageView.setImageResource(R.drawable.l00_anim_loading_country)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0f)
        setCancelable(false)
    }

    override fun show() {
        // A second show while the dialog is visible returns early and does not restart the
        // animation.
        if (isShowing) return
        super.show()
        (binding.flagImageView.drawable as? AnimationDrawable)?.start()
    }

    override fun dismiss() {
        (binding.flagImageView.drawable as? AnimationDrawable)?.stop()
        // Stops the animation even when the dialog is not showing, but dismisses only a visible
        // dialog.
        if (isShowing) super.dismiss()
    }
}
