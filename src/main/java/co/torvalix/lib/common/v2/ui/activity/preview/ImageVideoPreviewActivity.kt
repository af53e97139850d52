/*
 * Shows a full-screen preview of one image or one video, chosen by the intent extras "path",
 * "thumb_path" and "type". onSetupCreate reads the extras, makes the window edge-to-edge and
 * fullscreen, then builds a Compose tree. When type is "image", Coil loads the path and shows the
 * thumbnail while loading or on error. Pan, pinch and rotate gestures change three remembered
 * state values, and a reset icon clears them. Any other type, null included, goes to VideoPreView,
 * and a close button finishes the activity in both cases.
 */
package co.torvalix.lib.common.v2.ui.activity.preview

import android.view.WindowManager
import android.widget.MediaController
import android.widget.VideoView
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlin.math.roundToInt
import unnamed.Logger

class ImageVideoPreviewActivity : BaseRootActivity() {
    /**
     * Runtime simple class name, used only as the tag for VideoPreView's log line.
     */
    private val logTag=this::class.java.simpleName
    override fun onSetupCreate() {
        // Each extra may be null: a null path reaches Coil as-is in the image branch, but becomes
        // an empty string for video.
        val path = intent.getStringExtra("path")
        val thumbPath = intent.getStringExtra("thumb_path")
        // Only the exact string "image" selects the image branch, so a missing or misspelled type
        // plays the path as a video.
        val type = intent.getStringExtra("type")

        // Lets content draw behind the system bars; the fullscreen flag that follows hides the
        // status bar as well.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContent {
            ProvideWindowInsets {
                val systemUiController = rememberSystemUiController()

                val top = LocalDensity.current.run { LocalWindowInsets.current.statusBars.top.toDp() }

                // These three values are shared by the gesture handler, the image modifier and the
                // reset icon, and remember keeps them across recompositions.
                val scale = remember { mutableStateOf(1f) }
                val rotationAngle = remember { mutableStateOf(0f) }
                val offset = remember { mutableStateOf(Offset.Zero) }
                val state = rememberTransformableState { zoomChange, _, rotationChange ->
                    scale.value = (zoomChange * scale.value).coerceAtLeast(1f)
                    scale.value = if (scale.value > 5) 5f else scale.value
                    println("ImageBrowserItem detectTapGestures rememberTransformableState scale: ${scale.value}")
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                        .navigationBarsPadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    if (type == "image") {
                        Surface(
                            color = Color.Black,
                            modifier = Modifier.fillMaxSize()
                        ) {
                            val request = ImageRequest.Builder(LocalContext.current)
                                .data(path)
                                .crossfade(true)
                                .build()
                            // The modifiers apply in order: rotate, then scale, then offset, then
                            // gesture input. The offset lambda reads state in the layout phase, so
                            // panning moves the image without rebuilding the request.
                            val modifier = Modifier
                                .rotate(rotationAngle.value)
                                .scale(scale.value)
                                .offset {
                                    IntOffset(
                                        offset.value.x.roundToInt(),
                                        offset.value.y.roundToInt()
                                    )
                                }
                                .pointerInput(Unit) {
                                    // Each gesture event supplies deltas that accumulate: pan adds
                                    // to offset, zoom multiplies scale and rotation adds degrees.
                                    // Two pinches of 1.5 give a scale of 2.25, and no bound is
                                    // applied here. The pointerInput key is Unit, so the detector
                                    // is not restarted on recomposition.
                                    detectTransformGestures { _, pan, zoom, rotation ->
                                        offset.value += pan
                                        scale.value *= zoom
                                        rotationAngle.value += rotation
                                    }
                                }
                            // The loading and error slots both show thumbPath at FillWidth, so a
                            // failed full-size load leaves the thumbnail on screen.
                            SubcomposeAsyncImage(
                                model = request,
                                contentDescription = "",
                                contentScale = ContentScale.FillWidth,
                                loading = {
                                    TorvalixNetImage(netUri = thumbPath, modifier = Modifier, contentScale = ContentScale.FillWidth)
                                },
                                error = {
                                    TorvalixNetImage(netUri = thumbPath, modifier = Modifier, contentScale = ContentScale.FillWidth)
                                },
                                modifier = modifier
                            )
                        }

                        // This condition reads all three state values, so the icon appears after
                        // the first gesture that leaves the identity transform. It disappears
                        // again once everything is reset.
                        if (offset.value != Offset.Zero || scale.value != 1f || rotationAngle.value != 0f) {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 20.dp, bottom = 20.dp)
                                    .size(50.dp)
                                    .padding(10.dp)
                                    .noneIndicationClickable {
                                        // All three values must be reset together; if any one
                                        // stays changed, the condition above keeps the icon
                                        // visible.
                                        offset.value = Offset.Zero
                                        scale.value = 1f
                                        rotationAngle.value = 0f
                                    },
                                tint = Color.White
                            )
                        }
                    } else {
                        // An empty string is passed when the extra is missing, and VideoView is
                        // given that path unchanged.
                        VideoPreView(path = path ?: "")
                    }
                    // The close button is declared after the content in the Box, so it draws on
                    // top at bottom-left in both the image and video cases.
                    Image(
                        painter = painterResource(id = R.mipmap.l10_icon_close_05),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 20.dp, bottom = 20.dp)
                            .size(50.dp)
                            .padding(10.dp)
                            .noneIndicationClickable {
                                finish()
                            }
                    )
                    // Keyed on Unit, this effect runs once when first composed and makes the
                    // status and navigation bars transparent over the black background.
                    LaunchedEffect(Unit) {
                        systemUiController.setSystemBarsColor(Color.Transparent)
                    }
                }
            }
        }
    }

    @Composable
    fun ImagePreview(path: String) {
        TorvalixNetImage(
            netUri = path,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentScale = ContentScale.FillWidth,
        )
    }

    /**
     * The factory runs only when the view is created, so playback starts once. With no update
     * block, a later recomposition with a different path does not reload the video.
     */
    @Composable
    fun VideoPreView(path: String) {
        Logger.log(logTag, "path $path")
        AndroidView(
            factory = { context ->
                VideoView(context).apply {
                    // The MediaController supplies the platform's play, pause and seek controls
                    // over the VideoView.
                    setMediaController(MediaController(context))
                    setVideoPath(path)
                    start()
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
