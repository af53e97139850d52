/*
 * A singleton supplier that calls VideoFrameManager.getInstance() each time it is invoked.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import unnamed.VideoFrameManager

internal object VideoFrameManagerProvider : () -> VideoFrameManager {

    override fun invoke(): VideoFrameManager {
        return VideoFrameManager.getInstance()
    }

}
