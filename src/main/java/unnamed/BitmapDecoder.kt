package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * A picture pushed inline as Base64 text (a captain's or caller's live snapshot in a feed update)
 * decoded to a Bitmap; null when the text is not a picture.
 */
object BitmapDecoder {
    fun decode(base64: String): Bitmap? {
        val bytes = try {
            Base64.decode(base64, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
