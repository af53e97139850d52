/*
 * Returns a channel name: the fixed "test" when AppConfig reports test mode, otherwise the
 * manifest metadata entry read through MetaDataReader. It also checks that name against one fixed
 * channel string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import co.torvalix.lib.common.config.AppConfig;

public final class ChannelHelper {
    public static final ChannelHelper INSTANCE = new ChannelHelper();


    public final String getChannel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return AppConfig.INSTANCE.isTest() ? "test" : MetaDataReader.INSTANCE.getMetaData(context, "UMENG_CHANNEL");
    }


    public final boolean isVivoChannel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Intrinsics.areEqual accepts a null channel and gives false in that case instead of
        // throwing.
        return Intrinsics.areEqual("vivo", getChannel(context));
    }
}
