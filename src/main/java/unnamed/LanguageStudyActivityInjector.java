/*
 * One method that takes a LanguageStudyActivity, so its members can be injected.
 */
package unnamed;

import co.torvalix.user.v2.ui.setting.LanguageStudyActivity;

public interface LanguageStudyActivityInjector {
    void injectLanguageStudyActivity(LanguageStudyActivity languageStudyActivity);
}
