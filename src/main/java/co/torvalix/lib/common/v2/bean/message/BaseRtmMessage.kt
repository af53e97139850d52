/*
 * Generic envelope pairing a cmd string with a nullable payload, null by default.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

/**
 * Java serialization fails unless the payload's runtime type is also serializable.
 */
data class BaseRtmMessage<T>(val cmd: String, val data: T? = null):Serializable
