package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Typed extension form of SnapshotListUtils.replaceFirstMatch: the first item [predicate] accepts becomes [transform]'s result. */
fun <T> SnapshotStateList<T>.replaceFirstMatch(predicate: (T) -> Boolean, transform: (T) -> T) {
    SnapshotListUtils.replaceFirstMatch(this, predicate, transform)
}
