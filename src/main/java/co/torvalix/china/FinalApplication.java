package co.torvalix.china;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.config.AppConfig;
import co.torvalix.lib.common.v2.AppGlobals;

import unnamed.BaseApplication;
import unnamed.Logger2;
import unnamed.MapInitializer;

@StabilityInferred(parameters = 0)
public final class FinalApplication extends BaseApplication {
    public final String tag = "FinalApplication";

    @Override
    public void onAppCreate() {
        Logger2 logger2 = Logger2.INSTANCE;
        logger2.log(this.tag, "app_torvalix_china onCreate 1");
        AppConfig appConfig = AppConfig.INSTANCE;
        // The app type and log flag are set before super.onAppCreate(), so the shared startup
        // already sees CHINA with debug logging (ChunkedLogger) off.
        appConfig.setAppType(AppConfig.AppType.CHINA);
        AppGlobals.Session.setFlag(false);
        super.onAppCreate();
        logger2.log(this.tag, "app_torvalix_china onCreate 2");
        MapInitializer.INSTANCE.init(this);
    }
}
