/*
 * Routes an incoming notification action by login state. A logged-in user goes straight to the
 * main page, with the data broadcast. Others go to the welcome route, and the data is stored on
 * the global session as the main page intent data.
 */
package co.torvalix.lib.common.v2.ui.common;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.util.PageUtils;
import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.common.NoticeActionData;
import co.torvalix.lib.common.v2.config.AppBroadcast;
import co.torvalix.lib.common.v2.ui.base.RouteIntent;
import co.torvalix.lib.common.v2.ui.base.RouteIntents;

import unnamed.RouteNavigator;

@StabilityInferred(parameters = 0)
public abstract class TorvalixExternalActionActivity  extends AppCompatActivity {


    /**
     * Navigates by the route's path only; nothing else from the RouteIntent is passed on.
     */
    public final void startRouterActivity(RouteIntent routeIntent) {
        RouteNavigator.getInstance()
                .build(routeIntent.getPath())
                .navigation(this);
    }


    /**
     * 处理 通知click的操作 (可复用)
     */
    public final void handleNoticeAction(NoticeActionData data) {
        var isLogged = AppGlobals.Session.getGContext().isLoggedIn();
        if (isLogged) {
            //已登录(直接去主页)
            PageUtils.INSTANCE.openAppMain(this);
            // A null action still opens the main page; only the broadcast is skipped.
            if (data != null)
                AppBroadcast.INSTANCE.sendBroadcast4AppExternalPush(data);
        } else {
            //未登录(会先跳转到Welcome)
            if (data == null) {
                startRouterActivity(RouteIntents.INSTANCE.appWelcomeIntent());
                return;
            }
            startRouterActivity(RouteIntents.INSTANCE.appWelcomeIntent());
            // The data travels under the ENTER_DATA key of a bare Intent kept on the global
            // context, not inside the welcome navigation.
            Intent newIntent = new Intent();
            newIntent.putExtra("ENTER_DATA", data);
            AppGlobals.Session.getGContext().setAppMainPageIntentData(newIntent);

        }
    }

}
