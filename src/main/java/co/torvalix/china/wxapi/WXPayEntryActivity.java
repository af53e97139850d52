/*
 * Inherits all of its behaviour from WeChatCallActivity and adds nothing.
 */
package co.torvalix.china.wxapi;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.ui.common.WeChatCallActivity;

@StabilityInferred(parameters = 0)
public final class WXPayEntryActivity extends WeChatCallActivity {
}
