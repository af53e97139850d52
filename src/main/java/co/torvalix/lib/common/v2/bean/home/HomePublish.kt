/*
 * Pairs a drawable and a string resource id with the action run on click.
 */
package co.torvalix.lib.common.v2.bean.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.VoidAction

data class HomePublish(
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    val clickAction: VoidAction
)
