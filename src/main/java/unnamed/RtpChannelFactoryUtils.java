/*
 * Holds a factory helper that ignores its argument and returns null, so callers get null for any
 * factory.
 */
package unnamed;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

public abstract class RtpChannelFactoryUtils {

    /**
     * @param factory
     * @return 始终返回 null
     */
    public static RtpDataChannel.Factory unwrapFactory(RtpDataChannel.Factory factory) {
        return null;
    }
}
