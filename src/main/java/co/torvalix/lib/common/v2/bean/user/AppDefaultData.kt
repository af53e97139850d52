/*
 * Immutable bundle of app defaults: IAP products, gift data, referral reward and VIP settings.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.AppIapProductsData
import co.torvalix.lib.common.v2.bean.common.ChatTeamGiftData
import co.torvalix.lib.common.v2.bean.common.IapVIP

import java.util.ArrayList

/**
 * Only iapVip has no default, so it must always be given; referralReward starts at 0 and the lists
 * start at null.
 */
data class AppDefaultData(
    val iapProducts: ArrayList<AppIapProductsData>? = null,
    val giftUnits: ArrayList<ArrayList<Int>>? = null,
    val giftItems: ArrayList<ChatTeamGiftData>? = null,
    val referralReward: Int? = 0,
    val iapVip: IapVIP
)
