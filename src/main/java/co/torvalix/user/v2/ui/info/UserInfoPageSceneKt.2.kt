package co.torvalix.user.v2.ui.info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import co.torvalix.lib.common.v2.ui.material.torvalixAffirmDialogContentWithActions
import co.torvalix.lib.common.v2.ui.material.torvalixRoundedImage
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.user.v2.R
import unnamed.AppColors
import unnamed.AvatarPathHelper
import unnamed.UiUtils

@Composable
fun popByReject(bean: UserDialogNetResponse, offset: IntOffset, status: MutableState<Boolean>) {
    val context = LocalContext.current
    // The popup is shown only while status is true. It enters by sliding up from half its height
    // over 150 ms and exits by sliding down twice its height over 250 ms.
    AnimatedVisibility(
        status.value, enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 150,
                delayMillis = 0,
                easing = LinearOutSlowInEasing
            ),
            initialOffsetY = { fullHeight -> fullHeight / 2 }),
        exit = slideOutVertically(
            animationSpec = tween(
                durationMillis = 250,
                delayMillis = 0,
                easing = FastOutLinearInEasing
            ),
            targetOffsetY = { fullHeight -> fullHeight * 2 })
    ) {
        // Focusable lets the popup take focus, so a back press or an outside tap dismisses it.
        val properties = PopupProperties(
            focusable = true
        )
        // Setting status to false runs the exit animation and then removes the popup from
        // composition.
        val onDismiss = {
            status.value = false
            Unit
        }
        // The offset is in pixels, measured from the parent's top-left corner.
        Popup(
            alignment = Alignment.TopStart,
            offset = offset, onDismissRequest = onDismiss, properties = properties
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        shape = RoundedCornerShape(6.dp),
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                AppColors.CoBk16, AppColors.CoBk17
                            )
                        )
                    )
            ) {
                Text(
                    text = context.getString(co.torvalix.lib.common.v2.R.string.ui_reason_for_rejection),
                    color = AppColors.CoTxt00,
                    style = TextStyle(fontSize = 10.sp),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp)
                )
                Spacer(modifier = Modifier.height(2.dp))
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }
}

@Composable
fun userDialogCoverBox(
    hash: String, id: String, trend: Int, colorKey: String? = null, mini: Boolean = false
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Media type 2 shows the dialog's cover; any other type shows the user's avatar with an audio icon
        if (trend == 2) {
            var imageUrl = AvatarPathHelper.getThumbnailUrl(id)
            val color = UiUtils.decodeHexBitmap(colorKey)
            torvalixRoundedImage(imageUrl, Modifier.fillMaxSize(), placeholderColor = color)
        } else {
            var imageUrl = AvatarPathHelper.getUserAvatarUrl(SimpleUserNetResponse(hash))
            torvalixRoundedImage(imageUrl, Modifier.fillMaxSize())
            // Box children stack in order, so this layer covers the avatar and the audio icon
            // draws on top of both.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background()))
            // Mini callers get a 20 dp icon instead of 50 dp.
            Image(
                painter = painterResource(id = co.torvalix.user.v2.R.drawable.l10_icon_audio_00),
                modifier = Modifier.size(if (mini) 20.dp else 50.dp),
                contentDescription = ""
            )
        }
    }
}

@Composable
fun userInfoDeleteAffirmDialog(vm: UserInfoPageViewModel = viewModel()) {
    val data = vm.getAffirmDeleteEvent().observeAsState()
    // Nothing is composed until an affirm-delete event is posted. Posting null removes the dialog
    // again.
    if (data.value == null) {
        return
    }
    // This remember is skipped while the event is null, so each newly posted event starts with a
    // fresh state set to true.
    val status = remember { mutableStateOf(true) }
    val onClose = {
        status.value = false
        vm.postAffirmDelete(null)
        Unit
    }
    // The current event value is handed to the view model for the actual delete.
    val onOk = {
        status.value = false
        vm.handleAffirmDelete(data.value)
        Unit
    }
    // Cancel only clears the event, and the null check above then drops the dialog on the next
    // composition.
    torvalixAffirmDialogContentWithActions(
        status = status,
        onDismiss = onClose,
        iconResId = co.torvalix.user.v2.R.drawable.l10_icon_warn_06,
        text = stringResource(id = R.string.ui_popup_delete),
        okStr = stringResource(id = R.string.ui_ok),
        onOk = onOk,
        okHighlight = false,
        cancelStr = stringResource(id = R.string.ui_cancel),
        onCancel = {
            vm.postAffirmDelete(null)
        }
    )
}
