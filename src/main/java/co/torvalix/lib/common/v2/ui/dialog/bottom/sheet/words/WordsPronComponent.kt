/*
 * Renders the pronunciation part of a words bottom sheet in Compose: an optional part-of-speech
 * label, then a horizontal row of accent cards, and finally one card for the view model's user.
 * Each accent card shows a country flag, a bracketed phonetic symbol and a play/pause control, and
 * keeps its own saveable audio URL. Tapping a card asks the view model to resolve the audio from
 * its URL and hash, stores the result in that state, then plays it. Both composables share only
 * the WordsViewModel passed in.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.bean.dialog.WordsPron
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.viewmodel.user.WordsViewModel

import unnamed.AppColors
import unnamed.CrewNameFormatter
import unnamed.AppUrls
import unnamed.AppLogger

/**
 * Draws a card with the user's thumbnail, the name formatted with the country, and a play/pause
 * control given an empty URL. Tapping it calls mOnOriginClick instead of resolving audio itself.
 */
@Composable
fun OriginRead(viewModel: WordsViewModel): Unit {
    val context = LocalContext.current
    // The card appears only when getReview() is true and userInfo is set, and the later !! reads
    // of userInfo rely on this null check.
    if (viewModel.getReview() && viewModel.userInfo != null) {
        CBPRow(
            bgColor = AppColors.getCardBackground(),
            verticalPadding = 7.dp,
            horizontalPadding = 11.dp,
            radius = 7.dp,
            content = {
                TorvalixNetImage(
                    netUri = AppUrls.getSharedFileUrl(viewModel.userInfo!!.getImgThumb()),
                    modifier = Modifier.size(22.dp)
                )
                SizeBox(7)
                Text(
                    text = CrewNameFormatter.formatName(
                        context,
                        viewModel.userInfo!!.name,
                        viewModel.userInfo!!.country
                    ),
                    color = AppColors.getTextPrimary(),
                    fontSize = 17.sp
                )
                SizeBox(2)
                WordsPlayPauseAudio(viewModel = viewModel, "")
            },
            onClick = { viewModel.mOnOriginClick.invoke() },
            modifier = Modifier.padding(
                horizontal = 5.dp,
                vertical = 3.dp
            )
        )
    }
}

/**
 * Lays out one WordsPron as a column: the label, a 6 dp gap, then a LazyRow of every entry in
 * accents followed by the OriginRead item.
 */
@Composable
fun WordsPronComponent(
    wordsPron: WordsPron,
    viewModel: WordsViewModel
) {
    val context = LocalContext.current
    val wordsAccents = wordsPron.accents
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 23.dp)
            .padding(top = 6.dp, bottom = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val pos = wordsPron.pos
        // A null or empty pos skips the label, but the 6 dp spacer below is still drawn.
        if (!pos.isNullOrEmpty()) {
            customText(
                text = pos,
                color = AppColors.getTextSecondary(),
                fontWeight = FontWeight.Bold,
                fontSize = 15.sp
            )
        }
        SizeBox(6)

        LazyRow {
            // No key is given, so items are identified by position, and each saved playUrl belongs
            // to an index rather than to a particular accent.
            items(wordsAccents) { accents ->
                // Audio URL of this accent, replaced by the resolved URL once playback starts
                var playUrl = rememberSaveable { mutableStateOf(accents.audio ?: "") }

                // The click passes the original accents.audio, not playUrl, so every tap resolves
                // again from the source URL. onSuccess writes the resolved URL into playUrl, which
                // recomposes WordsPlayPauseAudio with it, and then plays it. onError leaves
                // playUrl unchanged.
                CBPRow(
                    bgColor = AppColors.getCardBackground(),
                    verticalPadding = 7.dp,
                    horizontalPadding = 11.dp,
                    radius = 7.dp,
                    content = {
                        if (accents.country != null) {
                            // A result of 0 counts as no icon. The image is then skipped, but the
                            // 7 dp spacer after it stays.
                            val res: Int =
                                DataAss.getIcon4Country(accents.country)
                            if (res != 0) {
                                Image(
                                    painter = painterResource(id = res),
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp)
                                )
                            }
                        }
                        SizeBox(7)
                        if (!accents.symbol.isNullOrEmpty()) {
                            // The symbol is shown inside square brackets, so a symbol s appears as
                            // [s]. A null or empty symbol shows no text.
                            customText(
                                text = "[${accents.symbol!!}]",
                                color = AppColors.getTextPrimary(),
                                fontSize = 17.sp
                            )
                        }
                        SizeBox(2)
                        WordsPlayPauseAudio(
                            viewModel = viewModel,
                            audioUrl = playUrl.value

                        )


                    },
                    onClick = {
                        viewModel.onClickVideoPlay(true, accents.audio, accents.hash,
                            onSuccess = {
                                playUrl.value = it
                                AppLogger.instance.error(
                                    "WordsPronComponent",
                                    "playUrl.value = ${playUrl.value}"

                                )
                                viewModel.playRingFromUrl(it)
                            }, onError = {
                            })

                    },
                    modifier = Modifier.padding(
                        horizontal = 5.dp,
                        vertical = 3.dp
                    )
                )
            }
            // This item is added even when accents is empty, and it draws nothing unless
            // OriginRead's conditions hold.
            item {
                OriginRead(viewModel = viewModel)
            }

        }
    }
}
