/*
 * Wraps a single, possibly null list of feedback contribution items that is fixed at construction.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;


@StabilityInferred(parameters = 0)
public final class FeedbackListContributeData {
    public static final int $stable = 8;
    private final ArrayList<FeedbackContributeData> list;

    /**
     * Passes mask 1 to the default-argument constructor, so the list ends up null.
     */
    public FeedbackListContributeData() {
        this(null, 1, null);
    }

    public FeedbackListContributeData(ArrayList<FeedbackContributeData> list) {
        this.list = list;
    }

    /**
     * Bit 1 of i replaces the given list with null; the marker is ignored.
     */
    public FeedbackListContributeData(ArrayList arrayList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : arrayList);
    }

    public final ArrayList<FeedbackContributeData> getList() {
        return list;
    }
}
