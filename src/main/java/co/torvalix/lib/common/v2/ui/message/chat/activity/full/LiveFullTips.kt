/*
 * Draws the tip bar of a full-screen call from FullLiveViewModel state. LiveFullTips returns
 * early, drawing nothing, when there is no call bean, when the role is Visitor or Caller, when
 * neither the captain nor the caller status is CALLING, or when both tip texts are empty.
 * Otherwise it draws one row that animates text changes. The caller state text, shown with the
 * caller's avatar, takes priority over the captain tip text. guideVisible picks the slide
 * direction.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full

import unnamed.AppUrls

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.util.LiveFullUtils
import co.torvalix.lib.common.v2.ui.base.anim.endToStartAnimation
import co.torvalix.lib.common.v2.ui.base.anim.startToEndAnimation
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

import unnamed.AppColors

/**
 * 全屏通话的tips栏
 */
@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
@Composable
fun ColumnScope.LiveFullTips(fullViewModel: FullLiveViewModel) {
    // Without a call bean there is nothing to describe, so no bar is drawn.
    val callBean = fullViewModel.callBean.value ?: return
    // The role comes from LiveFullUtils.resolveRole. Only roles other than Visitor and Caller get
    // past this check.
    val role = LiveFullUtils.resolveRole(callBean)
    if (role == CaptainCallRole.Visitor || role == CaptainCallRole.Caller) {
        return
    }
    // 只在呼叫中显示
    if (fullViewModel.captainStatus != CaptainStatus.CALLING &&
        fullViewModel.callerStatus != CallerStatus.CALLING
    ) {
        // Either side being CALLING is enough. For example, a captain in CALLING with a caller in
        // another status still shows the bar.
        return
    }
    // With both texts empty the function returns here, so no empty background strip appears.
    if (fullViewModel.captainTipText.value.isEmpty() &&
        fullViewModel.callerStateText.value.isEmpty()
    ) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.tipsBackground)
            .padding(horizontal = 20.dp, vertical = 17.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // caller专属状态行（有头像）
        if (fullViewModel.callerStateText.value.isNotEmpty()) {
            // The animation is keyed on the caller text string. A new string triggers a
            // transition, and recomposing with an equal string does not.
            AnimatedContent(
                targetState = fullViewModel.callerStateText.value,
                modifier = Modifier.weight(1f),
                transitionSpec = {
                    if (fullViewModel.guideVisible.value) {
                        // A visible guide slides start-to-end, and a hidden one slides
                        // end-to-start. SizeTransform(clip = true) clips content while the row
                        // resizes between texts of different lengths.
                        startToEndAnimation()
                            .using(SizeTransform(clip = true))
                    } else {
                        endToStartAnimation()
                            .using(SizeTransform(clip = true))
                    }
                },
            ) { targetState ->
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar URL is built by AppUrls.getSharedFileUrl from the caller's
                    // thumbnail. It reads callBean again rather than the value captured at the
                    // top.
                    TorvalixCircleImage(
                        netUri = AppUrls.getSharedFileUrl(
                            fullViewModel.callBean.value?.caller?.user?.imgThumb ?: ""
                        ),
                        modifier = Modifier.size(14.dp),
                    )
                    SizeBox(3)
                    // Using targetState instead of the live value lets the outgoing content keep
                    // its old text while the transition runs.
                    customText(
                        text = targetState,
                        color = AppColors.tipsText,
                        maxLines = 9999,
                        fontSize = 15.sp,
                    )
                }
            }
        } else {
            // captain状态行（无头像）
            AnimatedContent(
                targetState = fullViewModel.captainTipText.value,
                modifier = Modifier.weight(1f),
                transitionSpec = {
                    if (fullViewModel.guideVisible.value) {
                        // This uses the same direction rule as the caller branch, so both branches
                        // slide the same way for a given guideVisible value.
                        startToEndAnimation()
                            .using(SizeTransform(clip = true))
                    } else {
                        endToStartAnimation()
                            .using(SizeTransform(clip = true))
                    }
                },
            ) { }
        }
    }
}
