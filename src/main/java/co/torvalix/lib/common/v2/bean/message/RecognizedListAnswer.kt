/*
 * Serializable text pair with a mutable playing flag.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class RecognizedListAnswer(val text: String, val transText: String) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var isPlaying: Boolean = false
}
