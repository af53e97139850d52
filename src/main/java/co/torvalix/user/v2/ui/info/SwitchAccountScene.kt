/*
 * Shows a bottom dialog for picking one of the user's linked accounts to switch to.
 * SwitchAccountScene observes the current user and the linked accounts from UserInfoViewModel
 * LiveData. It passes both as Compose State into SwitchAccountDialog, which renders nothing until
 * both are present. The body shows the current user first, then a scrollable column of account
 * rows. Tapping an account row sends that account's hash up to the scene, which calls
 * switchAccount on the CrewAlbumViewModel and then clearLinkedAccounts; dismissing calls only
 * clearLinkedAccounts.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.ui.message.compose.NationalFlagAndLang
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel

import unnamed.AppColors
import unnamed.CrewAlbumViewModel

/**
 * 切换登录的帐号
 */
@Composable
private fun SwitchAccountDialog(
    userInfoState: State<UserInfoNetResponse?>,
    accountState: State<List<UserInfoNetResponse>?>,
    onClickSwitchAccount: (String) -> Unit,
    onClickCancel: () -> Unit
) {
    // Returning early composes no dialog, so a null user hides it.
    val userInfo = userInfoState.value ?: return
    // A null list and an empty list are treated alike, so an empty linked-accounts list also shows
    // nothing.
    val accounts = accountState.value?.takeIf { it.isNotEmpty() } ?: return

    // The flag is remembered across recompositions and starts true, so the dialog opens on first
    // composition; onDismissRequest sets it false.
    val showDialogState = remember { mutableStateOf(true) }

    TorvalixBottomDialogContent(
        showDialogState,
        onDismissRequest = {
            showDialogState.value = false
            onClickCancel()
        },
        title = "Switch Account"
    ) {

        SwitchAccountDialogBody(userInfo,accounts,onClickSwitchAccount)
    }
}

@Composable
private fun SwitchAccountDialogBody(
    userInfo: UserInfoNetResponse,
    accounts: List<UserInfoNetResponse>,
    onClickSwitchAccount: (String) -> Unit
){
    // The current account's row gets an empty callback, so tapping it does nothing.
    SwitchAccountInfoRow(userInfo){}
    Divider()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 100.dp, max = 300.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        accounts.forEach {
            SwitchAccountInfoRow(it, onClickSwitchAccount)
        }
    }
}

@Composable
private fun SwitchAccountInfoRow(
    userInfo: UserInfoNetResponse,
    onClickItem: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(AppColors.backgroundColor())
            .padding(start = 20.dp, end = 20.dp)
            .noneIndicationClickable { onClickItem(userInfo.hash) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TorvalixUserAvatar(userInfo, Modifier.size(35.dp))
        Spacer(Modifier.size(10.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            TorvalixVipUserName(userInfo)
            NationalFlagAndLang(userInfo.country, userInfo.langsNative)
        }
    }
}

@Composable
fun SwitchAccountScene(
    uniqueAction: CrewAlbumViewModel,
    dataModel: UserInfoViewModel = viewModel()
) {
    SwitchAccountDialog(
        dataModel.userInfoData.observeAsState(),
        dataModel.linkedAccountsData.observeAsState(),
        onClickSwitchAccount = { userHash ->
            uniqueAction.switchAccount(userHash)
            dataModel.clearLinkedAccounts()
        },
        onClickCancel = {
            dataModel.clearLinkedAccounts()
        }
    )
}
