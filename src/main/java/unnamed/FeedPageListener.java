package unnamed;

import android.view.View;

/**
 * The home feed page's own actions: a tap on a study language's level badge and on the study
 * setting entry.
 */
public interface FeedPageListener {
    void onClickLangLevel(String lang, View view);

    void onClickStudySetting();
}
