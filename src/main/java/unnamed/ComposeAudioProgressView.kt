package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws waveData as one vertical bar per sample, scaled between the list's smallest and largest
 * values. The progress value is read as a percentage of the sample count: bars at or below it use
 * progressedColor, and the rest use progressColor.
 */
@Composable
fun ComposeAudioProgressView(
    waveData: List<@JvmSuppressWildcards Int>,
    progress: Int,
    progressColor: Color = Color.Gray,
    progressedColor: Color = Color.DarkGray,
    waveSplit: Float = 0.5f,
    padding: PaddingValues = PaddingValues(0.dp),
    modifier: Modifier = Modifier
) {
    // Each input is mirrored into remembered state, which the effect below overwrites whenever any
    // input changes.
    var localWaveData by remember { mutableStateOf(waveData) }
    var localProgress by remember { mutableStateOf(progress) }
    var localProgressColor by remember { mutableStateOf(progressColor) }
    var localProgressedColor by remember { mutableStateOf(progressedColor) }
    var localWaveSplit by remember { mutableStateOf(waveSplit) }
    var localPadding by remember { mutableStateOf(padding) }

    // Copy the inputs into the local state whenever any of them changes
    LaunchedEffect(waveData, progress, progressColor, progressedColor, waveSplit, padding) {
        localWaveData = waveData
        localProgress = progress
        localProgressColor = progressColor
        localProgressedColor = progressedColor
        localWaveSplit = waveSplit
        localPadding = padding
    }

    // An empty list gives 0 for both values, and a list of equal values gives a zero range, so
    // either case draws nothing.
    val minWave = localWaveData.minOrNull() ?: 0
    val maxWave = localWaveData.maxOrNull() ?: 0

    Canvas(modifier = modifier.fillMaxSize()) {
        // Returning here also keeps the height scaling below from dividing by a zero range.
        if (maxWave - minWave <= 0) return@Canvas
        val waveSize = localWaveData.size
        // waveSplit pixels are reserved once per sample for gaps, and the rest of the width is
        // shared equally among the bars.
        val width =
            size.width - localPadding.calculateStartPadding(layoutDirection).toPx() -
                    localPadding.calculateEndPadding(layoutDirection).toPx() -
                    localWaveSplit * waveSize
        val height = size.height - localPadding.calculateTopPadding().toPx() -
                localPadding.calculateBottomPadding().toPx()
        val itemWidth = width / waveSize
        // One percent of the drawable height, the unit in which bar heights are computed.
        val unitY = height / 100
        localWaveData.forEachIndexed { i, wave ->
            var x = localPadding.calculateStartPadding(layoutDirection).toPx() + itemWidth * i
            // Bar i is shifted right by i gaps of waveSplit pixels.
            if (i != 0) x += localWaveSplit * i
            // Bars span 5%..95% of the available height
            val y = ((wave - minWave) * 90f / (maxWave - minWave) + 5) * unitY
            // Centers the bar vertically. For example, a height of 100 and a bar of 40 give a top
            // of 30 plus the top padding.
            val yPadding = (height - y) / 2 + localPadding.calculateTopPadding().toPx()
            // With 4 samples and progress 50, bars 0 and 1 reach 25 and 50 and get
            // progressedColor, while bars 2 and 3 reach 75 and 100 and do not.
            drawRect(
                if ((i + 1) * 100f / waveSize <= localProgress) localProgressedColor else localProgressColor,
                Offset(x, yPadding),
                Size(itemWidth, y)
            )
        }
    }
}
