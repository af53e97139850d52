/*
 * On setup, colours the status bar and then sets activity_assets as the content view, while
 * injection comes from its Hilt_AssetsActivity base.
 */
package co.torvalix.lib.common.v2.ui.activity;

import co.torvalix.lib.common.v2.R;

import unnamed.UiUtils;

//我的资产
public final class AssetsActivity extends Hilt_AssetsActivity {

    @Override
    public void onSetupCreate() {
        UiUtils.INSTANCE.setStatusBarColor2(this, R.color.COLOR_EAEDF6, false);
        setContentView(R.layout.activity_assets);
    }
}
