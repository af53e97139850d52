/*
 * Groups one drawable and two string resource IDs, each checked by annotation.
 */
package co.torvalix.lib.common.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnBoardingHowBean(@DrawableRes val icon:Int,@StringRes val title:Int,@StringRes val desc:Int)
