/*
 * Injection entry point that fills the injected members of TagsDetailActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.TagsDetailActivity;

public interface TagsDetailActivityComponent {
    void inject(TagsDetailActivity tagsDetailActivity);
}
