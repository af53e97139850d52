package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A sheet of actions: each added item is a row, and tapping row i reports i to the listener
 * (type = position of the item, in the order added) and closes the sheet.
 */
class ActionDialog(private val context: Context, private val listener: Listener) {

    interface Listener {
        fun onAffirm(type: Int)
    }

    private val items = ArrayList<String>()

    /** The look of the sheet; 0 is the only style the app uses (plain rows). */
    private var style: Int = 0

    fun setStyle(style: Int) {
        this.style = style
    }

    fun addItem(text: String) {
        items.add(text)
    }

    fun show() {
        AlertDialog.Builder(context)
            .setItems(items.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                listener.onAffirm(which)
            }
            .show()
    }
}
