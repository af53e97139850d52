/*
 * Shows a crew apply/cancel panel for the creator of the viewed dialog detail. Nothing is composed
 * until both the detail and dialog LiveData hold values. Dialog privacy, a creator check and a
 * local crew state seeded from the saved crew list are then combined into a flag posted to the
 * detail view model. The panel appears only when that model's reload LiveData reads true, and its
 * buttons call CrewViewModel, then update the local state so the button redraws.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.ui.components

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.components.viedeo.VideoAddCrewByDetail
import co.torvalix.lib.common.components.viedeo.AddOrCancelCrew
import co.torvalix.lib.common.util.CrewUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterColumn
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel

@Composable
fun MaskByDetail(activity: Activity, mDialogModel: DialogViewModel, mDetailModel: DialogDetailViewModel, mUserInfoViewModel: UserInfoViewModel, crewViewModel: CrewViewModel, from: String) {

    // Returning while the LiveData is empty composes nothing; observeAsState recomposes once a
    // value arrives.
    val mDialogDetail = mDetailModel.infoLiveData.observeAsState().value?:return
    val user = mDialogDetail.createUser
    // 该用户是否是我当前登录App内的Crew
    val mCrew = AppGlobals.userPre.crewInfo?.filter {
        // Takes the first saved crew entry whose captain hash equals the creator's hash; with no
        // saved list or no match, mCrew is null.
        it.captain?.hash == user?.hash
    }?.getOrNull(0)
    val mDialog = mDialogModel.dialogDetailLiveData.observeAsState().value?:return
    // 只有公有房，并且不是我创建的，并且我按钮状态非加入待审核的情况下，会有按钮显示
    val mTranslateType = mDialog.privacy == 1
    // 申请按钮状态
    val mCrewState = remember {
        // Seeded once per composition; later changes to the saved crew list do not reset it, only
        // the callbacks below do.
        mutableStateOf(mCrew?.state)
    }
    // For example, a room created by someone else with state 1 gives true, and with privacy 1 the
    // posted value is true; state 2 gives false.
    val isCreater = !(AppGlobals.userPre.userHash == mDialog.creatorUser?.hash || mCrewState.value == 2)
    // Runs each time the body recomposes past the early returns; whether the panel shows is read
    // back from reloadLiveData.
    mDetailModel.postReload(isCreater && mTranslateType)
    val isReload = mDetailModel.reloadLiveData.observeAsState().value
    // A null value, before anything is posted, counts as false.
    if (isReload ?: false) {
        val nativeCountry = user?.country;
        val name = user?.name
        // The host must be a BaseRootActivity, or this cast throws.
        val context = LocalContext.current as BaseRootActivity
        // Without a creator user, apply and cancel requests are sent with an empty hash.
        val capatainUserHash = user?.hash ?: ""
        VideoAddCrewByDetail(
            context = {
                AddOrCancelCrew(
                    mCrewState,
                    {
                        // The state moves to 1 only after becomeCrew and then applyCrew both call
                        // back.
                        CrewUtils.becomeCrew(context, from, mUserInfoViewModel){
                            crewViewModel.applyCrew(capatainUserHash) {
                                // 设置为已申请状态
                                mCrewState.value = 1
                            }
                        }
                    },
                    {
                        // Cancelling needs the user's confirmation first; the state returns to 0
                        // only after cancelCrewApply calls back.
                        CrewUtils.showRecallConfirm(
                            context
                        ) {
                            crewViewModel.cancelCrewApply(capatainUserHash) {
                                // 设置为申请状态
                                mCrewState.value = 0
                            }
                        }
                    },
                    17.sp,
                    26.dp,
                    11.dp,
                )
            },

            userCenter = {
                if (user != null) UserTotalByCenterColumn(
                    user.imgThumb ?: "",
                    user.hash ?: "",
                    user.vip,
                    user.name ?: "",
                    user.country,
                    user.gHearts,
                    user.langsNative,
                    Color.White
                )
            },
            isCrew = mCrewState,
            country = nativeCountry,
            name = name,
            onBackClick = {
                activity.finish()
            }
        )
    }
}
