/*
 * Carries one call's data for a captain: channel name, standby time, price and max price,
 * free-call and limit settings, wait list, keywords, patrons, history and an optional banner. It
 * implements Serializable, so Java serialization of an instance also needs each non-null nested
 * value to be serializable.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.BannerFeedData
import java.io.Serializable

/**
 * Only waitList and banner are var, so they can be replaced after construction; banner defaults to
 * null when not passed.
 */
data class UserCallInfo(val captain: UserInfoNetResponse,
                        val channelName: String?,
                        val nextStandbyAt: Long,
                        var waitList: List<WaitList>?,
                        val call: CallBean?,//是否需要呼叫
                        val intro: String?,
                        val price: Long,
                        val maxPrice: Long,
                        val likes: Int,
                        val keywords: List<KeyWords>?,
                        val patronList: List<DiscoverPatronList>?,
                        val agoraUserId: Int,
                        val allowFree: Int,
                        val freeFirstCall: Int,
                        val limitTill: Long,
                        val limitPeriod: Int,
                        val remindPricing: Int,
                        val history: ArrayList<UserCallInfoHistory>?,
                        var banner: BannerFeedData? = null) : Serializable
