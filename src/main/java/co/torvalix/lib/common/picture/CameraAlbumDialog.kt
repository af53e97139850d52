/*
 * Shows a bottom-anchored, full-width dialog with camera, album and close entries. Each entry
 * reports the choice to the CameraAlbumCallback given through setListener, then closes the dialog.
 */
package co.torvalix.lib.common.picture

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import co.torvalix.lib.common.v2.R

class CameraAlbumDialog(private val mContext: Activity) : Dialog(mContext), View.OnClickListener {

    private var listener: CameraAlbumCallback? = null

    init {
        // Window features must be requested before setContentView is called below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.l00_pop_camera_album, null)
        view.findViewById<View>(R.id.tvCamera)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.tvAlbum)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.tvClose)!!.setOnClickListener(this)
        setContentView(view)

        // A transparent window background lets only the inflated layout's own drawing show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The attributes are changed and written back so the dialog spans the width, wraps its
        // content height and sits at the bottom.
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp

        setCancelable(true)
    }

    fun setListener(callback: CameraAlbumCallback) {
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
        // Every click dismisses, including tvClose. When no listener is set, a click only
        // dismisses.
        dismiss()
    }

    interface CameraAlbumCallback {
        fun onAlbumSelected()
        fun onCameraSelected()
    }
}
