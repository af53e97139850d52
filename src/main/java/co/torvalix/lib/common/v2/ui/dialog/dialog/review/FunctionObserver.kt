package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import androidx.lifecycle.Observer

import unnamed.fc1
import unnamed.gb1
import unnamed.xb1

class FunctionObserver<T>(@JvmField val function: gb1) : Observer<T>, fc1 {
    override fun getFunctionDelegate(): xb1 {
        return function
    }

    /**
     * Equality follows the wrapped function, so two wrappers of one function match when an
     * observer is looked up for removal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is fc1 && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Kept consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
