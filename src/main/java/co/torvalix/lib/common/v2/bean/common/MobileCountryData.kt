/*
 * A country with a numeric code; countryText starts empty and is set separately.
 */
package co.torvalix.lib.common.v2.bean.common

data class MobileCountryData(
    val code: Int,
    val country: String,
) {
    var countryText: String = ""
}
