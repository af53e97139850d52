package com.lansosdk.videoeditor;

import android.content.Context;

/* Stand-in for LanSoEditor (com.lansosdk.videoeditor, native, not served): no video editing engine here; a cut reports failure (null) and no progress. */
public class LanSoEditor {
    public static void initSDK(Context context, String str) {
    }
}
