/*
 * Shows a full-screen `RecordVideoView` preview with beauty controls along the bottom and a close
 * button at the top left. The activity creates one `RecordVideoView` and passes its own pause,
 * resume and destroy callbacks on to that view's renderer. `onSetupCreate` builds the Compose
 * content and attaches `BeautyViewModel` to a composition coroutine scope and to this activity
 * before `BeautyProgress`, `BeautyTable` and `BeautyListItem` read from it. The content is drawn
 * edge to edge under transparent system bars, so the close button is pushed down by the measured
 * status bar height.
 */
package co.torvalix.lib.common.v2.ui.activity

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import co.torvalix.lib.common.media.video.RecordVideoView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.BeautyListItem
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.BeautyTable
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.component.BeautyProgress
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ColorTokens
import unnamed.StatusBarHelper

@AndroidEntryPoint
class BeautySettingActivity : Hilt_BeautySettingActivity() {

    private val beautyViewModel: BeautyViewModel by viewModels()

    /**
     * Created on first access, so the lifecycle callbacks and the `AndroidView` factory all work
     * with this same instance.
     */
    private val recordView: RecordVideoView by lazy {
        RecordVideoView(this)
    }

    private val tag = "BeautySettingActivity"

    override fun onDestroy() {
        super.onDestroy()
        recordView.destroyRenderer()
    }

    override fun onPause() {
        super.onPause()
        recordView.pauseRenderer()
    }

    override fun onResume() {
        super.onResume()
        recordView.resumeRenderer()
    }

    override fun onSetupCreate() {
        // Drawing behind the system bars means insets must be handled by hand:
        // `navigationBarsPadding` at the bottom and the status bar offset for the close button.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // This value is in pixels; it is converted to dp inside the composition, where
        // `LocalDensity` is available.
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(this)

        setContent {
            // `rememberCoroutineScope` returns the same scope across recompositions and cancels it
            // when the composition leaves, so work the view model starts in it ends with the
            // screen.
            beautyViewModel.attachScope(rememberCoroutineScope())
            beautyViewModel.attachActivity(this)
            ProvideWindowInsets {
                val systemUiController = rememberSystemUiController()
                // For example, 72 px at density 3 gives 24 dp, so the close button's top padding
                // becomes 40 dp.
                val statusBarHeightDp = with(LocalDensity.current) {
                    statusBarHeight.toDp()
                }

                Box(modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()) {
                    // The factory hands over the existing view rather than building a new one, and
                    // the empty `update` means nothing is reapplied to it on recomposition.
                    AndroidView(factory = {
                        recordView
                    }, modifier = Modifier.fillMaxSize(), update = {
                    })
                    // Declared after the `AndroidView`, so the controls are drawn on top of the
                    // preview.
                    Column(modifier = Modifier.align(Alignment.BottomCenter)) {

                        BeautyProgress(beautyViewModel)

                        Column(
                            modifier = Modifier
                                    .clip(shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
                                    .background(ColorTokens.bottomSheetBackground())
                                    .padding(bottom = 50.dp)
                                    .noneIndicationClickable {}) {
                            BeautyTable(beautyViewModel)
                            BeautyListItem(beautyViewModel)
                        }
                    }
                    // Declared last, so it sits above both the preview and the controls; `finish`
                    // then leads to `onPause` and `onDestroy`, which pause and destroy the
                    // renderer.
                    Image(
                        painter = painterResource(id = R.mipmap.l10_icon_close_00),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 16.dp, top = statusBarHeightDp + 16.dp)
                            .size(26.dp)
                            .noneIndicationClickable(
                            onClick = {
                                finish()
                            })
                    )
                }

                // The `Unit` key runs this once each time the composition is entered, not on every
                // recomposition.
                LaunchedEffect(Unit) {
                    systemUiController.setSystemBarsColor(color = Color.Transparent)
                }
            }
        }

    }

}
