package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import unnamed.AppColors
import unnamed.Logger

@Composable
fun BuildEmptyByDynamic(onClickItem: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(46.dp))
        Spacer(modifier = Modifier.height(22.dp))
        TextButton(
            onClick = onClickItem, modifier = Modifier.defaultMinSize(minWidth = 122.dp),
            shape = RoundedCornerShape(7.dp),
            colors = ButtonDefaults.buttonColors(contentColor = contentColorFor(AppColors.buttonBackgroundColor()))
        ) {
            Spacer(modifier = Modifier.width(17.dp))
            Image(
                painterResource(id = R.mipmap.common_camera_s_white_outline),
                contentDescription = stringResource(id = R.string.pop_permission_title)
            )
            Spacer(modifier = Modifier.width(4.dp))
            customText(
                text = stringResource(id = R.string.pop_permission_title),
                color = AppColors.themeColor(),
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.width(20.dp))
        }
        Spacer(modifier = Modifier.height(46.dp))
    }
}

/**
 * lazyColumn item [0,1,2] 对应当前下标 -2
 *
 * 1. 滚动偏移超过第二个可见 item 高度的 3/5 时切换到下一个
 * 2. 位于顶部时，第一个 item 底部不超过 55dp 视为下标 2，否则为 0
 */
@Composable
private fun CheckMediaPlayStateItem(
    showMediaIndexState: MutableState<Int>,
    listState: LazyListState,
) {
    val pinItemSize = with(LocalDensity.current) { 55.dp.toPx() }
    val firstVisibleItemIndex = listState.firstVisibleItemIndex
    val index = when (firstVisibleItemIndex) {
        0 -> {
            val firstVisibleItem = listState.layoutInfo.visibleItemsInfo.getOrNull(0)
            when {
                // With no layout yet there is nothing to measure, so the stored index is left
                // unchanged.
                firstVisibleItem == null -> {
                    return
                }
                // offset + size is the first item's bottom edge, so it counts as scrolled past
                // once 55dp or less of it is left on screen.
                firstVisibleItem.offset + firstVisibleItem.size <= pinItemSize -> 2
                else -> 0
            }
        }
        // Every branch value is shifted down by 2, so index 1 gives 2 and is stored as 0, while
        // the top (else branch) is stored as -2.
        1 -> 2
        else -> {
            val secondVisibleItem = listState.layoutInfo.visibleItemsInfo.getOrNull(1)
            when {
                secondVisibleItem == null -> {
                    return
                }
                else -> {
                    // Integer math truncates, so a 500px item gives a 300px threshold and a 7px
                    // item gives 4.
                    val visibleDistance = (secondVisibleItem.size * 3 / 5)
                    when {
                        // Switches to the next item once it has scrolled more than 3/5 of the
                        // second visible item's height, e.g. index 5 with offset 350 over a 300px
                        // threshold gives 6, stored as 4.
                        listState.firstVisibleItemScrollOffset > visibleDistance -> firstVisibleItemIndex + 1
                        else -> firstVisibleItemIndex
                    }
                }
            }
        }
    } - 2
    // Writes only on change, so scrolling within the same item doesn't trigger extra
    // recompositions of readers.
    if (index != showMediaIndexState.value) {
        showMediaIndexState.value = index
    }
}

@Composable
private fun NonePageBox() {
    val context = LocalContext.current
    // Display height minus 300dp, e.g. 2400px at density 3 gives 1500px, which is 500dp.
    val screenWidthPx = context.resources.displayMetrics.heightPixels
        .minus(with(LocalDensity.current) { 300.dp.toPx() })
    val screenHeightDp = with(LocalDensity.current) {
        screenWidthPx.toDp()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeightDp)
            .background(AppColors.themeColor())
    )

}

@Composable
private fun PopbyProcessing(
    dialogData: UserDialogNetResponse,
    pressOffset: IntOffset,
    showPopStatus: MutableState<Boolean>,
) {
    if (showPopStatus.value) {
        Logger.error("UserInfoPageScene", "pressOffset ${pressOffset.x} ${pressOffset.y}")
        Popup(
            offset = pressOffset,
            onDismissRequest = { showPopStatus.value = false },
            properties = PopupProperties(focusable = true),
            content = {}
        )
    }
}
