/*
 * Static hook that takes a load error handling policy and a task id when a load task ends.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public abstract class ExoLoadErrorUtil {
    public static void onLoadTaskEnded(LoadErrorHandlingPolicy loadErrorHandlingPolicy, long taskId) {
    }
}
