/*
 * Declares the call that injects dependencies into a YoutubeClipActivity instance.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.youtube.YoutubeClipActivity;

public interface YoutubeClipActivityInjector {
    void injectYoutubeClipActivity(YoutubeClipActivity youtubeClipActivity);
}
