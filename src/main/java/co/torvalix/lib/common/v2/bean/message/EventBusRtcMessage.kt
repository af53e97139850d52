/*
 * Wraps a generic message and an Int uid into one Serializable value.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class EventBusRtcMessage<T>(
    val message: BaseRtmMessage<T>,
    val uid: Int
) : Serializable
