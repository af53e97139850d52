package co.torvalix.china.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.ui.common.TorvalixLauncherActivity;

/**
 * Adds nothing; all launch behaviour comes from TorvalixLauncherActivity.
 */
@StabilityInferred(parameters = 0)
public final class LauncherActivity extends TorvalixLauncherActivity {
}
