/*
 * Renders a bottom-aligned dialog for sending a gift in a team chat. The dialog data comes from
 * ChatTeamViewModel as LiveData. ChatTeamGiftScene observes that data and shows
 * PresentGiftDialogContent. The send action goes either to the view model or, when the chosen gift
 * costs more than the held points, to AffirmRechargeDialog. The gift grid is split into rows of
 * four by PresentGiftContent and PresentGiftItemRowBox, and every PresentGiftItemBox reads and
 * writes one shared selectedState index.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.ChatTeamGiftData
import co.torvalix.lib.common.v2.bean.message.LocalChatTeamGiftDialogData
import co.torvalix.lib.common.v2.ui.material.TorvalixFullButton
import co.torvalix.lib.common.v2.ui.material.TorvalixAffirmDialogContent
import co.torvalix.lib.common.v2.ui.material.TorvalixDialog
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import unnamed.AppTheme
import unnamed.AppColors
import unnamed.AppUrls

/**
 * 点数不足对话框
 */
@Composable
fun AffirmRechargeDialog(
    showDialogState: MutableState<Boolean>,
    onClickRecharge: () -> Unit,
) {
    // Nothing is composed while the state is false; every button and dismiss path sets it back to
    // false, so the prompt leaves the composition on the next recomposition.
    if (!showDialogState.value) return

    val title = stringResource(R.string.pop_nopoint_title)
    val confirmText = stringResource(R.string.pop_nopoint_btn_buy)
    val dismissText = stringResource(R.string.ui_cancel)
    // Confirm hides the prompt before calling onClickRecharge, so the callback runs with the
    // prompt already closed.
    TorvalixAffirmDialogContent(
        showState = showDialogState,
        onDismissRequest = {
            showDialogState.value = false
        },
        tipIcon = R.drawable.l10_icon_warn_06,
        titleText = title,
        affirmActionText = confirmText,
        onClickAffirm = {
            showDialogState.value = false
            onClickRecharge()
        },
        cancelActionText = dismissText,
        onClickCancel = {
            showDialogState.value = false
        },
    )
}

@Composable
fun ChatTeamGiftScene(onClickRecharge: () -> Unit, dataModel: ChatTeamViewModel = viewModel()) {
    // Observing the LiveData recomposes the scene whenever the view model posts new dialog data;
    // while the value is null nothing at all is drawn.
    val dialogDataState = dataModel.presentDialogData.observeAsState()
    val presentDialogData = dialogDataState.value ?: return
    if (dialogDataState.value == null) return
    // Local open flag kept across recompositions; closing sets it false so TorvalixDialog is no
    // longer composed.
    val openState = remember { mutableStateOf(true) }

    // Recharge prompt state, hidden at first and raised only by the price check below.
    val showRechargeState = remember {
        mutableStateOf(false)
    }
    // The close icon, the dialog's dismiss request and the recharge path all share this lambda, so
    // each of them hides the dialog and clears the view model's gift data.
    val onClickClose = {
        openState.value = false
        dataModel.clearGiftDialogData()
    }

    if (openState.value) {
        TorvalixDialog(
            openState,
            onDismissRequest = onClickClose,
            contentAlignment = Alignment.BottomCenter
        ) {
            PresentGiftDialogContent(presentDialogData, onClickClose, onClickPresent = {
                val price = it.price
                if (price > presentDialogData.holderPoint) {
                    showRechargeState.value = true
                } else {
                    dataModel.presentGift(it)
                }
            })
        }
    }

    // Composed outside the gift dialog so it can appear over it; confirming closes the gift dialog
    // first and then hands off to the caller's recharge action.
    AffirmRechargeDialog(showDialogState = showRechargeState, onClickRecharge = {
        onClickClose()
        onClickRecharge()
    })
}

/**
 * Lays out the gift list four per row, with a minimum height of 105 dp, the same height as one
 * item tile.
 */
@Composable
fun PresentGiftContent(
    selectedState: MutableState<Int>, giftList: List<ChatTeamGiftData>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 105.dp), // 最小高度
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 计算需要渲染多少行，一行4个
        val rowCount = (giftList.size - 1) / 4 + 1
        // An empty list still yields one row, since (0 - 1) / 4 truncates to 0, so a row of empty
        // slots is drawn; with 6 gifts rowCount is 5 / 4 + 1 = 2.
        for (row in 0 until rowCount) {
            // Row 1 starts at index 4; getOrNull gives null past the end, so with 6 gifts the last
            // row holds items 4 and 5 and two empty slots.
            val index = row * 4
            val item1 = giftList.getOrNull(index)
            val item2 = giftList.getOrNull(index + 1)
            val item3 = giftList.getOrNull(index + 2)
            val item4 = giftList.getOrNull(index + 3)
            PresentGiftItemRowBox(
                item1, item2, item3, item4,
                selectedState
            )
        }
    }
}

/**
 * Builds the sheet body: a title row naming the target user, the gift grid, the point balance and
 * the send button. It only reports the chosen gift and leaves the affordability check to its
 * caller.
 */
@Composable
fun PresentGiftDialogContent(
    data: LocalChatTeamGiftDialogData,
    onClickClose: () -> Unit,
    onClickPresent: (ChatTeamGiftData) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 10.dp, topEnd = 10.dp
                )
            )
            .background(AppColors.surface)
            .padding(bottom = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp)
                .heightIn(min = 50.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 用户头像
            TorvalixUserAvatar(
                data.targetUser,
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(50))
            )
            // The target user's name is inserted into the localized title; a missing user gives an
            // empty name.
            customText(
                TorvalixDataManage.formatText(
                    stringResource(R.string.pop_chat_giftitem_title),
                    data.targetUser?.name ?: ""
                ),
                textStyle = AppTheme.typography.bodySmall,
            )
            // The weighted spacer takes the leftover width and pushes the close icon to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // 关闭按钮
            Image(
                painter = painterResource(id = R.drawable.l10_icon_close_01),
                contentDescription = "close",
                modifier = Modifier
                    .size(50.dp)
                    .padding(
                        top = 20.dp,
                        bottom = 20.dp
                    )
                    .noneIndicationClickable(onClick = onClickClose),
            )
        }

        // The selection is a position held here and shared with every tile; it starts at 0, so the
        // first gift is preselected.
        val selectedState = remember {
            mutableStateOf(0)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PresentGiftContent(
                selectedState,
                giftList = data.showGiftList,
            )

            Spacer(modifier = Modifier.size(10.dp))
            // 用户点数一行
            Row(
                modifier = Modifier
                    .height(28.dp)
                    .background(AppColors.primary, RoundedCornerShape(50))
                    .padding(start = 10.dp, end = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The balance pill is 28 dp high, and its 50 percent corner radius rounds both
                // ends fully.
                Image(
                    painter = painterResource(id = R.drawable.l10_icon_point_01),
                    contentDescription = "",
                    modifier = Modifier.size(13.dp),
                )
                Spacer(modifier = Modifier.size(2.dp))
                // The held points are formatted with StringUtils.formatNumber, the same formatter
                // used for gift prices.
                customText(
                    StringUtils.formatNumber(data.holderPoint),
                    textStyle = AppTheme.typography.bodySmall,
                )
            }

            Spacer(modifier = Modifier.size(5.dp))

            // 赠送按钮
            val selectedGift = data.showGiftList.getOrNull(selectedState.value)
            // The button is disabled when no gift exists at the selected position, for example
            // with an empty list. Tiles highlight by localIndex, while this lookup uses list
            // position, so the two agree only when each gift's localIndex equals its index in
            // showGiftList.
            TorvalixFullButton(
                buttonText = stringResource(R.string.pop_chat_giftitem_btn),
                enableFlag = selectedGift != null,
                onClick = {
                    if (selectedGift != null) onClickPresent(selectedGift)
                }
            )
        }
    }
}

/**
 * Draws one fixed 105 dp gift tile with a thumbnail and price. Its background is primary when its
 * localIndex equals the shared selection and surface otherwise.
 */
@Composable
fun PresentGiftItemBox(
    giftData: ChatTeamGiftData,
    selectedState: MutableState<Int>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(105.dp)
            .background(
                if (giftData.localIndex == selectedState.value) AppColors.primary else AppColors.surface,
                RoundedCornerShape(7.dp)
            )
            .noneIndicationClickable {
                // Tapping stores this gift's localIndex, which recolors both the previously
                // selected tile and this one on recomposition.
                selectedState.value = giftData.localIndex
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 图片
        TorvalixNetImage(
            AppUrls.getSharedFileUrl(giftData.imgThumb),
            modifier = Modifier.size(54.dp)
        )
        // The 10 dp gap separates the 54 dp thumbnail from the price row inside the 105 dp tile.
        Spacer(modifier = Modifier.size(10.dp))
        // 点数
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.l10_icon_point_01),
                contentDescription = "",
                modifier = Modifier.size(13.dp)
            )
            Spacer(modifier = Modifier.size(2.dp))
            customText(
                StringUtils.formatNumber(giftData.price),
                textStyle = AppTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Splits the row into four equal weighted slots. A null slot keeps its empty Box, so a partly
 * filled last row stays aligned with the columns above.
 */
@Composable
fun PresentGiftItemRowBox(
    dataIndex0: ChatTeamGiftData?,
    dataIndex1: ChatTeamGiftData? = null,
    dataIndex2: ChatTeamGiftData? = null,
    dataIndex3: ChatTeamGiftData? = null,
    selectedState: MutableState<Int>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // Each slot draws a tile only for a non-null gift; all four share the same
            // selectedState.
            if (dataIndex0 != null) PresentGiftItemBox(dataIndex0, selectedState)
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            if (dataIndex1 != null) PresentGiftItemBox(dataIndex1, selectedState)
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            if (dataIndex2 != null) PresentGiftItemBox(dataIndex2, selectedState)
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            if (dataIndex3 != null) PresentGiftItemBox(dataIndex3, selectedState)
        }
    }
}
