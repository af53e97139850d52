/*
 * Provides fixed-height top bars for Compose screens. Every variant is built on a full-width
 * Surface inside a Box, so children stack in call order. The back icon is added first, then the
 * title, then any caller-supplied extra content. Back taps reach the caller only through the
 * `onClickBack` lambda that is passed down.
 */
package co.torvalix.lib.common.v2.ui.material

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import unnamed.ComposableMaterializer
import unnamed.VoidAction
import unnamed.appTypography
import unnamed.topBarColor

/**
 * This value serves as both the bar height and the side length of the back-icon square, so
 * changing it resizes both.
 */
val TopBarHeight = 50.dp

/**
 * 绘制通用的空白导航栏
 *
 * @param backColor 导航栏颜色
 * @param topBarContent [BoxScope] 容器内容
 */
@Composable
fun PureTopBarSurface(
    backColor: Color,
    topBarContent: ComposableMaterializer = {},
) {
    // Setting `heightIn` with equal min and max pins the bar at exactly `TopBarHeight`, whatever
    // the size of its content.
    Surface(
        Modifier
            .fillMaxWidth()
            .heightIn(min = TopBarHeight, max = TopBarHeight),
        color = backColor
    ) {
        // The Box repeats `backColor`, so the area behind the content matches the Surface colour.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backColor),
            contentAlignment = Alignment.TopStart
        ) {
            // Content is aligned to the top-start corner unless it sets its own alignment inside
            // `BoxScope`.
            topBarContent()
        }
    }
}


/**
 * 绘制带返回按钮的通用导航栏
 *
 * @param backColor 导航栏颜色
 * @param onClickBack 点击返回回调
 * @param moreContent [BoxScope] 容器内容
 */
@Composable
fun TorvalixPureTopBar(
    backColor: Color,
    onClickBack: VoidAction = {},
    moreContent: ComposableMaterializer = {},
) {
    PureTopBarSurface(backColor = backColor) {
        // The click modifier comes before the 10dp padding, so the whole 50dp square responds to
        // taps while the drawn icon shrinks to 30dp.
        Image(
            painter = painterResource(R.drawable.l10_icon_back_left_04),
            contentDescription = "onBack",
            modifier = Modifier
                .size(TopBarHeight, TopBarHeight)
                .noneIndicationClickable { onClickBack() }
                .padding(10.dp)
                .align(Alignment.CenterStart)
        )
        // This is drawn after the back icon, so it stacks above it wherever the two overlap.
        moreContent()
    }
}

/**
 * 构建一个通用的高度为[TopBarHeight]的导航栏
 *
 * @param onClickBack 点击返回回调
 * @param titleContent 标题布局
 * @param moreContent [BoxScope]容器内容
 */
@Composable
fun TitleTopBarSurface(
    onClickBack: VoidAction = {},
    titleContent: ComposableMaterializer,
    moreContent: ComposableMaterializer = {},
) {
    // Unlike `PureTopBarSurface`, the colour here is always the shared `topBarColor` and cannot be
    // passed in.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = TopBarHeight, max = TopBarHeight),
        color = topBarColor,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // With no alignment set, the icon sits at the top-start corner and fills the bar's
            // full height.
            ShowTopBarBackIcon(onClickBack = onClickBack)
            titleContent()
            moreContent()
        }
    }
}

/**
 * 构建一个通用的高度为[TopBarHeight]标题为[titleText]的导航栏
 *
 * @param titleText 导航栏标题
 * @param titleArrangement 标题对齐方式
 * @param onClickBack 点击返回回调
 * @param moreContent 拓展布局
 */
@Composable
fun TorvalixTitleTopBar(
    titleText: String = "",
    titleArrangement: Arrangement.Horizontal = Arrangement.Center,
    onClickBack: VoidAction = {},
    moreContent: ComposableMaterializer = {},
) {
    TitleTopBarSurface(
        onClickBack = onClickBack,
        titleContent = {
            Row(
                modifier = Modifier
                    .padding(start = TopBarHeight, end = TopBarHeight)
                    .fillMaxSize(),
                horizontalArrangement = titleArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Row is inset by 50dp on each side, keeping the title clear of the back icon.
                // On a 360dp-wide bar it leaves 260dp for the title.
                customText(
                    text = titleText,
                    textStyle = appTypography.titleLarge,
                )
            }
        },
        moreContent = moreContent,
    )
}

@Composable
private fun ShowTopBarBackIcon(onClickBack: VoidAction) {
    // Here the padding is 15dp, which leaves a 20dp icon inside the 50dp tap square.
    Image(
        painter = painterResource(R.drawable.l10_icon_back_left_01),
        contentDescription = "onBack",
        modifier = Modifier
            .size(TopBarHeight, TopBarHeight)
            .noneIndicationClickable { onClickBack() }
            .padding(15.dp)
    )
}
