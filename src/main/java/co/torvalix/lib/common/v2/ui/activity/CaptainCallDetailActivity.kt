/*
 * Hosts a Compose call-detail screen: it reads an order hash and a reward flag from the launching
 * intent, initialises the view model with them and hands the view model and a shared ExoPlayer to
 * CaptainCallDetailScenes. The player is built on first access, paused in onPause, resumed in
 * onResume when it holds media, and released in onDestroy.
 */
package co.torvalix.lib.common.v2.ui.activity

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color
import co.torvalix.lib.common.util.StatusBarEffect
import co.torvalix.lib.common.v2.ui.activity.call.CaptainCallDetailScenes
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.exoplayer2.upstream.DefaultDataSource

@AndroidEntryPoint
class CaptainCallDetailActivity : Hilt_CaptainCallDetailActivity() {
    val viewModel: CaptainCallDetailViewModel by viewModels()

    // Log tag truncated to 23 characters
    internal val logTag: String = "CaptainCallDetailActivi"

    /**
     * Decoder fallback lets playback retry with another decoder if the first fails to initialise,
     * and PlayerEventListener logs any playback errors.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this, DefaultRenderersFactory(this).setEnableDecoderFallback(true))
            .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(this))).build()
            .also { localPlayer ->
                localPlayer.addAnalyticsListener(PlayerEventListener(this))
            }
    }

    override fun onPause() {
        super.onPause()
        if (player.isPlaying) {
            player.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only when media has been loaded, so an empty player is left idle.
        if (player.mediaItemCount > 0 && player.isPlaying.not()) {
            player.play()
        }
    }

    override fun onDestroy() {
        // After release the player must not be used again.
        player.release()
        super.onDestroy()
    }

    override fun onSetupCreate() {
        // A missing hash becomes an empty string and is still passed to init.
        val hash = intent.getStringExtra("order_hash") ?: ""
        val showReward = intent.getBooleanExtra("show_reward", false)

        // init runs before setContent, so the view model is set up before the scenes first
        // compose.
        viewModel.init(hash, this, showReward)
        setContent {
            CaptainCallDetailScenes(viewModel, this, player)
            StatusBarEffect(color = Color.White, darkIcons = true)
        }
    }
}
