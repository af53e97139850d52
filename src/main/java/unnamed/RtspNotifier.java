/*
 * Static notifyError and notifyErrors take a listener and an exception but have empty bodies, so
 * calls have no effect.
 */
package unnamed;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;

import java.util.List;

public abstract class RtspNotifier {

    public static void notifyError(RtspMessageChannel.MessageListener listener, Exception exception) {
    }

    public static void notifyErrors(RtspMessageChannel.MessageListener listeners, List serverMessageListeners, Exception exception) {
    }
}
