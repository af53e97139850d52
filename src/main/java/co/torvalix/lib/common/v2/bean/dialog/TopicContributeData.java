/*
 * Holds a list of topic responses together with a nextTrail string, both fixed at construction.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;


@StabilityInferred(parameters = 0)
public final class TopicContributeData {
    public static final int $stable = 8;
    private final ArrayList<TopicNetResponse> list;
    private final String nextTrail;

    /**
     * Mask 3 sets bits 1 and 2, so the list becomes null and nextTrail becomes an empty string.
     */
    public TopicContributeData() {
        this(null, null, 3, null);
    }

    public TopicContributeData(ArrayList<TopicNetResponse> arrayList, String nextTrail) {
        this.list = arrayList;
        this.nextTrail = nextTrail;
    }

    /**
     * Bit 1 nulls the list and bit 2 empties nextTrail. Example: i = 2 keeps the passed list but
     * sets nextTrail to "".
     */
    public TopicContributeData(ArrayList arrayList, String nextTrail, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : arrayList, (i & 2) != 0 ? "" : nextTrail);
    }

    public final ArrayList<TopicNetResponse> getList() {
        return this.list;
    }

    public final String getNextTrail() {
        return this.nextTrail;
    }
}
