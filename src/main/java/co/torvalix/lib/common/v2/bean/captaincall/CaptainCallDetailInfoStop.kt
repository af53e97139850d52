/*
 * Serializable stop record for a call detail: integer duration and message.
 */
package co.torvalix.lib.common.v2.bean.captaincall

import java.io.Serializable

data class CaptainCallDetailInfoStop(

    val duration: Int,
    val message: String,

    ) : Serializable
