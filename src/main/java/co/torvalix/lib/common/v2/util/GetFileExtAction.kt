/*
 * Stores into the shared reference the file name's text from its first dot, e.g. "a.tar.gz" gives
 * ".tar.gz"; a name with no dot leaves it unchanged.
 */
package co.torvalix.lib.common.v2.util

import java.io.File
import kotlin.jvm.internal.Ref

internal class GetFileExtAction(private val path: String, val result: Ref.ObjectRef<String>) : () -> Unit {
    override fun invoke() {
        val file =  File(path)
        val index = file.name.indexOf(".")
        if (index != -1) {
            result.element = file.name.substring(index)
        }
    }

}
