/*
 * Turns a nullable network-response state into Compose UI feedback: a full-screen loading overlay
 * with a spinning icon while the request loads, then a short toast and a callback once it ends.
 * TorvalixNetResponseScene reads the state and sets a remembered flag, which ResponseLoadingBox
 * reads to decide whether to draw the overlay. Toasts and callbacks run in effects keyed on the
 * response object, so each new response value triggers them once. ResponseLoadingBox runs an
 * endless 0–100 animation, and LoadingBox maps that value to a rotation.
 */
package co.torvalix.lib.common.v2.ui.material

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData

import unnamed.AppColors

@Composable
fun ResponseToast(toastText: String) {
    // TextUtils.isEmpty also covers null, so no blank toast is ever shown.
    if (TextUtils.isEmpty(toastText)) return

    Toast.makeText(
        LocalContext.current, toastText,
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Takes an explicit Context because it is called inside LaunchedEffect coroutines, where
 * LocalContext.current cannot be read.
 */
private fun showResponseToast(context: Context, toastText: String) {
    if (TextUtils.isEmpty(toastText)) return
    Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
}

/**
 * data 处理请求数据
 *
 * 判断请求是否成功（包装类）
 * 请求回调开启请求中弹窗
 * 请求成功关闭弹窗，执行请求成功回调
 * 请求失败关闭弹窗，显示失败信息
 */
@Composable
fun TorvalixNetResponseScene(
    netChangeState: State<ResponseChangeData<*>?>,
    showToastFlag: Boolean = true,
    onSuccessCallback: (Any?) -> Unit = {},
    onErrorCallback: () -> Unit = {}
) {
    // A null state means there is nothing to show yet, so nothing is composed, not even the
    // overlay.
    val changeData = netChangeState.value ?: return

    // Kept across recompositions so that ResponseLoadingBox stays in step with the latest loading
    // status.
    val showDialogState = remember { mutableStateOf(false) }
    val context = LocalContext.current

    changeData.apply {
        when {
            // Loading is checked first, so a value with both isLoading and isSuccess set still
            // shows the overlay.
            this.isLoading -> {
                showDialogState.value = true
            }
            this.isSuccess -> {
                showDialogState.value = false
                LaunchedEffect(changeData) {
                    if (showToastFlag) {
                        // Only String responses are toasted; responses of any other type go only
                        // to onSuccessCallback.
                        if (changeData.response != null && changeData.response is String) {
                            showResponseToast(context, changeData.response as String)
                        }
                    }
                    // This runs once per success data, not on each recomposition.
                    onSuccessCallback(changeData.response)
                }
            }
            else -> {
                // Every value that is neither loading nor successful is treated as an error, and
                // an empty errText produces no toast.
                showDialogState.value = false
                LaunchedEffect(changeData) {
                    showResponseToast(context, changeData.errText)
                    onErrorCallback()
                }
            }
        }
    }
    // 显示加载框
    ResponseLoadingBox(showDialogState)
}

@Composable
fun LoadingBox(progressState: State<Float>) {
    Image(
        painter = painterResource(id = R.drawable.l00_icon_loading_00),
        contentDescription = "",
        modifier = Modifier
            .fillMaxSize()
            .rotate(progressState.value * 3.6F) // 旋转动画
    )
}

@Composable
fun ResponseLoadingBox(showDialogState: MutableState<Boolean>) {
    if (showDialogState.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noneIndicationClickable(
                    onClick = {
                        // 点击事件:屏蔽背后的控件点击
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            val infiniteTransition = rememberInfiniteTransition()
            // Linear from 0 to 100 over 1500 ms with restart, so the icon turns once every 1.5 s;
            // at 750 ms the value is 50.
            val progress = infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 100f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1500,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                )
            )
            // The 60dp box minus 10dp padding on each side leaves 40dp, which LoadingBox's
            // fillMaxSize fills.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .background(
                        AppColors.loadingBackground(),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(10.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                LoadingBox(progressState = progress)
            }
        }
    }
}
