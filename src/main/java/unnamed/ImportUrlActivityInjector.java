/*
 * Single method that receives an ImportUrlActivity for member injection by an implementing
 * component.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.youtube.ImportUrlActivity;

public interface ImportUrlActivityInjector {
    void injectImportUrlActivity(ImportUrlActivity importUrlActivity);
}
