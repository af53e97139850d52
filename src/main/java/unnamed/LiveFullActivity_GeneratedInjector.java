/*
 * One method that takes a LiveFullActivity, so its members can be injected.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.message.chat.activity.LiveFullActivity;

public interface LiveFullActivity_GeneratedInjector {
    void injectActivity(LiveFullActivity liveFullActivity);
}
