/*
 * Groups a pid with its list of GoogleItem entries.
 */
package co.torvalix.lib.common.v2.bean.common

data class GoogleDataClass(
    val pid: String,
    val items:List<GoogleItem>
)
