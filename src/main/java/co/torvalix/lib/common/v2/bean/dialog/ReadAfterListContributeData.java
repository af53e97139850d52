/*
 * Wraps a single, possibly null list of read-after contribution items that is fixed at
 * construction.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;


@StabilityInferred(parameters = 0)
public final class ReadAfterListContributeData {
    public static final int $stable = 8;
    private final ArrayList<ReadAfterContributeData> list;

    /**
     * Passes mask 1 to the default-argument constructor, so the list starts null.
     */
    public ReadAfterListContributeData() {
        this(null, 1, null);
    }

    public ReadAfterListContributeData(ArrayList<ReadAfterContributeData> list) {
        this.list = list;
    }

    /**
     * Bit 1 of i discards the passed list and stores null instead; the marker argument is not
     * used.
     */
    public ReadAfterListContributeData(ArrayList arrayList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : arrayList);
    }

    public final ArrayList<ReadAfterContributeData> getList() {
        return this.list;
    }
}
