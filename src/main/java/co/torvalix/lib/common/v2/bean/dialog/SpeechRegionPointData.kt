/*
 * Wraps one region string as an immutable value with data-class equality.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class SpeechRegionPointData(
    val region: String
)
