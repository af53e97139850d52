/*
 * Adapts a Kotlin lambda into a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers of one lambda count as one observer.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> , FunctionAdapter {
    /**
     * Exposing the lambda through FunctionAdapter lets equals compare it with any observer that is
     * also a FunctionAdapter.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
