package unnamed

import android.content.Intent
import java.io.Serializable

/**
 * The Serializable extra [key] when it is a [clazz], else null (a missing extra or one of another
 * type).
 */
fun <T : Serializable> Intent.getSerializableCompat(key: String, clazz: Class<T>): T? {
    @Suppress("DEPRECATION")
    val value = getSerializableExtra(key) ?: return null
    return if (clazz.isInstance(value)) clazz.cast(value) else null
}
