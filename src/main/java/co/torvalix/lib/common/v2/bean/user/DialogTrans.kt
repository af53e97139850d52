/*
 * Holds a hash string paired with a thumbnail image string.
 */
package co.torvalix.lib.common.v2.bean.user

data class DialogTrans(val hash: String, val imgThumb: String)
