/*
 * Runs a share-to-chat screen: the activity reads a ShareDialogCommonSkipData from the intent
 * extras, passes its dialogHash to ShareDialogToChatViewModel and renders the Compose scene. The
 * scene holds two pieces of remembered state, the selected user hashes and the typed message. The
 * paged user list and the input area both work on that same state: rows toggle hashes in and out,
 * and the share button sends the list and text through shareDialog. The activity observes the view
 * model's share state and finishes once it reports success. onSetupCreate reads the lateinit
 * mSkipData, so verifyExtras must have assigned it first.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.share

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.viewmodel.dialog.ShareDialogToChatViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserAvatarData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.material.TorvalixTitleTopBar
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.TorvalixLazyColumnScene
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.ui.message.compose.NationalFlagAndLang
import unnamed.appTypography
import unnamed.colorBackground
import unnamed.colorButtonDisabled
import unnamed.colorButtonEnabled
import unnamed.colorDivider
import unnamed.colorTextHint
import unnamed.colorTextPrimary
import unnamed.AppUrls

/**
 * 分享给房间
 */
@AndroidEntryPoint
@Route(path = "/v2_dialog/shareToChat/a")
class ShareDialogToChatActivity : Hilt_ShareDialogToChatActivity() {
    /**
     * Assigned only in verifyExtras, and only after the extra passes the exact-class check;
     * reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mSkipData: ShareDialogCommonSkipData
    /**
     * Activity-scoped instance. The scene's default viewModel() resolves from this activity's
     * store, so setDialogHash here and shareDialog in the scene act on the same object.
     */
    private val viewModelDelegate by viewModels<ShareDialogToChatViewModel>()
    private val viewModel: ShareDialogToChatViewModel get() = viewModelDelegate

    override fun onSetupCreate() {
        // Set before setContent, so the hash is already in place by the time the user can press
        // share.
        viewModel.setDialogHash(mSkipData.dialogHash)

        setContent {
            ShareDialogToChatScene({ onErrFinish() }, mSkipData)
        }
        // Observed with the activity as lifecycle owner, so updates arrive only while it is at
        // least started.
        viewModel.getShareStateLive().observe(this) {
            handleChangeData(it)
        }
    }

    /**
     * Only a success ends the screen. A loading update passes the first guard but does nothing,
     * and any update that is neither loading nor success returns at once. Example: isLoading=true,
     * isSuccess=false gives no action; isSuccess=true gives onSuccessFinish.
     */
    private fun handleChangeData(changeData: ResponseChangeData<String>) {
        if (!(changeData.isLoading || changeData.isSuccess)) return

        if (changeData.isSuccess) {
            onSuccessFinish()
        }
    }

    override fun verifyExtras(): Boolean {
        // Missing extras, a missing ENTER_DATA key or a null value each reject the launch.
        val bundle = intent?.extras ?: return false
        if (!bundle.containsKey("ENTER_DATA")) return false
        val serializable = bundle.getSerializable("ENTER_DATA") ?: return false
        // only the exact class is accepted, not subclasses
        if (serializable.javaClass != ShareDialogCommonSkipData::class.java) return false
        // After the exact-class check above, this cast cannot fail.
        mSkipData = serializable as ShareDialogCommonSkipData
        // TextUtils.isEmpty covers both null and "", so a share without a dialog hash is refused.
        return !TextUtils.isEmpty(mSkipData.dialogHash)

    }

}

/**
 * The layout is a title bar, then a weighted box holding the user list, a divider and the input
 * area. The selection and text state are remembered here and handed to both children, so a toggle
 * in the list is seen at once by the share button.
 */
@Composable
fun ShareDialogToChatScene(
    onClickClose: () -> Unit,
    mediaData: ShareDialogCommonSkipData,
    dataViewModel: ShareDialogToChatViewModel = viewModel( )
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TorvalixTitleTopBar(
            titleText = stringResource(R.string.share_dm_title),
            onClickBack = onClickClose
        )
        // Holds user hashes. Being a SnapshotStateList, each add or remove recomposes the checkbox
        // icons and the button colour.
        val selectListState = remember {
            mutableStateListOf<String>()
        }
        val inputState = remember {
            mutableStateOf("")
        }
        //聊天列表
        Box(
            modifier = Modifier
                .fillMaxWidth( )
                .weight(1f)
                .background(colorBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // Collecting the pager inside composition ties the paging subscription to this scene's
            // lifetime.
            ShareUserListContent(
                selectListState = selectListState,
                dataViewModel.userPages.collectAsLazyPagingItems( )
            )
        }
        Divider(
            color = colorDivider,
        )
        // The lambda reads selectListState and inputState.value at click time, so the latest
        // selection and text are sent.
        ShareMessageInputContent(
            selectListState = selectListState,
            inputState = inputState,
            mediaData = mediaData,
            onClickShare = {
                //分享
                dataViewModel.shareDialog(selectListState, inputState.value)
            }
        )
    }
}

/**
 * Draws the message field with the shared media preview beside it, then the share button under
 * them.
 */
@Composable
private fun ShareMessageInputContent(
    selectListState: SnapshotStateList<String>,  // 选中的分享对象们
    inputState: MutableState<String>,  // 输入框的内容
    mediaData: ShareDialogCommonSkipData,
    onClickShare: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth( )
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //输入框
        Row(
            modifier = Modifier
                .fillMaxWidth( ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The field writes straight into inputState, which the parent also reads when
                // sharing. ImeAction.Done only sets the keyboard key; no action is attached to it
                // here.
                BasicTextField(
                    value = inputState.value,
                    onValueChange = { it -> inputState.value = it },
                    modifier = Modifier
                        .fillMaxWidth( )
                        .padding(
                            start = 5.dp,
                            end = 5.dp,
                        ),
                    textStyle = appTypography.bodyMedium.copy(
                        color = colorTextPrimary,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Start
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    maxLines = 50
                )
                // Drawn in the same Box as the field, so the hint overlays the empty field and
                // disappears with the first character.
                if (TextUtils.isEmpty(inputState.value)) {
                    customText(
                        text = stringResource(R.string.share_dm_placeholder),
                        color = colorTextHint,
                        fontSize = 15.sp,
                        textStyle = appTypography.bodySmall
                    )
                }
            }
            // mediaType 2 previews the dialog's thumbnail from dialogHash. Any other value shows
            // the sharer's avatar, with an empty hash when user is null.
            val pic = if (mediaData.mediaType == 2) {
                AppUrls.getThumbnailUrl(mediaData.dialogHash)
            } else {
                AppUrls.getAvatarUrl(UserAvatarData(mediaData.user?.hash ?: ""))
            }
            TorvalixRoundedImage(
                netUri = pic,
                modifier = Modifier
                    .clip(RoundedCornerShape(10))
                    .size(80.dp),
                radius = 20f,
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        // The background is the enabled colour only while at least one user is selected. The click
        // handler below is attached in both states and is not gated on the selection here.
        Box(
            modifier = Modifier
                .fillMaxWidth( )
                .heightIn(min = 45.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(if (selectListState.size > 0) {
                    colorButtonEnabled
                } else {
                    colorButtonDisabled
                })
                .noneIndicationClickable {
                    onClickShare( )
                },
            contentAlignment = Alignment.Center
        ) {
            customText(
                text = stringResource(R.string.ui_share),
                color = colorBackground,
                fontSize = 15.sp,
                textStyle = appTypography.bodyMedium
            )
        }
    }
}


/**
 * Shows either a loading animation or the paged rows, depending only on itemCount.
 */
@Composable
private fun ShareUserListContent(
    selectListState: SnapshotStateList<String>,  // 选中的分享对象们
    pagingItems: LazyPagingItems<UserInfoNetResponse>
) {
    // A first load still in progress and a finished load with no users both have itemCount 0, so
    // both show the animation.
    if (pagingItems.itemCount == 0) {
        Box(modifier = Modifier.fillMaxSize( ), contentAlignment = Alignment.Center) {
            // The factory runs when the view is created, not on each recomposition, so the frame
            // animation is started once. The cast throws if the drawable resource is not an
            // AnimationDrawable.
            AndroidView(
                factory = {
                    val iv = ImageView(it)
                    val frameAnim = R.drawable.l00_anim_loading_country
                    iv.setImageResource(frameAnim)
                    val mAnimationDrawable = iv.drawable as AnimationDrawable
                    mAnimationDrawable.start( )
                    iv
                },
                modifier = Modifier.size(50.dp)
            )
        }
    } else {
        TorvalixLazyColumnScene(pagingItems = pagingItems,) {
            // Null entries, such as paging placeholders, render nothing.
            if (null != it) {
                ShareUserSelectedRow(selectListState = selectListState, userData = it)
            }
        }
    }
}

/**
 * One tappable user row: a selection mark, the avatar, then the name with flag and language
 * beneath.
 */
@Composable
private fun ShareUserSelectedRow(
    selectListState: SnapshotStateList<String>,
    userData: UserInfoNetResponse
) {
    Row(
        modifier = Modifier
            .fillMaxWidth( )
            .heightIn(min = 65.dp)
            .noneIndicationClickable {
                // Checking membership before adding keeps each hash in the list at most once; a
                // second tap removes it.
                if (selectListState.contains(userData.hash)) {
                    selectListState.remove(userData.hash)
                } else {
                    selectListState.add(userData.hash)
                }
            }
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(18.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon is chosen from list membership on every recomposition, so it follows each
            // toggle without separate state.
            Image(
                painter = painterResource(
                    id = if (selectListState.contains(userData.hash)) {
                        R.drawable.l10_icon_checked_10
                    } else {
                        R.drawable.l10_icon_checked_00
                    },
                ),
                contentDescription = "",
                modifier = Modifier.fillMaxSize( )
            )
        }

        Spacer(modifier = Modifier.size(5.dp))
        TorvalixUserAvatar(
            userData = userData,
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.size(5.dp))
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TorvalixVipUserName(
                userData = userData,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // Country and native languages come straight from the same UserInfoNetResponse used
            // for the avatar and name.
            NationalFlagAndLang(
                country = userData.country,
                langsNative = userData.langsNative
            )
        }
    }
}
