/*
 * ARouter provider contract for opening and dismissing a recharge screen over an Activity, with a
 * listener told whether recharging succeeded or failed.
 */
package co.torvalix.lib.common.v2.repository.common;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IRechargeViewHolder extends IProvider {
    public interface RechargeListener {
        void onRechargeSucceeded();

        void onRechargeFailed();
    }

    void openRecharge(final Activity activity, boolean isShowBackBtn);

    void dismissRecharge();

    void setListener(final RechargeListener listener);
}
