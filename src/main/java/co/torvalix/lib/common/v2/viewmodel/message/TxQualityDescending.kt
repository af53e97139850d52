/*
 * Orders RTCNetworkQuality entries by txQuality from highest to lowest. It does this by swapping
 * the arguments passed to compareValues.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.RTCNetworkQuality

class TxQualityDescending : Comparator<RTCNetworkQuality> {
    override fun compare(p0: RTCNetworkQuality, p1: RTCNetworkQuality): Int {
        return compareValues(p1.txQuality, p0.txQuality)
    }

}
