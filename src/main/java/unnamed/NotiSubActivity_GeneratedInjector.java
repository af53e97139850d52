/*
 * Injects dependencies into a NotiSubActivity through injectActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.message.notice.NotiSubActivity;

public interface NotiSubActivity_GeneratedInjector {
    void injectActivity(NotiSubActivity notiSubActivity);
}
