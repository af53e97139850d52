package unnamed

import android.content.Context

/**
 * The beauty engine's handle on the app context it was created with.
 */
class FaceSdkHelper(val context: Context)
