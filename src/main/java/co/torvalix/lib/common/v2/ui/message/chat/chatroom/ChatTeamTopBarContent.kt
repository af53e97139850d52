/*
 * Draws the top bar for a team chat screen whose title and actions follow the pager's current
 * page. A close icon sits top-left, a centered column shows the page title with a help icon and
 * the team's language name, and a top-right row holds a members icon and a room-state box. The
 * passed State values and the pager page are read during composition, so the bar recomposes when
 * any of them change. While ignoreClickState is true, a clickable overlay covers the whole bar and
 * catches taps.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.ChatTeamSettingSkipData
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import unnamed.AppColors
import unnamed.AppWebNavigator

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ChatTeamTopBarContent(
	settingDataState: State<ChatTeamSettingSkipData?>,
	ignoreClickState: State<Boolean>,
	roomModelState: State<Int>,
	onClickRoomSetting: () -> Unit,
	onClickClose: () -> Unit,
	onClickUserAvatar: (String) -> Unit,
	amICrew: State<Int>,
	chatTeamViewModel: ChatTeamViewModel,
	pagerState: PagerState,
	onClickMembers: () -> Unit
) {
	val context = LocalContext.current
	// The bar stretches between 50dp and 100dp tall, and each child places itself with its own
	// align modifier inside this Box.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.heightIn(50.dp, 100.dp)
			.background(AppColors.topBarBackgroundColor())
		, contentAlignment = Alignment.TopCenter
	) {
		//X
		Image(
			painter = painterResource(id = co.torvalix.lib.common.v2.R.drawable.l10_icon_back_left_02),
			contentDescription = "",
			modifier = Modifier
				.size(50.dp)
				.padding(12.dp)
				.align(
					Alignment.TopStart
				)
				.noneIndicationClickable(
					onClick = onClickClose
				)
		)

		//room name
		Column(
			modifier = Modifier.align(
				Alignment.Center
			), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
		) {
			Row(
				verticalAlignment = Alignment.CenterVertically
			) {
				// The title is picked by the pager's page index, so titleList must hold an entry
				// for every page.
				customTextFromResource(
					chatTeamViewModel.titleList.get(
						pagerState.currentPage
					),
					color = AppColors.titleTextColor(),
					fontSize = 17.sp,
					fontWeight = FontWeight.SemiBold
				)
				SizeBox(
					3
				)
				//介绍
				Image(
					painter = painterResource(id = co.torvalix.lib.common.v2.R.mipmap.common_question_m_white),
					contentDescription = null,
					modifier = Modifier.size(15.dp).noneIndicationClickable {
						// A null team name is passed on as an empty string.
						val name = chatTeamViewModel.teamName.value ?: ""
						val isMaster = chatTeamViewModel.isMaster()
						// Four pages are chosen from the page index and the master role: page 0
						// opens settings for a master and help for others, and any other page
						// opens the guide for a master and news for others. For example, page 1
						// with a non-master opens openLangNews.
						if (pagerState.currentPage == 0) {
							if (isMaster) {
								AppWebNavigator.openLangSettings(context, name)
							} else {
								AppWebNavigator.openLangHelp(context, name)
							}
						}else{
							if (isMaster) {
								AppWebNavigator.openLangGuide(context,name)
							} else {
								AppWebNavigator.openLangNews(context, name)
							}
						}
					}
				)
			}
			SizeBox(
				5
			)
			// Turns the team's lang value into a readable language name through DataAss.
			customText(
				DataAss.getStringLangName(
					context,
					chatTeamViewModel.teamData.lang
				),
				color = AppColors.titleTextColor(),
				fontSize = 11.sp
			)

			SizeBox(5)


		}

		//user info setting
		Row(
			modifier = Modifier.align(
				Alignment.TopEnd
			),
			verticalAlignment = Alignment.CenterVertically
		) {
			// The members icon appears only on page 1, and only when amICrew is 2 or the user is
			// master.
			if (pagerState.currentPage == 1) {
				if (amICrew.value == 2 || chatTeamViewModel.isMaster())
				//icon
					Image(
						painter = painterResource(R.mipmap.peple2_m_white),
						contentDescription = "",
						modifier = Modifier
							.size(
								40.dp
							)
							.noneIndicationClickable(
								onClick = onClickMembers
							)
							.padding(
								start
								= 5.dp, top = 10.dp, bottom = 10.dp
							),
					)
			}

			// The room-state box is always shown at the end of the row and gets the view model's
			// share action as a bound reference.
			TopRoomModelStateBox(
				roomModelState,
				onClickRoomSetting,
				amICrew, chatTeamViewModel::shareChatTeamInfo, chatTeamViewModel

			)
		}

		// The overlay is declared last, so it lies above the other children, and matchParentSize
		// makes it cover the whole bar.
		if (ignoreClickState.value) {
			Box(
				modifier = Modifier
					.matchParentSize()
					.noneIndicationClickable { }
			)
		}

	}

}
