package unnamed

import android.content.Context

/**
 * Keeps the application context of the screen that last prepared it (the word detail sheet hands its context in on
 * every composition). Nothing in the tree reads it back yet.
 */
object ContextHelper {
    var context: Context? = null
        private set

    fun prepare(context: Context) {
        this.context = context.applicationContext
    }
}
