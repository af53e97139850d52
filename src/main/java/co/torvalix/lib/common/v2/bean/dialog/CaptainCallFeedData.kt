package co.torvalix.lib.common.v2.bean.dialog

import android.graphics.Bitmap
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class CaptainCallFeedData(
    val caller: UserInfoNetResponse?,
    val captain: UserInfoNetResponse,
    var price: Int,
    var freeFirstCall: Int,
    var allowFree: Int,
    var waitings: Int,
    val cert: Int,
    val myStatus: Int,
    val myMiss: Int,
    val privacy: Int?
) {
    /**
     * Bitmaps are declared outside the constructor, so equals, hashCode, copy and toString ignore
     * them; they are transient, so Gson neither reads nor writes them.
     */
    @Transient var imgbCaller: Bitmap? = null
    @Transient var imgbCaller2: Bitmap? = null
    @Transient var imgbCaptain: Bitmap? = null
    @Transient var imgbCaptain2: Bitmap? = null
}
