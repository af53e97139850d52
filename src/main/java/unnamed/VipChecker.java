/*
 * Gates VIP-only actions on the session user's VIP level. invokeIfVip runs the action for VIP
 * users and otherwise calls checkVipOrShowDialog, which shows a dialog carrying the action for
 * non-VIP users and opens the VIP web page for VIP users.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import co.torvalix.lib.common.util.DialogUtils;
import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.util.VIPEnumName;

public final class VipChecker {
    public static final VipChecker INSTANCE = new VipChecker();

    public final void checkVipOrShowDialog(FragmentActivity fragmentActivity, VIPEnumName vipEnumName, Function0<Unit> vipFunction) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(vipEnumName, "vipEnumName");
        Intrinsics.checkNotNullParameter(vipFunction, "vipFunction");
        if (isVip()) {
            AppWebNavigator.INSTANCE.openVipPage(fragmentActivity, vipEnumName);
        } else {
            DialogUtils.INSTANCE.showVisitorsVipOpen(fragmentActivity, vipEnumName, vipFunction);
        }
    }

    public final void invokeIfVip(FragmentActivity fragmentActivity, VIPEnumName vipEnumName, Function0<Unit> vipFunction) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        Intrinsics.checkNotNullParameter(vipEnumName, "vipEnumName");
        Intrinsics.checkNotNullParameter(vipFunction, "vipFunction");
        if (isVip()) {
            vipFunction.invoke();
        } else {
            // With the status unchanged, this reaches the dialog branch.
            checkVipOrShowDialog(fragmentActivity, vipEnumName, vipFunction);
        }
    }

    public final boolean isVip() {
        // Any level above zero counts as VIP; zero or below does not.
        return AppGlobals.Session.getUserPre().getVip() > 0;
    }
}
