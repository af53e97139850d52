/*
 * Replaces the first element of a Compose snapshot list that satisfies a predicate with a
 * transformed value, at the same position.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Iterator;

public abstract class SnapshotListUtils {
    public static final void replaceFirstMatch(SnapshotStateList list, Function1 predicate, Function1 transform) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Intrinsics.checkNotNullParameter(transform, "transform");
        Iterator iterator = list.iterator();
        Object match = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object item = iterator.next();
            if (((Boolean) predicate.invoke(item)).booleanValue()) {
                match = item;
                break;
            }
        }
        // A matching element that is null is treated like no match, so the list is left unchanged.
        if (match != null) {
            // Removing and then inserting at one index keeps the position; for example, [a, b, c]
            // with b matching becomes [a, T(b), c].
            int index = list.indexOf(match);
            list.remove(index);
            list.add(index, transform.invoke(match));
        }
    }
}
