/*
 * Describes one feeling option with icons, title, status and a colour.
 */
package co.torvalix.lib.common.v2.bean.common

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color

/**
 * color is a colour resource id, while composeColor is a ready Compose Color, so both forms must
 * be kept in sync.
 */
data class UserFeelingBean(
    val key: String,
    val index: Int,
    val icon: Int,
    val iconCenter: Int,
    val title: Int,
    @ColorRes val color: Int,
    val iconBig: Int,
    val status: UserFeelingStatus,
    val roundSmallIcon: Int,
    val composeColor: Color
)
