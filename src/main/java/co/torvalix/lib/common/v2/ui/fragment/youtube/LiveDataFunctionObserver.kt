/*
 * Wraps a lambda as a LiveData Observer that hands each emitted value straight to it.
 */
package co.torvalix.lib.common.v2.ui.fragment.youtube

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * YoutubeClipVideoFragment 中 LiveData observe 的适配器包装类
 *
 * LiveData 需要 Observer 接口实例，通过此类将 lambda 表达式转换为 Observer
 */
class LiveDataFunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashing follow the wrapped function, so two wrappers around the same lambda
     * compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
