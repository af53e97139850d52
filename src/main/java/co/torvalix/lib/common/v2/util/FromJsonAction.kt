/*
 * Parses the JSON text with the shared StringUtils gson and stores the result in the holder only
 * when invoked.
 */
package co.torvalix.lib.common.v2.util

import kotlin.jvm.internal.Ref
import unnamed.VoidAction

private class FromJsonAction(private val result: Ref.ObjectRef<Any?>, private val json: String) : VoidAction {
    override fun invoke() {
        result.element = StringUtils.gson.fromJson<Any>(json, Any::class.java)
    }
}
