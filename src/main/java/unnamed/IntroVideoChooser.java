/*
 * Single method that receives a ChooseIntroVideoActivity instance for binding.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.message.chat.ChooseIntroVideoActivity;

public interface IntroVideoChooser {
    void bindActivity(ChooseIntroVideoActivity chooseIntroVideoActivity);
}
