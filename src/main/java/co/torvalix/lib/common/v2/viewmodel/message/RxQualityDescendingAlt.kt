/*
 * Orders RTCNetworkQuality entries by rxQuality from highest to lowest. It does this by swapping
 * the arguments passed to compareValues.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.RTCNetworkQuality

class RxQualityDescendingAlt : Comparator<RTCNetworkQuality> {
    override fun compare(name: RTCNetworkQuality, name2: RTCNetworkQuality): Int {
        return compareValues(name2.rxQuality, name.rxQuality)
    }

}
