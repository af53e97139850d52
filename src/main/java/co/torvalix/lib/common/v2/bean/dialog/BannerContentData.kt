/*
 * Serializable banner content layout with 10f padding on each axis and an 80f width by default,
 * plus optional title and descr texts.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class BannerContentData(
    val paddingW: Float? = 10f, val paddingH: Float? = 10f, val width: Float? = 80f,
    val title: BannerContentTextData? = null,
    val descr: BannerContentTextData? = null,
) : Serializable
