/*
 * Shows the same camera/album/close picker as the dialog, but as a focusable PopupWindow with a
 * bottom animation style. The choice goes to the CameraAlbumPopupCallback given through
 * setListener. Every click then dismisses the popup. On dismiss, the dismiss listener passes the
 * owning activity's window to UiUtils.setWindowDimmed with true.
 */
package co.torvalix.lib.common.picture

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import co.torvalix.lib.common.v2.R
import unnamed.UiUtils

class CameraAlbumPopup(private val mContext: Activity) : PopupWindow(mContext), View.OnClickListener {

    private var listener: CameraAlbumPopupCallback? = null

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.l00_pop_camera_album, null)
        contentView.findViewById<View>(R.id.tvCamera)!!.setOnClickListener(this)
        contentView.findViewById<View>(R.id.tvAlbum)!!.setOnClickListener(this)
        contentView.findViewById<View>(R.id.tvClose)!!.setOnClickListener(this)

        setContentView(contentView)

        // Focus lets the popup take key events such as back.
        isFocusable = true
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.L00Animation4Bottom
        // This runs on every dismiss, whether it comes from a click below or from elsewhere.
        setOnDismissListener { restoreWindow(this) }
    }

    /**
     * The only caller passes this, so the window always belongs to the activity given to the
     * constructor.
     */
    private fun restoreWindow(popupWindow: CameraAlbumPopup) {
        val window = popupWindow.mContext.window
        UiUtils.setWindowDimmed(window, true)
    }

    fun setListener(callback: CameraAlbumPopupCallback) {
        this.listener = callback
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvCamera -> {
                listener?.onCameraSelected()
            }
            R.id.tvAlbum -> {
                listener?.onAlbumSelected()
            }
        }
        // Any click dismisses, which triggers restoreWindow through the dismiss listener.
        dismiss()
    }

    interface CameraAlbumPopupCallback {
        fun onAlbumSelected()
        fun onCameraSelected()
    }
}
