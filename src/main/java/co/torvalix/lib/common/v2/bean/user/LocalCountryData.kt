/*
 * Immutable pair of a country name and its code.
 */
package co.torvalix.lib.common.v2.bean.user

data class LocalCountryData(val name: String, val code: String)
