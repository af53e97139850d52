/*
 * Acts as a pass-through entry screen. It records the ob_launch event, sets dark status bar icons,
 * opens the welcome page and finishes itself so it does not stay in the back stack.
 */
package co.torvalix.lib.common.v2.ui.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.util.PageUtils;
import co.torvalix.lib.common.v2.assist.AppEventUtils;

import unnamed.StatusBarHelper;

@StabilityInferred(parameters = 0)
public abstract class TorvalixLauncherActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppEventUtils.INSTANCE.track("ob_launch");

        StatusBarHelper.INSTANCE.setDarkStatusBarIcon(this);

        //转到启动页
        PageUtils.INSTANCE.openAppWelcome();

        //移除启动页

        finish();

    }
}
