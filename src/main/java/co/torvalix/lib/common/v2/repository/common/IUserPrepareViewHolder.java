/*
 * ARouter provider contract for a user preparation flow that callers start or launch from an
 * Activity, with RouteListeners that receive RouteIntents and a status check.
 */
package co.torvalix.lib.common.v2.repository.common;

import android.app.Activity;

import co.torvalix.lib.common.v2.ui.base.RouteIntent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUserPrepareViewHolder extends IProvider {
    void startPrepare();

    void launchPrepare(Activity context, int eventType, boolean showLoading);

    void addPrepareListener(RouteListener listener);

    // 检查准备状态
    boolean checkPrepareStatus(boolean show);

    void onPrepareDone();

    abstract class DefaultImpls {
        // 按默认参数调用 checkPrepareStatus：mask 第一位为 1 时 show 取 true
        public static boolean checkPrepareStatus(IUserPrepareViewHolder holder, boolean show, int mask, Object marker) {
            // Any non-null marker is rejected, so this helper serves only direct default-argument
            // calls.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkPrepareStatus");
            }
            // With mask 1 and show false, checkPrepareStatus receives true; with mask 0 and show
            // false, it receives false.
            return holder.checkPrepareStatus((mask & 1) != 0 ? true : show);
        }
    }

    interface RouteListener {
        void onRouteIntent(RouteIntent intent);
        // Nothing calls it: a page that has no use for it keeps this empty body.
        default void onRouteDone() {
        }

        /**
         * attachRouteListener has an empty body, so calling it has no effect.
         */
        abstract class DefaultImpls {
            public static void attachRouteListener(RouteListener listener) {
            }
        }
    }
}
