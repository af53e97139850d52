/*
 * Serializable rule entry of Android resource IDs: string title and description, drawable icon.
 */
package co.torvalix.lib.common.v2.bean.captaincall

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class CaptainCallRulesBean(
    @StringRes val title: Int,
    @StringRes val desc: Int,
    @DrawableRes val icon: Int
) : Serializable
