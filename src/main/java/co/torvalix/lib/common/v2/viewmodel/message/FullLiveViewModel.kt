package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.RTCNetworkQuality
import unnamed.ConfirmCallback

class FullLiveViewModel {
    
    // Highest tx quality first.
    class TxQualityDescComparator : Comparator<RTCNetworkQuality> {
        /**
         * Arguments are swapped in compareValues for descending order, e.g. quality 3 sorts before
         * 1.
         */
        override fun compare(
            left: RTCNetworkQuality,
            right: RTCNetworkQuality,
        ): Int = compareValues(right.txQuality, left.txQuality)
    }
    // Highest rx quality first.
    class RxQualityDescComparator : Comparator<RTCNetworkQuality> {
        override fun compare(
            left: RTCNetworkQuality,
            right: RTCNetworkQuality,
        ): Int = compareValues(right.rxQuality, left.rxQuality)
    }

    /**
     * Same ordering as RxQualityDescComparator: higher rxQuality sorts first.
     */
    class RxQualityOrderComparator : Comparator<RTCNetworkQuality> {
        override fun compare(
            left: RTCNetworkQuality,
            right: RTCNetworkQuality,
        ): Int = compareValues(right.rxQuality, left.rxQuality)
    }
    /**
     * Same ordering as TxQualityDescComparator: higher txQuality sorts first.
     */
    class TxQualityOrderComparator : Comparator<RTCNetworkQuality> {
        override fun compare(
            left: RTCNetworkQuality,
            right: RTCNetworkQuality,
        ): Int = compareValues(right.txQuality, left.txQuality)
    }

    /**
     * onConfirm runs the action; onCancel keeps the listener's default behaviour.
     */
    class ConfirmListener(private val action: () -> Unit) : ConfirmCallback {
        override fun onConfirm() = action()
        override fun onCancel() {
            super.onCancel()
        }
    }

    class DialogConfirmListener(private val action: () -> Unit) : ConfirmCallback {
        override fun onConfirm() = action()
        override fun onCancel() {
            super.onCancel()
        }
    }

}
