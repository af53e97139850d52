/*
 * Name and float value pair; both can be reassigned after creation.
 */
package co.torvalix.lib.common.v2.bean.common

data class FilterData(
    var name: String, var value: Float
)
