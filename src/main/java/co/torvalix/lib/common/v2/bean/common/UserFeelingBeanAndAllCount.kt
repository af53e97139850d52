/*
 * Bundles a list of feeling beans with a total count.
 */
package co.torvalix.lib.common.v2.bean.common

import java.util.ArrayList

/**
 * allCount is stored on its own and is not derived from the list's size.
 */
data class UserFeelingBeanAndAllCount(val list: ArrayList<UserFeelingBean>, val allCount: Int)
