// Stand-in for the LazyListScope.items / itemsIndexed overloads that take LazyPagingItems: the paging-compose
// releases Maven Central serves (3.4.0, 3.5.0) no longer have them, and the app's lists call them. Each item slot
// reads the paging item by index (which lets paging load near it); a null value is a placeholder not yet loaded.
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun <T : Any> LazyListScope.items(
    items: LazyPagingItems<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(value: T?) -> Unit
) {
    items(count = items.itemCount, key = if (key == null) null else items.itemKey(key)) { index ->
        itemContent(items[index])
    }
}

fun <T : Any> LazyListScope.itemsIndexed(
    items: LazyPagingItems<T>,
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(index: Int, value: T?) -> Unit
) {
    items(count = items.itemCount, key = if (key == null) null else { index -> items.peek(index)?.let { key(index, it) } ?: index }) { index ->
        itemContent(index, items[index])
    }
}
