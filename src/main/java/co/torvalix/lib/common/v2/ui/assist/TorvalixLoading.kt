/*
 * Shows a small 70dp loading dialog with a frame animation. TorvalixLoading wraps one
 * LoadingDialog, created at construction, and passes positioning, show and dismiss calls to it.
 * showLoading stops and hides all three animated views before starting the loading one, so only
 * one indicator is visible. A dialog that is already showing is left untouched.
 */
package co.torvalix.lib.common.v2.ui.assist

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import co.torvalix.lib.common.v2.R
import unnamed.DimenConverter
import unnamed.UiUtils

/**
 * 加载中loading。
 */
class TorvalixLoading(mContext: Context) {
    val sizePx = DimenConverter.dpToPx(70)
    var dialog: LoadingDialog
    fun setPosition(y: Int, direction: Direction) {
        dialog.setPosition(y, direction)
    }

    /**
     * 消除对话框。
     */
    fun dismiss() {
        try {
            // Dismissing a dialog that is not showing is skipped, and any exception during
            // dismissal is printed rather than thrown.
            if (!dialog.isShowing) {
                return
            }
            dialog.dismiss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 阅览介面显示。展示
     */
    fun show() {

        dialog.showLoading()
    }

    class LoadingDialog(private val context: Context) : Dialog(context) {
        private val loadingView: ImageView
        private val successView: ImageView
        private val failedView: ImageView
        private val loadingAnim: AnimationDrawable
        private val successAnim: AnimationDrawable
        private val failedAnim: AnimationDrawable

        init {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.l00_dialog_progress, null)
            // The layout must contain these three ids with AnimationDrawable images, otherwise
            // construction throws.
            loadingView = view.findViewById<ImageView>(R.id.ivLoading)!!
            successView = view.findViewById<ImageView>(R.id.ivSuccess)!!
            failedView = view.findViewById<ImageView>(R.id.ivFailed)!!
            loadingAnim = loadingView.drawable as AnimationDrawable
            successAnim = successView.drawable as AnimationDrawable
            failedAnim = failedView.drawable as AnimationDrawable
            setContentView(view)
            // This applies the defaults: centered, with no offset.
            setPosition()
            // Not cancelable, so back presses and outside touches do not close it; only dismiss
            // does.
            setCancelable(false)
        }

        fun setPosition(y: Int = 0, direction: Direction = Direction.Center) {
            // Without a window or its attributes, the call does nothing.
            val dialogWindow = window ?: return
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = dialogWindow.attributes ?: return
            layoutParams.width = UiUtils.dp2px(context, 70.0f)
            layoutParams.height = UiUtils.dp2px(context, 70.0f)
            // Gravity is reset to center first, then the when below picks the final gravity from
            // direction.
            layoutParams.gravity = Gravity.CENTER
            when (direction) {
                Direction.Center -> layoutParams.gravity = Gravity.CENTER
                Direction.Top -> layoutParams.gravity = Gravity.TOP
                Direction.Bottom -> layoutParams.gravity = Gravity.BOTTOM
            }
            // No dimming behind the dialog.
            layoutParams.dimAmount = 0f
            // The y offset is measured from the chosen gravity edge; for example, 100 with Top
            // places the dialog 100 px below the top.
            layoutParams.y = y
            dialogWindow.attributes = layoutParams
        }

        fun resetAnimations() {
            if (loadingAnim.isRunning) {
                loadingAnim.stop()
            }
            if (successAnim.isRunning) {
                successAnim.stop()
            }
            if (failedAnim.isRunning) {
                failedAnim.stop()
            }
            loadingView.visibility = View.GONE
            successView.visibility = View.GONE
            failedView.visibility = View.GONE
        }

        fun showLoading() {
            // Ignored while already showing, so repeated calls do not restart the animation.
            if (!isShowing) {
                resetAnimations()
                loadingView.visibility = View.VISIBLE
                loadingAnim.start()
                show()
            }
        }
    }

    enum class Direction {
        Center, Top, Bottom
    }

    init {
        dialog = LoadingDialog(mContext)
    }
}
