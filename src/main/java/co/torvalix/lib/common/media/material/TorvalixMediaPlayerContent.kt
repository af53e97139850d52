/*
 * Picks a playable URI for the given media data, draws the cover and player content, then asks the
 * control to load that URI without autoplay. The URI comes from the local URI when one is set.
 * Otherwise it is built from the media hash, and readAfterMediaFlag picks between two file-name
 * and URL schemes. Media types other than 1 and 2 end composition early, so nothing is drawn and
 * nothing is loaded.
 */
package co.torvalix.lib.common.media.material

import android.text.TextUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.torvalix.lib.common.v2.bean.media.LocalMediaPlayerData
import co.torvalix.lib.common.v2.ui.material.TorvalixCoverImage
import unnamed.AppUrls
import unnamed.Logger2
import unnamed.MediaFiles

@Composable
fun TorvalixMediaPlayerContent(
    playerControl: MediaActionControl,
    playerData: LocalMediaPlayerData,
    muteFlag: Boolean = false,
    modifier: Modifier = Modifier,
    onVideoPlayOver: () -> Unit = {},
) {
    var mediaUri = ""
    when {
        // TextUtils.isEmpty is true for null or empty text, so any non-empty local URI takes
        // priority over both hash-based branches.
        !TextUtils.isEmpty(playerData.localMediaUri) -> {
            mediaUri = playerData.localMediaUri
        }

        // Reached only without a local URI, and this branch builds the URL with
        // getLocalFileUrlByHash instead of getLocalFileUrl.
        playerData.readAfterMediaFlag -> {
            mediaUri = when (playerData.mediaType) {
                1 -> {
                    AppUrls.getLocalFileUrlByHash(
                        MediaFiles.audioTrackName(
                            playerData.mediaHash
                        )
                    )
                }

                2 -> {
                    AppUrls.getLocalFileUrlByHash(
                        MediaFiles.videoHighFileName(playerData.mediaHash)
                    )
                }

                else -> {
                    // An unrecognised type returns before the Box and the LaunchedEffect, so no
                    // load call is made.
                    return
                }
            }
        }

        else -> {
            mediaUri = when (playerData.mediaType) {
                1 -> {
                    AppUrls.getLocalFileUrl(
                        MediaFiles.audioFileName(playerData.mediaHash)
                    )
                }

                2 -> {
                    AppUrls.getLocalFileUrl(
                        MediaFiles.videoHighTrackName(playerData.mediaHash)
                    )
                }

                else -> {
                    return
                }
            }
        }
    }
    Logger2.debug("TorvalixMediaPlayerContent", "mediaUri：mediaUri${mediaUri}")

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (playerData.mediaType == 1) {
            //音频显示封面图
            TorvalixCoverImage(
                modifier = Modifier.fillMaxSize(),
                coverUri = playerData.coverPath,
                coverBkgColor = playerData.coverBkgColor,
            )
        }

        TorvalixMediaContent(
            modifier = Modifier.fillMaxSize(),
            playerControl = playerControl,
            isVideo = playerData.mediaType == 2,
            localTracks = mutableListOf<Int>().apply {
                // Produces 100 values in 0..255, and a new list is built on every recomposition.
                for (index in 0 until 100) {
                    add((0..255).random())
                }
            },
            coverPath = if (playerData.mediaType == 2) playerData.coverPath else "",
            coverBkg = if (playerData.mediaType == 2) playerData.coverBkgColor else "",
            onVideoPlayOver = onVideoPlayOver
        )
    }

    // Keyed on mediaUri, so the load restarts only when the resolved URI changes, and a change to
    // muteFlag alone does not reload.
    LaunchedEffect(mediaUri) {
        playerControl.load(
            mediaUri = mediaUri,
            autoPlay = false,
            muteFlag = muteFlag,
        )
    }
}
