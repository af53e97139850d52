package unnamed;

import android.content.Context;

import co.torvalix.lib.common.config.AppConfig;

public final class ChannelHelper {
    public static final ChannelHelper INSTANCE = new ChannelHelper();


    public final String getChannel(Context context) {
        lq1.i(context, "context");
        // Test builds always report "test" and never read the manifest meta-data.
        return AppConfig.INSTANCE.isTest() ? "test" : MetaDataReader.INSTANCE.getMetaData(context, "UMENG_CHANNEL");
    }


    public final boolean isVivoChannel(Context context) {
        lq1.i(context, "context");
        // Needs an exact string match, so test builds never match.
        return lq1.d("vivo", getChannel(context));
    }
}
