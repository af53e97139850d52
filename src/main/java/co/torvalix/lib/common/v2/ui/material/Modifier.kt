/*
 * Adds a click handler with no visual indication that forwards a click only when canFastClick is
 * true or ClickThrottle.isClickAllowedWithin(1000) returns true. Through composed, each modified
 * element gets its own remembered interaction source and wrapped callback. The wrapper is rebuilt
 * whenever canFastClick or onClick changes, so passing a new lambda on each recomposition means a
 * new wrapper each time.
 */
package co.torvalix.lib.common.v2.ui.material

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import unnamed.ClickThrottle

/**
 * 合成点击
 *
 * @param enabled 启用
 * @param onClickLabel 点击标签
 * @param role 角色
 * @param canFastClick 是否可快速点击 true 不防止快速点击 false 防止快速点击
 * @param onClick 点击回调
 */
fun Modifier.noneIndicationClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    canFastClick: Boolean = false,
    onClick: () -> Unit,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // Inspector data lists enabled, label, role and callback, but not canFastClick.
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        var interactionSource = remember { MutableInteractionSource() }
        val canClickAction = remember(canFastClick, onClick) {
            {
                // 可快速点击，或者（防止快速点击时）在限定时间内只允许一次点击
                if (canFastClick || ClickThrottle.isClickAllowedWithin(1000)) {
                    // A rejected click is dropped silently, and with indication null the user sees
                    // nothing.
                    onClick.invoke()
                }
            }
        }
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = canClickAction
        )
    }
)
