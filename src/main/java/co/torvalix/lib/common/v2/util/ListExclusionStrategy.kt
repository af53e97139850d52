/*
 * Gson exclusion strategy that skips every field, in any class, whose field name appears in the
 * given list, and never skips whole classes.
 */
package co.torvalix.lib.common.v2.util

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class ListExclusionStrategy(private val ignoreKeys: List<String>) : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

    /**
     *  过滤掉需要忽略的序列化字段
     */
    override fun shouldSkipField(attributes: FieldAttributes?): Boolean {
        return ignoreKeys.contains(attributes?.name)
    }

}
