/*
 * Serializable text style with a required text, a color that defaults to "000000", an alpha of 100
 * and a size of 17f.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class BannerContentTextData(
    val text: String, val color: String? = "000000",
    val alpha: Int? = 100,
    val size: Float? = 17f,
) : Serializable
