package unnamed

import android.content.Context

/** dp to whole pixels with this context's display density. */
fun Context.d2p(dp: Float): Int = DisplayUtils.dpToPxInt(this, dp)
