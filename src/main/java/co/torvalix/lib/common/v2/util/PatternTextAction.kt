/*
 * Regex extraction action: on invoke it stores the first match of key followed by patternText in
 * orgText, with the key removed.
 */
package co.torvalix.lib.common.v2.util

import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import unnamed.VoidAction

private class PatternTextAction(private val key: String, private val patternText: String, private val orgText: String, private val result: Ref.ObjectRef<String>) : VoidAction {
    override fun invoke() {

        val pattern = Pattern.compile(key + patternText)
        val matcher = pattern.matcher(orgText)
        if (matcher.find()) {
            // The key is part of the regex but is removed literally here. For example, key "id=",
            // pattern "\\d+" and text "a id=42" store "42". With no match the holder keeps its
            // previous value.
            result.element = matcher.group().replace(key, "")
        }
    }
}
