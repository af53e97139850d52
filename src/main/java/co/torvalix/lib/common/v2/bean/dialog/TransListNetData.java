/*
 * Network response wrapping a replaceable, possibly null list of translation entries.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.NetResponse;

import java.util.ArrayList;


@StabilityInferred(parameters = 0)
public final class TransListNetData extends NetResponse {
    public static final int $stable = 8;
    private ArrayList<TransNetData> translations;

    /**
     * Mask 1 makes the list start null.
     */
    public TransListNetData() {
        this(null, 1, null);
    }

    public TransListNetData(ArrayList<TransNetData> arrayList) {
        this.translations = arrayList;
    }

    /**
     * Bit 1 of i discards the passed list and stores null instead; the marker is unused.
     */
    public TransListNetData(ArrayList arrayList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : arrayList);
    }

    public final ArrayList<TransNetData> getTranslations() {
        return this.translations;
    }

    /**
     * Replaces the reference outright; the caller's list is stored without copying.
     */
    public final void setTranslations(ArrayList<TransNetData> arrayList) {
        this.translations = arrayList;
    }
}
