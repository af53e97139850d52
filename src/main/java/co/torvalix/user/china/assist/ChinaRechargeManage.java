/*
 * Recharge handler, registered under a router path, that turns a purchase into a WeChat Pay order
 * request and fills the recharge fragment with the default product list, each product labelled
 * with a ¥ price.
 */
package co.torvalix.user.china.assist;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.AppIapProductsData;
import co.torvalix.lib.common.v2.viewmodel.user.RechargeViewModel;
import co.torvalix.user.v2.assist.RechargeManage;
import co.torvalix.user.v2.ui.assets.RechargeFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

import unnamed.UserAccountHelper;

@Route(path = "/v2_final/recharge/s")
@StabilityInferred(parameters = 0)
public final class ChinaRechargeManage extends RechargeManage {
    @Override // co.torvalix.user.v2.assist.RechargeManage
    public void pay(String pId) {
        Intrinsics.checkNotNullParameter(pId, "pId");
        RechargeFragment fragment = getFragment();
        // With no fragment or no view model, the call returns quietly and no order is requested.
        if (fragment != null) {
            RechargeViewModel rechargeViewModel = fragment.getRechargeViewModel();
            if (rechargeViewModel != null) {
                rechargeViewModel.requestWeChatPayOrder(pId);
            }
        }
    }

    @Override // co.torvalix.user.v2.assist.RechargeManage
    public void showRechargeView(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList<AppIapProductsData> defaultIapProducts = UserAccountHelper.INSTANCE.getDefaultIapProducts();
        for (AppIapProductsData appIapProductsData : defaultIapProducts) {
            // Prefixes the price with the U+00A5 currency sign, so a price of 6 becomes the text
            // ¥6. The labels are set even when no fragment is attached below.
            appIapProductsData.setLocalPriceText("\u00a5" + appIapProductsData.getPrice());
        }
        RechargeFragment fragment = getFragment();
        if (fragment != null) {
            fragment.setProducts(defaultIapProducts);
        }
    }
}
