/*
 * Serializable value holding a hash, a thumbnail image string and a background colour string.
 */
package co.torvalix.lib.common.v2.bean.common

data class IntroDialog(
    val hash: String,
    val imgThumb: String,
    val bkgColor: String
) : java.io.Serializable
