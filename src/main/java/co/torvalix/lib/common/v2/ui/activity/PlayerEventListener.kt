/*
 * Logs ExoPlayer playback errors with their message under the activity's log tag, while every
 * other analytics callback keeps its default behaviour.
 */
package co.torvalix.lib.common.v2.ui.activity

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import unnamed.AppLogger

class PlayerEventListener(private val activity: CaptainCallDetailActivity) : AnalyticsListener {
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        super.onPlayerError(eventTime, error)
        AppLogger.error(activity.logTag, "ExoPlayerError ${error.message}")
    }
}
