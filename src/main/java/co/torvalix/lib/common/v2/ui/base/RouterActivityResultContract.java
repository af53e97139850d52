/*
 * Activity-result contract that packs a RouteIntent into an Intent and returns the result code and
 * data unchanged as an ActivityResult.
 */
package co.torvalix.lib.common.v2.ui.base;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;


/**
 * Contract that launches a {@link RouteIntent} and returns the raw {@link ActivityResult}.
 */
public final class RouterActivityResultContract extends ActivityResultContract<RouteIntent, ActivityResult> {
    public static final String ROUTER_EXTRA_PATH = "router.extra.path.bundle";
    public static final String ROUTER_EXTRA_BUNDLE = "router.extra.data.bundle";
    public static final RouterActivityResultContract.Companion Companion = new RouterActivityResultContract.Companion();

    public RouterActivityResultContract() {
    }

    @Override
    public Intent createIntent(Context context, RouteIntent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent intent = new Intent();

        // The literal keys equal ROUTER_EXTRA_PATH and ROUTER_EXTRA_BUNDLE. The intent carries
        // only these extras, and the bundle extra is left out when getExtras() is null.
        intent.putExtra("router.extra.path.bundle", input.getPath());
        if (input.getExtras() != null) {
            intent.putExtra("router.extra.data.bundle", input.getExtras());
        }
        return intent;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // resultCode is not checked, and a null intent is passed through as the ActivityResult
        // data.
        return new ActivityResult(resultCode, intent);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
