/*
 * Serializable banner body whose height and mediaType are fixed at construction, while the other
 * fields can be set later.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class BannerBodyData(val height: Float, val mediaType: Int) : Serializable {
    /**
     * Because these vars are declared in the class body, equals, hashCode, copy and toString
     * ignore them.
     */
    var contents: BannerContentData? = null
    var layout: Int? = -1
    var mediaPath: String? = ""
    var bkgColor: String? = ""
}
