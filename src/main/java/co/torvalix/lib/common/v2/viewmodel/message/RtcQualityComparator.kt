/*
 * Comparator for sorting network-quality records.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.RTCNetworkQuality

// Orders by transmit quality, highest first.
internal class RtcQualityComparator : Comparator<RTCNetworkQuality> {
    override fun compare(
        o1: RTCNetworkQuality,
        o2: RTCNetworkQuality
    ): Int {
        // Arguments are swapped for descending order: txQuality 5 versus 2 gives a negative
        // result, so 5 sorts first.
        return compareValues(o2.txQuality, o1.txQuality)
    }

}
