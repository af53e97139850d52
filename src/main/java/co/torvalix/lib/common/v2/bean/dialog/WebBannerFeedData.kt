/*
 * Describes a web banner by URL, with default height 100 and a hex background colour.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class WebBannerFeedData(
    val url: String,
    val height: Int = 100,
    val bkgColor: String = "#0000FF",
)
