/*
 * Composable image helpers that build Coil ImageRequests and render them with
 * SubcomposeAsyncImage, showing a fallback while loading or on error, plus a canvas-drawn waveform
 * bar chart. The network, circle and rounded variants each configure a request and pass it to
 * CustomImage. CustomImage hands its fallback drawing to DefaultImage, which picks between the
 * bitmap and the drawable. The cover variant goes through the rounded one. The APNG variant calls
 * SubcomposeAsyncImage itself with ImageLoaderHolder.imageLoader.
 */
package co.torvalix.lib.common.v2.ui.material

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import co.torvalix.lib.common.v2.R

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import unnamed.AppColors
import unnamed.ImageLoaderHolder
import unnamed.UiUtils

/**
 * 图片相关绘制
 */
@Composable
fun CustomImage(
    modifier: Modifier,
    imageRequest: ImageRequest,
    contentScale: ContentScale,
    placeholderId: Int,
    placeholderBmp: android.graphics.Bitmap?,
    showLoading: Boolean = true,
) {
    //加载图片
    val painter = painterResource(id = placeholderId)
    // The loading slot draws the fallback only when showLoading is true, but the error slot always
    // draws it. Both slots reuse the outer modifier and contentScale, so the fallback fills the
    // same bounds as the loaded image.
    SubcomposeAsyncImage(
        imageRequest,
        contentDescription = "",
        loading = {
            if (showLoading) {
                DefaultImage(modifier, painter, placeholderBmp, contentScale)
            }
        },
        error = {
            DefaultImage(modifier, painter, placeholderBmp, contentScale)
        },
        modifier = modifier,
        contentScale = contentScale,
    )

}

//有位图时显示位图，否则显示占位图
@Composable
fun DefaultImage(
    modifier: Modifier,
    painter: Painter,
    placeholderBmp: Bitmap?,
    contentScale: ContentScale,
) {
    // A non-null bitmap always wins over the drawable painter.
    if (placeholderBmp != null) {
        Image(placeholderBmp.asImageBitmap(), "", modifier, contentScale = contentScale)
    } else {
        Image(painter, "", modifier, contentScale = contentScale)
    }
}


@Composable
fun TorvalixNetImage(
    netUri: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    @DrawableRes placeholderId: Int = R.drawable.l00_img_default_2,
    placeholderBmp: android.graphics.Bitmap? = null,
    crossfade: Boolean = true,
    showPlaceHolder: Boolean = true,
    showLoading: Boolean = true,
) {
    //图片请求
    val builder = ImageRequest.Builder(LocalContext.current)
        .data(netUri)
        .crossfade(crossfade)
        .scale(Scale.FILL)
    // This only leaves the Coil placeholder off the request. The loading slot in CustomImage still
    // follows showLoading.
    if (showPlaceHolder) {
        builder.placeholder(placeholderId)
    }
    val imageRequest = builder.build()
    CustomImage(
        modifier, imageRequest, contentScale, placeholderId = placeholderId,
        placeholderBmp = placeholderBmp, showLoading = showLoading
    )
}

@Composable
fun TorvalixCircleImage(
    netUri: Any?,
    modifier: Modifier = Modifier,
    @DrawableRes placeholderId: Int = R.drawable.l00_img_default_2,
    placeholderBmp: android.graphics.Bitmap? = null,
) {
    //图片请求
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(netUri)
        .placeholder(placeholderId)
        .transformations(CircleCropTransformation())
        .build()
    // The circle and rounded variants always use ContentScale.Fit, and they keep the default
    // showLoading of true.
    CustomImage(modifier, imageRequest, ContentScale.Fit, placeholderId, placeholderBmp)
}

/**
 * With the default radius of 0f, the corners are not rounded.
 */
@Composable
fun TorvalixRoundedImage(
    netUri: Any?,
    modifier: Modifier = Modifier,
    radius: Float = 0f,
    @DrawableRes placeholderId: Int = R.drawable.l00_img_default_2,
    placeholderBmp: android.graphics.Bitmap? = null,
) {
    //图片请求
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(netUri)
        .placeholder(placeholderId)
        .transformations(RoundedCornersTransformation(radius))
        .build()
    CustomImage(modifier, imageRequest, ContentScale.Fit, placeholderId, placeholderBmp)
}

@Composable
fun TorvalixCoverImage(
    modifier: Modifier = Modifier,
    coverUri: String,
    coverBkgColor: String? = null,
) {
    // An empty coverUri draws nothing at all, not even the placeholder.
    if (TextUtils.isEmpty(coverUri))
        return
    // The decoded result becomes placeholderBmp. When it is non-null, it replaces the default
    // drawable in both the loading and error fallbacks.
    TorvalixRoundedImage(
        coverUri,
        modifier,
        placeholderBmp = UiUtils.decodeHexBitmap(coverBkgColor)
    )
}

@Composable
fun TorvalixApngImage(
    netUri: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    @DrawableRes placeholderId: Int = R.drawable.l00_img_default_2,
    placeholderBmp: android.graphics.Bitmap? = null,
) {
    // The painter is resolved before branching because both branches need it.
    val painter = painterResource(id = placeholderId)
    //图片请求
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(netUri)
        .placeholder(placeholderId)
        .build()

    // An empty URI skips loading entirely and shows only the fallback, even though the request was
    // already built above.
    if (TextUtils.isEmpty(netUri)) {
        Box { //只显示默认图片
            DefaultImage(modifier, painter, placeholderBmp, contentScale)
        }
    } else {
        // Unlike CustomImage, the loading slot here always shows the fallback.
        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = "",
            imageLoader = ImageLoaderHolder.imageLoader,
            loading = {
                DefaultImage(modifier, painter, placeholderBmp, contentScale)
            },
            error = {
                DefaultImage(modifier, painter, placeholderBmp, contentScale)
            },
            modifier = modifier,
            contentScale = contentScale,
        )
    }
}

@Composable
fun TorvalixWaveformImage(
    modifier: Modifier = Modifier,
    waveformList: List<Int>?,
    progress: Int = 0,//0-100 %0 -100%
    waveColor: Color = AppColors.defaultWaveColor(),
    progressesColor: Color = AppColors.defaultProgressColor(),
    waveSplit: Float = 0.5f,
) {
    if (waveformList == null)
        return
    if (waveformList.isEmpty())
        return
    // Both bounds start at 0, so the range always includes 0. For example, samples [20, 60] give
    // min 0 and max 60, not 20.
    var maxWaveData = 0;
    var minWaveData = 0;
    waveformList.forEach {
        maxWaveData = maxOf(maxWaveData, it)
        minWaveData = minOf(minWaveData, it)
    }
    // Because the bounds start at 0, they are equal only when every sample is 0.
    if (maxWaveData == minWaveData) //最大、最小值相同，无波形数据
        return
    Canvas(modifier = modifier) {
        // waveSplit pixels are reserved for each sample as the gap between bars.
        val widthPx = size.width - waveformList.size * waveSplit //宽度像素数值
        // Bars span at most four fifths of the canvas height.
        val heightPx = (size.height * 4) / 5 // 高度像素数值
        val unitWidth = widthPx / waveformList.size //每一个采样刻度的宽度 像素数值  比如宽度像素500  采样60个 ，则每个采样像素：8
        val unitHeight = heightPx / 100 //每一个声波刻度的高度 像素数值 比如高度像素：80  刻度是5~95  1%的高度值是 0.8


        waveformList.forEachIndexed { index, unit: Int ->
            var left = unitWidth * index
            // The result is left = index * (unitWidth + waveSplit), so each bar is shifted by the
            // gaps before it.
            if(index!=0)
                left +=  waveSplit * index
            val baseValue = unit - minWaveData //区间波高
            // Samples are mapped onto 5% to 95% of heightPx, using integer division. For example,
            // with heightPx 80, min 0, max 60 and sample 30: 30*90/60 = 45, then 5+45 = 50, so the
            // bar is 40px tall and its top sits at (80-40)/2 = 20.
            val draw_height = unitHeight * (5 + baseValue * 90 / (maxWaveData - minWaveData)) //计算得到实际绘制高度
            // A bar takes the progress color when its percentage position is below progress. With
            // 60 samples and progress 50, index 29 gives 48 (progress color) and index 30 gives 50
            // (wave color), so the first 30 bars are filled.
            drawRect(
                color = if ((index * 100 / waveformList.size) < progress) progressesColor else waveColor,
                Offset(left, (heightPx - draw_height) / 2),
                Size(unitWidth, draw_height)
            )
        }
    }
}
