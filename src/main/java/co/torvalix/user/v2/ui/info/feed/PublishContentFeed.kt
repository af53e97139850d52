/*
 * Renders one feed entry of a posted dialog: a square video box with an optional crew-join
 * overlay, the sentence box, a preview of the first comment, comment and read counts, and a row to
 * start a comment. Per-entry state is remembered with dialogData.hash as the key, so it starts
 * fresh whenever this slot shows a different entry. One MediaActionControl is shared by the whole
 * entry, and each tap that leaves the entry first resets it if it is playing. Its position flow
 * feeds the sentence box and CheckPlayingSentenceEffect, and ControlMediaPlayerEffect receives the
 * feed index, the shown-index state and the same control.
 */
package co.torvalix.user.v2.ui.info.feed

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.components.viedeo.DialogVideoBox
import co.torvalix.lib.common.components.viedeo.VideoAddCrewByFeed
import co.torvalix.lib.common.components.viedeo.AddOrCancelCrew
import co.torvalix.lib.common.media.material.MediaActionControl
import co.torvalix.lib.common.util.CrewUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.media.LocalMediaPlayerData
import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.info.CheckPlayingSentenceEffect
import co.torvalix.user.v2.ui.info.ControlMediaPlayerEffect
import co.torvalix.user.v2.ui.info.UserDialogFeedSentenceBox

import unnamed.AppColors
import unnamed.AppUrls
import unnamed.PluralStrings

/**
 * 投稿画面のレイアウト
 */
@Composable
fun PublishContentFeed(
    patronCount: MutableState<Int>,
    likedByMe: MutableState<Int>,
    likeCount: MutableState<Int>,
    feedIndex: Int,
    showIndexState: State<Int>,
    privacyState: MutableState<Int>,
    dialogData: UserDialogFeedData,
    selfFlag: Boolean,
    muteFlag: MutableState<Boolean>,
    userHash: String,
    onClickOpenPublish: () -> Unit,
    onClickSaySomethings: () -> Unit,
    onClickTopTags: () -> Unit,
    onClickLike: (MutableState<Int>, MutableState<Int>) -> Unit,
    onClickCommitUser: (String, String, String) -> Unit,
    onClickPatron: () -> Unit,
    userInfoViewModel: UserInfoViewModel = viewModel(),
    crewViewModel : CrewViewModel,
    onMuteClick: () -> Unit,
) {
    // The cast throws at composition if the hosting context is not an AppCompatActivity; this
    // activity is what the CrewUtils calls below receive.
    val context = LocalContext.current as AppCompatActivity
    // Picks the first crew entry whose captain hash equals userHash. It is null when crewInfo is
    // null or nothing matches, and it is recomputed on every recomposition but only read to seed
    // isCrew.
    val currentUserInfo = AppGlobals.userPre.crewInfo
        ?.filter { crewItem ->
            crewItem.captain?.hash == userHash
        }?.getOrNull(0)
    // Holds that entry's state, or null. It is compared with 2 to decide the overlay, and the
    // apply and cancel callbacks below set it to 1 and 0.
    val isCrew = remember(dialogData.hash) {
        mutableStateOf(currentUserInfo?.state)
    }
    val showAddCrew =
        remember(dialogData.hash) { 
            // Computed once per dialogData.hash: true only for someone else's content, a crew
            // state other than 2, and a privacy value of 1. For example, selfFlag false, isCrew
            // null and privacy 1 give true. Because the only key is the hash, later changes to
            // isCrew or privacyState leave this value as it was for the same entry.
            mutableStateOf(!selfFlag && isCrew.value != 2 && privacyState.value == 1) 
        }
    // One control per entry; DialogVideoBox, the tap handlers and ControlMediaPlayerEffect all
    // read this same instance through .value.
    val mediaPlayerControl = remember(dialogData.hash) { mutableStateOf(MediaActionControl()) }
    // Starts on the first sentence, or null when sentences is null or empty;
    // CheckPlayingSentenceEffect receives this state.
    val currentSentenceItem = remember(dialogData.hash) {
        mutableStateOf(dialogData.sentences?.getOrNull(0))
    }

    // Starts at 0 for each entry; it is handed both to the sentence box as translationsPosition
    // and to CheckPlayingSentenceEffect.
    val currentSentenceCurrentTimeMs = remember(dialogData.hash) { mutableStateOf(0) }
    // Collected from the control held in mediaPlayerControl. Since that state is only replaced
    // when the hash changes, the subscription follows the current entry's player.
    val viewTimePosition = mediaPlayerControl.value.position.collectAsState()

    // Rebuilt on every recomposition. The thumbnail URL is built from the object's own mediaHash,
    // and a missing bkgColor becomes an empty string.
    val video =
        LocalMediaPlayerData(dialogData.mediaType, dialogData.hash).apply {
            coverPath = AppUrls.getThumbnailUrl(mediaHash)
            coverBkgColor = dialogData.bkgColor?:""
        }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.pageBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied before aspectRatio, so the square is measured on the width left after
        // the 21dp end padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 13.dp, end = 21.dp
                ).aspectRatio(1F),
            contentAlignment = Alignment.TopStart,
        ) {
            // The open-publish and patron taps reset a playing player before delegating. The mute
            // tap sets the volume from muteFlag's value as read before onMuteClick runs.
            DialogVideoBox(
                patronCount = patronCount,
                likeCount = likeCount,
                likedByMe = likedByMe,
                mediaPlayerControl = mediaPlayerControl,
                playerData = video,
                muteFlag = muteFlag,
                dialogData = dialogData,
                onClickOpenPublish = {
                    if (mediaPlayerControl.value.isPlaying) {
                        mediaPlayerControl.value.emitReset()
                    }
                    onClickOpenPublish()
                },
                onClickTopTags = onClickTopTags,
                onClickLike = onClickLike,
                onClickPatron = {
                    if (mediaPlayerControl.value.isPlaying) {
                        mediaPlayerControl.value.emitReset()
                    }
                    onClickPatron()
                },
                onMuteClick = {
                    mediaPlayerControl.value.setVolume(muteFlag.value)
                    onMuteClick()
                }, selfFlag = selfFlag,
            )
            // Drawn inside the same Box after the video, so the overlay sits on top of it at the
            // top-start corner.
            if (showAddCrew.value) {
                // Read from the view model at composition; when it is null, country and name fall
                // back to empty strings.
                val personOptional: UserInfoNetResponse? =
                    userInfoViewModel.userInfoData.value
                VideoAddCrewByFeed(
                    {
                        AddOrCancelCrew(
                            isCrew,
                            {
                                // The apply request is only sent from becomeCrew's callback, and
                                // isCrew becomes 1 only when applyCrew calls back.
                                CrewUtils.becomeCrew(
                                    context,
                                    "p_mypage",
                                    userInfoViewModel
                                ) {
                                    crewViewModel.applyCrew(userHash) {
                                        isCrew.value = 1
                                    }
                                }
                            },
                            onCancelToBeACrew = {
                                CrewUtils.showRecallConfirm(
                                    context
                                ) {
                                    // Cancelling runs only after the confirmation callback, and
                                    // isCrew drops to 0 only when cancelCrewApply calls back.
                                    crewViewModel.cancelCrewApply(userHash) {
                                        isCrew.value = 0
                                    }
                                }
                            }
                        )
                    },
                    isCrew, personOptional?.country ?: "",
                    personOptional?.name ?: "", 1, true, 11.dp
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping the sentence area behaves like opening the publish screen and stops a
            // playing player first.
            UserDialogFeedSentenceBox(
                dialogData = dialogData,
                playingSentenceState = currentSentenceItem,
                playingPositionState = viewTimePosition,
                translationsPosition = currentSentenceCurrentTimeMs,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 9.dp, end = 21.dp)
                    .clickable {
                        if (mediaPlayerControl.value.isPlaying) {
                            mediaPlayerControl.value.emitReset()
                        }
                        onClickOpenPublish()
                    },
            )
            // The size check guards the !! on the next line, so a null or empty list shows no
            // preview row.
            if ((dialogData.commentList?.size ?: 0) > 0) {
                val commitData = dialogData.commentList!!.get(0)
                Row(
                    modifier = Modifier
                        .padding(top = 21.dp)
                        .clickable {
                            if (mediaPlayerControl.value.isPlaying) {
                                mediaPlayerControl.value.emitReset()
                            }
                            // Passes the dialog hash and this comment's hash, with an empty third
                            // argument.
                            onClickCommitUser(
                                dialogData.hash,
                                commitData.hash,
                                ""
                            )
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    TorvalixNetImage(
                        netUri = AppUrls.getSharedFileUrl(commitData.user.imgThumb?:""),
                        modifier = Modifier
                            .size(19.3.dp)
                            .clip(RoundedCornerShape(50))
                    )

                    customText(
                        text = commitData.user.name?:"",
                        modifier = Modifier.padding(start = 4.dp),
                        color = AppColors.primaryText(),
                        maxLines = 1,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // A result of 0 means there is no flag for that country, and the Image is
                    // skipped.
                    val icon4country = DataAss.getIcon4Country(commitData.user.country)
                    if (icon4country != 0) {
                        Image(
                            painter = painterResource(
                                id = icon4country
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .width(19.dp)
                                .height(12.dp)
                        )
                    }
                    // The comment's span text is flattened to a plain string and clipped to one
                    // line.
                    customText(
                        text = CommentTextShowHelper.convertCommentSpanText(commitData.contents)
                            .toString(),
                        modifier = Modifier.padding(start = 6.dp),
                        color = AppColors.secondaryText(),
                        maxLines = 1,
                        fontSize = 13.sp
                    )
                }
            }
            // The row exists only if at least one count is positive; a count of zero hides its own
            // label.
            if (dialogData.comments > 0 || dialogData.reads > 0) {
                Row(
                    modifier = Modifier.padding(top = 9.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // For example, 3 comments picks one of the three feed_comment strings by
                    // count, and tapping it opens the comments with empty comment and third
                    // arguments.
                    if (dialogData.comments > 0) {
                        // PluralStrings.pluralString picks one of the three resources from the count.
                        customText(
                            text = PluralStrings.pluralString(
                                dialogData.comments,
                                R.string.feed_comment_s,
                                R.string.feed_comment_m1,
                                R.string.feed_comment_m2
                            ),
                            modifier = Modifier.clickable {
                                if (mediaPlayerControl.value.isPlaying) {
                                    mediaPlayerControl.value.emitReset()
                                }
                                onClickCommitUser(
                                    dialogData.hash,
                                    "",
                                    ""
                                )
                            },
                            color = AppColors.secondaryText(),
                            fontSize = 13.sp
                        )
                    }
                    // The spacer appears only when both labels are shown, so a single label has no
                    // gap before it.
                    if (dialogData.comments > 0 && dialogData.reads > 0) {
                        Spacer(modifier = Modifier.width(13.dp))
                    }
                    if (dialogData.reads > 0) {
                        customText(
                            text = PluralStrings.pluralString(
                                dialogData.reads,
                                R.string.feed_dialog_label_repeated_s,
                                R.string.feed_dialog_label_repeated_m1,
                                R.string.feed_dialog_label_repeated_m2
                            ),
                            color = AppColors.secondaryText(),
                            fontSize = 13.sp,
                        )
                    }
                }
            }

            // The whole row is the tap target; it resets a playing player before calling
            // onClickSaySomethings.
            Row(
                modifier = Modifier
                    .padding(top = 13.dp, bottom = 2.dp)
                    .fillMaxWidth()
                    .noneIndicationClickable {
                        if (mediaPlayerControl.value.isPlaying) {
                            mediaPlayerControl.value.emitReset()
                        }
                        onClickSaySomethings()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Shows the signed-in user's avatar from AppGlobals, not the content author's.
                TorvalixNetImage(
                    netUri = AppUrls.getSharedFileUrl(
                        AppGlobals.userPre.userAvatarImgThumb
                    ),
                    modifier = Modifier
                        .size(20.dp)
                        .clip(RoundedCornerShape(50))
                )

                customText(
                    text = stringResource(R.string.feed_comment_placeholder),
                    modifier = Modifier.padding(start = 5.dp,),
                    color = AppColors.secondaryText(),
                    fontSize = 13.sp
                )
            }
        }
    }

    // Runs after the layout on every composition of this entry, with null as the fourth argument
    // and the crew-overlay state as the last.
    ControlMediaPlayerEffect(
        feedIndex, showIndexState, mediaPlayerControl.value, null, showAddCrew
    )

    // A null sentence list is replaced by an empty one, so the effect always receives a list.
    CheckPlayingSentenceEffect(
        dialogData.sentences ?: arrayListOf(),
        viewTimePosition, currentSentenceItem,
        currentSentenceCurrentTimeMs, showAddCrew
    )
}
