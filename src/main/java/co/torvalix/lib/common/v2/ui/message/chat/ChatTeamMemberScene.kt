/*
 * Shows a team chat's member list as an overlay: a dimmed strip on the left fifth of the screen
 * closes it, and the rest of the width holds a title, a close icon and paged member rows from
 * ChatTeamViewModel. A long press on a row, enabled only when masterFlag is true, stores that
 * member in a shared MutableState. The confirmation dialog appears whenever that state is
 * non-null. Confirming asks the view model to toggle the member's mute, and confirming, cancelling
 * or dismissing all reset the state to null, so it both picks the member and controls whether the
 * dialog shows.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.message.TeamSpaceMemberUserNetResponse
import co.torvalix.lib.common.v2.ui.material.TorvalixAffirmDialogContent
import co.torvalix.lib.common.v2.ui.material.TorvalixLazyColumnScene
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.ui.message.compose.NationalFlagAndLang
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel

import unnamed.AppColors
import unnamed.AppTheme

/**
 * 成员列表
 * 内容绑定 viewmodel
 * @param showMemberState       State<Boolean>
 * @param masterFlag            Boolean
 * @param onClickClose          () -> Unit
 * @param onClickUserAvatar     (String) -> Unit
 */
@Composable
fun TeamMemberContentScene (
  showMemberState   : State<Boolean>,
  masterFlag        : Boolean,
  onClickClose      : () -> Unit,
  onClickUserAvatar : (String) -> Unit,
  chatViewModel     : ChatTeamViewModel = viewModel(),
) {
  // When hidden, returning early skips the remember below, so its slot leaves composition and any
  // pending mute selection is dropped; reopening starts with no dialog.
  if(showMemberState.value != true) return
  // Holds the member waiting for mute confirmation; null means no dialog is shown.
  val muteUserDataState = remember { mutableStateOf<TeamSpaceMemberUserNetResponse?>(null) }

  Box(
    modifier = Modifier.fillMaxSize(),
  ) {
    // 计算左侧边界
    val widthPxValue = LocalContext.current.resources.displayMetrics.widthPixels/5
    // The strip is one fifth of the screen width in pixels, converted to dp, for example 1080 px
    // gives 216 px. The same value pads the content panel's start edge, so the two boxes sit side
    // by side without overlapping, and tapping the strip closes the list.
    Box(
      modifier = Modifier
        .width(with(LocalDensity.current){widthPxValue.toDp()})
        .fillMaxHeight()
        .background(color = AppColors.scrim(), shape = RectangleShape)
        .noneIndicationClickable(onClick = { onClickClose.invoke() }),
    )

    // 右侧内容
    Box(
      modifier = Modifier
        .padding(start = with(LocalDensity.current){widthPxValue.toDp()})
        .fillMaxWidth()
        .fillMaxHeight()
        .background(color = AppColors.surface(), shape = RectangleShape)
        .noneIndicationClickable(
          onClick = {},
        )
    ) {
      // The title sits at the top start, and the 40dp top padding on the list below keeps rows
      // clear of it and the close icon.
      customText(
        text = stringResource(R.string.chat_group_label_members),
        modifier = Modifier
          .padding(10.dp)
          .align(Alignment.TopStart),
        textStyle = AppTheme.typography.bodySmall
      )

      // The 15dp padding comes before the click handler, so both the drawn icon and its tap area
      // are the 10dp left inside the 40dp box.
      Image(
        painter = painterResource(R.drawable.l10_icon_close_01),
        contentDescription = "",
        modifier = Modifier
          .size(40.dp)
          .padding(15.dp)
          .align(Alignment.TopEnd)
          .noneIndicationClickable(
            onClick = {
              onClickClose.invoke()
            }
          ),
      )

      // getMemberPagingData is called each time this block recomposes. Null paging items render
      // nothing, and items marked localNoneFlag go to the none-row composable, whose body is
      // empty.
      val pagingItems = chatViewModel.getMemberPagingData().collectAsLazyPagingItems()
      TorvalixLazyColumnScene(
        modifier = Modifier
          .padding(top = 40.dp)
          .fillMaxSize(),
        pagingItems = pagingItems,
      ) { userDataItem ->
        userDataItem?.let {
          if(it.localNoneFlag) {
            TeamMemberNoneRow()
          }else{
            // Tapping an avatar only forwards the member hash. A long press only records the
            // member, which brings up the dialog at the bottom of this function.
            TeamMemberUserRow(
              userData = it,
              masterFlag = masterFlag,
              onClickUserAvatar    = { hash ->
                onClickUserAvatar.invoke(hash)
              },
              onLongClickItem      = { userData ->
                muteUserDataState.value = userData
              },
            )
          }
        }
      }
    }

  }

  // This is placed outside the overlay Box but after the early return, so the dialog can only
  // appear while the member list is shown. The confirm lambda reads the selected member before
  // clearing it, and the view model receives it as nullable.
  TeamMemberAffirmBlockDialog(
    userDataState = muteUserDataState,
    onClickAffirm = {
      chatViewModel.toggleMemberMute(
        userData = muteUserDataState.value,
      )
      muteUserDataState.value = null
    },
    onClickCancel = {
      muteUserDataState.value = null
    }
  )

}


/**
 * 成员列表空数据行
 */
@Composable
private fun TeamMemberNoneRow () {

}

/**
 * 用户信息
 * @param userData              TeamSpaceMemberUserNetResponse
 * @param masterFlag            Boolean
 * @param onClickUserAvatar     (String) -> Unit
 * @param onLongClickItem       (TeamSpaceMemberUserNetResponse) -> Unit
 */
@Composable
private fun TeamMemberUserRow (
  userData            : TeamSpaceMemberUserNetResponse,
  masterFlag          : Boolean,
  onClickUserAvatar   : (String) -> Unit,
  onLongClickItem     : (TeamSpaceMemberUserNetResponse) -> Unit,
) {
  // Because combinedClickable is enabled only when masterFlag is true, other users get no long
  // press and no click feedback. The background comes before the padding, so its fill also covers
  // the 20dp and 5dp insets.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(color = AppColors.surface(), shape = RectangleShape)
      .combinedClickable(
        enabled = masterFlag,
        onLongClick = { onLongClickItem.invoke(userData) },
        onClick = {},
      )
      .padding(start = 20.dp, end = 20.dp, top = 5.dp, bottom = 5.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // 头像
    TorvalixUserAvatar(
      userData = userData,
      modifier = Modifier
        .size(40.dp)
        .noneIndicationClickable(
          onClick = {
            onClickUserAvatar.invoke(userData.hash)
          }
        ),
    )

    // Fixed 10dp gap between the avatar and the name column.
    Spacer(modifier = Modifier.size(10.dp))

    // Weight 1f gives the column all leftover width, which pushes the diamond count to the row's
    // end edge.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically
      ) {
        // 名称
        TorvalixVipUserName(
          userData = userData,
          fontSize = 15.sp,
          fontWeight = FontWeight.Bold,
        )

        // A muted member gets the mute icon and label after the name. The same localMutedState
        // check decides whether the dialog shows unblock or block wording.
        if(userData.localMutedState()) {
          Spacer(modifier = Modifier.size(5.dp))
          Image(
            painter = painterResource(R.drawable.m13_icon_chat_mute_00),
            contentDescription = "",
            modifier = Modifier.size(15.dp),
          )

          customText(
            text = stringResource(R.string.chat_group_block_success),
            color = AppColors.textSecondary(),
            textStyle = AppTheme.typography.bodySmall
          )
        }
      }

      // 国籍、语言
      NationalFlagAndLang(
        country         =  userData.country,
        langsNative     =  userData.langsNative
      )
    }

    Spacer(modifier = Modifier.size(10.dp))

    // 钻石
    if(userData.diamonds > 0) {
      // This row appears only for a positive diamond count, so zero or negative values show
      // nothing. Its 10dp top padding sits inside the row's vertical centring, which moves it
      // lower than the avatar.
      Row(
        modifier = Modifier.padding(top = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Image(
          painter = painterResource(R.drawable.l10_icon_diamond_01),
          contentDescription = "",
          modifier = Modifier.size(15.dp),
        )
        Spacer(modifier = Modifier.size(3.dp))
        // The count's text comes from StringUtils.formatDecimals, drawn in the highlight colour
        // with a 15sp line height to match the 15dp icon.
        customText(
          text = StringUtils.formatDecimals(userData.diamonds),
          color = AppColors.highlight(),
          lineHeight = 15.sp,
          textStyle = AppTheme.typography.headlineMedium
        )
      }
    }

  }
}

/**
 * 屏蔽用户确认弹窗
 * @param userDataState         MutableState<TeamSpaceMemberUserNetResponse?>
 * @param onClickAffirm         () -> Unit
 * @param onClickCancel         () -> Unit
 */
@Composable
private fun TeamMemberAffirmBlockDialog (
  userDataState : MutableState<TeamSpaceMemberUserNetResponse?>,
  onClickAffirm : () -> Unit,
  onClickCancel : () -> Unit,
) {
  // If no member is selected, the function returns and no dialog is drawn.
  val userData = userDataState.value ?: return
  // The early return drops this remembered flag whenever the selection is cleared, so each new
  // selection starts with the dialog shown.
  val forceShowState = remember { mutableStateOf(true) }
  // Every exit path sets the local flag to false before calling the parent. The parent then sets
  // the selected member to null, which makes the next composition return early.
  TorvalixAffirmDialogContent(
    showState        = forceShowState,
    onDismissRequest = { forceShowState.value = false; onClickCancel.invoke() },
    tipIcon          = R.drawable.l10_icon_warn_06,
    titleText            = TorvalixDataManage.formatText(
      if(userData.localMutedState()) {
        // The chosen title and the member name go to TorvalixDataManage.formatText, with an empty
        // string when the name is null. An already muted member gets the unblock title and
        // description, and any other member gets the block ones.
        stringResource(R.string.pop_chat_group_unblock_title)
      }else{
        stringResource(R.string.pop_chat_group_block_title)
      },
      userData.name?:""),
    descText         = if(userData.localMutedState()){
      stringResource(R.string.pop_chat_group_unblock_disc)
    }else{
      stringResource(R.string.pop_chat_group_block_disc)
    },
    affirmActionText = stringResource(R.string.ui_ok),
    onClickAffirm    = {
      forceShowState.value = false
      onClickAffirm.invoke()
    },
    cancelActionText = stringResource(R.string.ui_cancel),
    onClickCancel    = {
      forceShowState.value = false
      onClickCancel.invoke()
    },
  )
}
