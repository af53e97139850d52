/*
 * Full-screen screen that shows the activity_guide_country layout and hides the action bar; it
 * loads no data.
 */
package co.torvalix.china.ui.guide.activity;

import android.view.WindowManager;

import co.torvalix.china.R;

import com.lueen.common.base.BaseActivity;

public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // The window is switched to full screen as a side effect of supplying the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide_country;
    }

    @Override
    public void initView() {
        getSupportActionBar().hide();
    }

    /**
     * Left empty, so nothing is fetched or wired up here.
     */
    @Override
    public void initData() {

    }
}
