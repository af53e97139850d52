/*
 * Composables for a user's feed list: two effects that track the playing sentence and decide which
 * row's players run, renderers for a sentence with per-word highlighting and its translation, a
 * mute icon, and a row that picks its layout from the feed kind. The pieces are linked only
 * through the State objects the caller passes in. CheckPlayingSentenceEffect writes the playing
 * sentence and translation index, which UserDialogFeedSentenceBox and TorvalixSentenceContent then
 * read. ControlMediaPlayerEffect compares each row's feedIndex with the shown index, so only the
 * shown row keeps playing.
 */
package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.media.material.DialogWordBox
import co.torvalix.lib.common.media.material.TorvalixSentenceContentSample
import co.torvalix.lib.common.media.material.MediaActionControl
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData
import co.torvalix.lib.common.v2.bean.user.UserFeedNetResponse
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import unnamed.StaggeredFlow
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.info.feed.ReadAfterContent
import co.torvalix.user.v2.ui.info.feed.TranslateContentFeed
import co.torvalix.user.v2.ui.info.feed.PublishContentFeed
import unnamed.ColorTokens
import unnamed.FeedFrame
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 根据当前播放位置找到对应的句子，并更新正在播放的句子
 */
@Composable
internal fun CheckPlayingSentenceEffect(
    paramsSentenceList: List<TorvalixDialogSentenceData>,
    playingPositionState: State<Long?>,
    playingSentenceState: MutableState<TorvalixDialogSentenceData?>,
    translationsPosition: MutableState<Int>? = null,
    showMaskAndStopVideo: MutableState<Boolean>?,
) {
    // Reading the three values as keys restarts the search whenever the position, the sentence
    // list or the current sentence changes.
    LaunchedEffect(playingPositionState.value, paramsSentenceList, playingSentenceState.value) {
        var next: TorvalixDialogSentenceData? = null
        // A null position becomes -1, which matches only a sentence with a negative cutStart; in
        // any other case nothing matches and the previous sentence stays.
        val playingPosition = playingPositionState.value ?: -1

        // While the mask is shown only the first sentence is searched, so the playing sentence
        // cannot move past it.
        val sentenceList = if (showMaskAndStopVideo?.value == true && paramsSentenceList.size > 0) {
            paramsSentenceList.subList(0, 1)
        } else {
            paramsSentenceList
        }

        for (i in sentenceList.indices) {
            val sentenceData = sentenceList[i]
            // The interval is half-open: with sentences at 0–1500 and 1500–3000, position 1500
            // picks the second one.
            if (sentenceData.cutStart <= playingPosition && sentenceData.cutStop > playingPosition) {
                // 本条满足时间区间
                translationsPosition?.value = i
                next = sentenceData
                // Stopping at the first hit means that, if intervals overlap, the earlier sentence
                // in the list wins.
                break
            }
        }

        // With no match the state is left as it was, so a gap between sentences keeps showing the
        // last matched sentence.
        if (null != next) {
            playingSentenceState.value = next
        }
    }
}

@Composable
internal fun ControlMediaPlayerEffect(
    feedIndex: Int,
    showIndexState: State<Int>,
    mediaActionControl: MediaActionControl,
    smallActionControl: MediaActionControl? = null,
    showMaskAndStopVideo: MutableState<Boolean>?,
) {
    // The effect runs again when the shown index, this row's index or the mask flag changes.
    LaunchedEffect(
        showIndexState.value, feedIndex, showMaskAndStopVideo?.value
    ) {
        // The row is active only when it is the shown one and the mask is not showing; a null mask
        // state counts as not showing.
        if (feedIndex == showIndexState.value && showMaskAndStopVideo?.value != true) {
            // 刚加载进来一个自己播放的视频
            if (mediaActionControl.isPlaying.not() && feedIndex == showIndexState.value) {
                // 当前处于暂停，是我播放的视频
                mediaActionControl.updateTimes()
                // The small player is refreshed and given setVolume(true) only when the main
                // player is paused.
                smallActionControl?.updateTimes()
                smallActionControl?.setVolume(true)
            }
        } else {
            // An inactive row resets any player that is still playing, which stops rows that are
            // no longer shown.
            if (mediaActionControl.isPlaying) {
                mediaActionControl.emitReset()
            }
            if (smallActionControl?.isPlaying == true) {
                smallActionControl.emitReset()
            }
        }
    }
}

@Composable
fun TorvalixSentenceContent(
    modifier: Modifier = Modifier,
    dialogLang: String,
    showRomanFlag: Boolean,
    sentenceData: TorvalixDialogSentenceData,
    playingPositionState: State<Long?>,
    translationsPosition: MutableState<Int>,
    translations: ArrayList<String>?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StaggeredFlow(itemSpacing = 3.dp, lineSpacing = 3.dp) {
            // A null position is treated as 0 here, unlike the -1 used by
            // CheckPlayingSentenceEffect.
            val playingPosition = playingPositionState.value ?: 0
            // This is the same half-open test as in CheckPlayingSentenceEffect, so only the
            // sentence that effect selected lights up its words.
            val inMe = sentenceData.cutStart <= playingPosition && playingPosition < sentenceData.cutStop
            sentenceData.wordTokens.forEachIndexed { _, wordTokenData ->
                val wordState = when {
                    !inMe -> 0
                    wordTokenData.start < wordTokenData.stop -> when {
                        playingPosition < wordTokenData.stop && wordTokenData.start <= playingPosition -> 2
                        else -> 1
                    }
                    else -> 1
                }

                // Clicking a word does nothing here; the click lambda is empty.
                DialogWordBox(wordTokenData, dialogLang, showRomanFlag, wordState) {
                }
            }
        }

        // The translation is looked up at translationsPosition.value, the sentence index
        // CheckPlayingSentenceEffect writes, and the text block is skipped when the result is
        // empty.
        val translationOrEmpty = DialogDataManage.getStringOrEmpty(translations, translationsPosition.value)
        if (!TextUtils.isEmpty(translationOrEmpty)) {
            customText(
                text = translationOrEmpty,
                modifier = Modifier.padding(top = 7.dp),
                color = ColorTokens.translationTextColor(),
                5,
                fontSize = 13.sp
            )
        }
    }
}

@Composable
fun MuteFlagWeight(muteFlag: MutableState<Boolean>, modifier: Modifier, onMuteClick: () -> Unit) {
    // The icon only reflects muteFlag; the click calls onMuteClick and does not change the flag
    // itself.
    Image(
        painter = painterResource(
            id = when (muteFlag.value) {
                true -> R.mipmap.dialog_video_audio_mute
                false -> R.mipmap.dialog_video_audio_unmute
            }
        ),
        contentDescription = "",
        modifier = modifier
            .size(56.dp, 60.dp)
            .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 17.dp)
            .noneIndicationClickable {
                onMuteClick()
            }
    )
}

@Composable
fun UserDialogFeedSentenceBox(
    dialogData: UserDialogFeedData,
    playingSentenceState: State<TorvalixDialogSentenceData?>,
    playingPositionState: State<Long?>,
    translationsPosition: MutableState<Int>,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn until a playing sentence has been chosen.
    val playingSentenceData = playingSentenceState.value ?: return
    val contentModifier = modifier
        .fillMaxSize()
    // Romanization is always requested for dialog feed sentences.
    TorvalixSentenceContent(
        modifier = contentModifier,
        dialogLang = dialogData.lang,
        showRomanFlag = true,
        sentenceData = playingSentenceData,
        playingPositionState = playingPositionState,
        translationsPosition = translationsPosition,
        dialogData.translations
    )
}

@Composable
fun UserFeedRow(
    selfFlag: Boolean,
    feedIndex: Int,
    showIndexState: State<Int>,
    feedDataChangeData: MutableState<UserFeedNetResponse?>,
    action : UserInfoCallback,
    feedViewModel: FeedViewModel,
    shareDialogViewModel: ShareDialogViewModel,
    pageModel: UserInfoPageViewModel,
    userHash: String,
    userInfoViewModel: UserInfoViewModel,
    crewViewModel: CrewViewModel,
    muteFlag: MutableState<Boolean>,
    onMuteClick: () -> Unit
) {
    // Without a response the row draws nothing.
    val feedData = feedDataChangeData.value ?: return
    // These states are keyed on the showIndexState object, not on feedData. They keep edits made
    // by the ellipsis dialogs across recompositions and are re-seeded only when that object
    // changes.
    val pinnedState = remember(showIndexState) { mutableStateOf(feedData.pinned == 1) }
    val privacyState = remember(showIndexState) { mutableStateOf(feedData.dialog?.privacy ?: 0) }

    val kind = feedData.kind
    // Only kinds 1, 2 and 3 have a layout; any other kind leaves the row empty.
    when (kind) {
        1, 2, 3 -> Unit
        else -> return
    }
    // The timestamp is multiplied by 1000, so it is taken as seconds; the pattern prints the month
    // unpadded and the day as two digits.
    val dateText = SimpleDateFormat("M.dd").format(Date(feedData.timestamp * 1000))
    val ctx = LocalContext.current
    // The context must be a BaseRootActivity; any other context makes this cast throw.
    val activity = ctx as BaseRootActivity

    val likedHashes by pageModel.likedHashes
    val pinnedHashes by pageModel.pinnedHashes
    val hiddenHashes by pageModel.hiddenHashes
    // The row is dropped when its payload is missing, when a kind 1 dialog hash is in likedHashes,
    // or when a kind 2 or 3 hash is in pinnedHashes.
    when (kind) {
        1 -> {
            val dialog = feedData.dialog ?: return
            if (likedHashes.contains(dialog.hash)) {
                return
            }
        }
        2 -> {
            val readAfter = feedData.readAfter ?: return
            if (pinnedHashes.contains(readAfter.hash)) {
                return
            }
        }
        3 -> {
            val translationData = feedData.translation ?: return
            if (pinnedHashes.contains(translationData.dialog.hash)) {
                return
            }
        }
    }
    // The frame receives the current pinned and privacy values, so edits through those states
    // redraw the header.
    FeedFrame(
        kind,
        dateText,
        pinnedState.value,
        privacyState.value,
        content = {
            when (kind) {
                1 -> {
                    val dialog = feedData.dialog ?: return@FeedFrame
                    // These states are remembered without keys: they keep local changes from the
                    // like and patron actions but are not re-seeded if a different dialog shows in
                    // this slot.
                    val likedState = remember {
                        mutableStateOf(dialog.likedByMe ?: 0)
                    }
                    val patronState = remember {
                        mutableStateOf(dialog.patron?.count ?: 0)
                    }
                    val likeCountState = remember {
                        mutableStateOf(dialog.likes)
                    }
                    // Each interaction is passed as its own callback object built from the action,
                    // the dialog and the states above.
                    PublishContentFeed(
                        patronState,
                        likedState,
                        likeCountState,
                        feedIndex,
                        showIndexState,
                        privacyState,

                        dialog,

                        selfFlag,
                        muteFlag,
                        userHash,

                        UserFeedRowDialogFeedClick(action, dialog),
                        UserFeedRowToastAction(action, dialog),
                        UserFeedRowTopicClick(dialog, action),
                        UserFeedRowLikeToggle(selfFlag, likedState, action, dialog, activity),
                        UserFeedRowCommentClick(action),
                        UserFeedRowPatronAction(selfFlag, userInfoViewModel, dialog, activity, patronState),
                        userInfoViewModel,
                        crewViewModel,
                        onMuteClick
                    )
                }
                2 -> {
                    val readAfterData = feedData.readAfter ?: return@FeedFrame
                    // Read-after rows get the same index pair and mute state, so playback control
                    // follows the shown index here too.
                    ReadAfterContent(
                        feedIndex,
                        showIndexState,
                        readAfterData,
                        muteFlag,
                        UserFeedRowReadAfterClick(action, readAfterData),
                        onMuteClick
                    )
                }
                3 -> {
                    val translationData = feedData.translation ?: return@FeedFrame
                    // Translation rows receive only their data and the shared action.
                    TranslateContentFeed(
                        translationData,
                        action
                    )
                }
            }
        },
        onClickEllipsis = {
            when (kind) {
                // The dialog gets the pinned and privacy states so its choices update this row
                // directly.
                1 -> {
                    val dialog = feedData.dialog ?: return@FeedFrame
                    action.showDialogFeed(ctx, dialog, selfFlag, pinnedState, privacyState)
                }
                2 -> {
                    val readAfterData = feedData.readAfter ?: return@FeedFrame
                    // The read-after menu gets its actions from the view models, while the dialog
                    // gets only the current pinned value; kind 3 has no branch, so its ellipsis
                    // does nothing.
                    val actionByMore = UserFeedRowMoreActions(
                        feedViewModel, readAfterData, pageModel, pinnedState, activity, ctx
                    )
                    action.showReadAfterDialog(
                        ctx, readAfterData, pinnedState.value,
                        actionByMore,
                        selfFlag
                    )
                }
            }
        })
}


@Composable
fun UserReadAfterFeedSentenceBox(
    modifier: Modifier,
    playingSentenceState: State<TorvalixDialogSentenceData?>
) {
    // Nothing is drawn until a sentence is playing; this version shows the sentence on a
    // background with no word states or translation.
    val sentenceData = playingSentenceState.value ?: return
    TorvalixSentenceContentSample(
        modifier = modifier
            .background(ColorTokens.sentenceBoxBackground())
            .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp),
        sentenceData = sentenceData
    )
}
