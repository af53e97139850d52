/*
 * Maps server error codes to localized messages taken from the app resources. Codes 98, 100, 101
 * and 102 each have a string, and code 99 also opens the welcome page. Any other code returns the
 * caller's message unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import co.torvalix.lib.common.util.PageUtils;
import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.R;

public final class ServerErrorMessages {
    public static final ServerErrorMessages instance = new ServerErrorMessages();

    public static String getErrorMessage(int code, String messages) {
        // The check is labelled "msg", so a null argument is reported under that name.
        Intrinsics.checkNotNullParameter(messages, "msg");
        Context context = AppGlobals.Session.getGContext();
        switch (code) {
            // Code 99 returns "" and navigates to the welcome page as a side effect of looking up
            // the message.
            case 99:
                messages  = "";
                PageUtils.INSTANCE.openAppWelcome();
                break;
            case 100:
                messages = context.getString(R.string.error_server_100);
                Intrinsics.checkNotNullExpressionValue(messages, "context.getString(R.string.error_server_100)");
                break;
            case 101:
                messages = context.getString(R.string.error_server_101);
                Intrinsics.checkNotNullExpressionValue(messages, "context.getString(R.string.error_server_101)");
                break;
            case 102:
                messages = context.getString(R.string.error_server_102);
                Intrinsics.checkNotNullExpressionValue(messages, "context.getString(R.string.error_server_102)");
                break;
            case 98:
                messages = context.getString(R.string.error_server_98);
                Intrinsics.checkNotNullExpressionValue(messages, "context.getString(R.string.error_server_98)");
        }
        // Unknown codes fall through to here, so getErrorMessage(500, "x") returns "x".
        return messages;
    }
}
