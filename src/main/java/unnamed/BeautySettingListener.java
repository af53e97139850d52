/*
 * Callback interface whose one method receives a BeautySettingActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.BeautySettingActivity;

public interface BeautySettingListener {

    void onBeautySettingSelected(BeautySettingActivity beautySettingActivity);
}
