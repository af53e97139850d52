// Stand-in for the NetEase NIM chat SDK (com.netease.nimlib.sdk), which cannot be had here.
package com.netease.nimlib.sdk.mixpush;

/** Third-party push settings; no push service is reached here. */
public class MixPushConfig {
}
