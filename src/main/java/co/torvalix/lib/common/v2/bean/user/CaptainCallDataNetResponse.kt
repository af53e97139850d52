/*
 * Immutable value holder pairing a SimpleUserNetResponse with string and integer fields, with
 * generated equals, hashCode, copy and toString.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

/**
 * The empty body adds no members beyond the constructor properties.
 */
data class CaptainCallDataNetResponse(
    val hash: String,
    val lang: String,
    val user: SimpleUserNetResponse,
    val status: Int,
    val units: Int,
    val queuedAt: Int,
    val price: Int,
    val duration: Int,
    val missed: Int,
    val imgThumb: String,
    val likes: Int
) {
}
