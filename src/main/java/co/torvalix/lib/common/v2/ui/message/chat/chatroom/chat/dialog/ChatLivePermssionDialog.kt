/*
 * Shows a bottom sheet asking for camera, microphone and notification permissions before a live
 * chat call, with all state held in ChatTeamViewModel. ChatLivePermissionDialog reads the sheet's
 * visibility and the missing-permission list from the view model, derives one checked flag per
 * permission, and passes each flag to PermissionItem with a click handler. PermissionItem only
 * draws a row and reports clicks. The handler decides whether to call requestPermission, so
 * clicking an already checked row only logs. Dismissing the sheet writes false back through
 * setPermissionDialogShown.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.dialog

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel

import unnamed.AppColors
import unnamed.ChunkedLogger

/**
 * Each checked flag is computed from missingPermissions() during composition. A row therefore
 * switches from the Allow button to the check mark only on a later composition in which that
 * permission is absent from the returned list.
 */
@Composable
fun ChatLivePermissionDialog(dataModel: ChatTeamViewModel) {
    // The Context is read here because LocalContext can only be read during composition, not
    // inside the click lambdas that pass it to requestPermission.
    val context = LocalContext.current
    dataModel.missingPermissions()
    // Visibility comes from permissionDialogShown, and any dismiss request clears it through the
    // view model rather than hiding the sheet locally.
    TorvalixBottomDialogContent(
        showState = dataModel.permissionDialogShown, onDismissRequest = {
            dataModel.setPermissionDialogShown(false)
        }
    ) {
        // The bottom padding works out to 71dp, because the last PermissionItem adds its own 11dp
        // of vertical padding, giving 82dp of visible space below the final button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.backgroundColor())
                .padding(start = 27.dp, top = 10.dp, end = 27.dp, bottom = 82.dp - 11.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            customTextFromResource(
                textRes = R.string.pop_call_permission_title,
                color = AppColors.primaryTextColor(),
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(12.dp))
            customTextFromResource(
                textRes = R.string.pop_call_permission_desc,
                color = AppColors.primaryTextColor(),
                fontSize = 17.sp
            )
            // The 38dp spacer plus the first row's 11dp top padding places the first permission
            // row 49dp below the description text.
            Spacer(modifier = Modifier.height(49.dp - 11.dp))
            // A permission counts as checked when it is no longer among the missing ones
            val isCheckCamera = !dataModel.missingPermissions().contains(Manifest.permission.CAMERA)
            // The lambda captures isCheckCamera as it was in this composition, and that captured
            // value decides whether a click requests the permission.
            PermissionItem(R.mipmap.permisison_camera_grey, R.string.pop_call_permission_camera, R.string.pop_call_permission_camera_desc, isCheckCamera, {
                ChunkedLogger.error("ChatLivePermssionDialog", "isCheckCamera $isCheckCamera")
                if (!isCheckCamera) dataModel.requestPermission(context, Manifest.permission.CAMERA)
            })
            val isCheckAudio = !dataModel.missingPermissions().contains(Manifest.permission.RECORD_AUDIO)
            PermissionItem(R.mipmap.permisison_mic_grey, R.string.pop_call_permission_mic, R.string.pop_call_permission_mic_desc, isCheckAudio, {
                ChunkedLogger.error("ChatLivePermssionDialog", "isCheckAudio $isCheckAudio")
                if (!isCheckAudio) dataModel.requestPermission(context, Manifest.permission.RECORD_AUDIO)
            })
            // The notification row uses a literal permission string instead of a Manifest
            // constant. The same string is used for both the check and the request, so the two
            // must stay identical.
            val isCheckPush = !dataModel.missingPermissions().contains("android.permission.NOTIFICATION_SERVICE")
            PermissionItem(R.mipmap.permisison_push_grey, R.string.pop_call_permission_push, R.string.pop_call_permission_push_desc, isCheckPush, {
                ChunkedLogger.error("ChatLivePermssionDialog", "isCheckPush $isCheckPush")
                if (!isCheckPush) dataModel.requestPermission(context, "android.permission.NOTIFICATION_SERVICE")
            })
        }
    }
}

/**
 * icon, name and description are resource ids, while isCheck changes only the button's colour and
 * content, not the row layout.
 */
@Composable
fun PermissionItem(icon: Int, name: Int, description: Int, isCheck: Boolean, onPermissionClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 11.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.width(35.dp))
        Spacer(modifier = Modifier.width(4.dp))
        // With weight 1f, the text column takes whatever width remains after the 35dp icon, the
        // 4dp spacer and the 77dp button, so long text wraps instead of pushing the button out of
        // the row.
        Column(modifier = Modifier.weight(1f)) {
            customTextFromResource(
                textRes = name,
                color = AppColors.primaryTextColor(),
                textAlign = TextAlign.Start,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(4.dp))
            customTextFromResource(
                textRes = description,
                color = AppColors.secondaryTextColor(),
                textAlign = TextAlign.Start,
                fontSize = 13.sp
            )
        }
        Box(modifier = Modifier
            .clip(RoundedCornerShape(7.dp))
            .background(if (isCheck) AppColors.checkedButtonColor() else AppColors.allowButtonColor())
            .width(77.dp)
            .height(33.dp)
            .noneIndicationClickable {
                // The click is forwarded whether or not the row is checked, so the caller must
                // guard against requesting a permission that is already granted.
                onPermissionClick()
            }, contentAlignment = Alignment.Center) {
            // A checked row shows the check image on checkedButtonColor. Otherwise the Allow label
            // is drawn in backgroundColor on allowButtonColor.
            if (isCheck) {
                Image(
                    painter = painterResource(id = R.mipmap.permission_check),
                    contentDescription = null,
                    modifier = Modifier.width(26.dp)
                )
            } else {
                customTextFromResource(
                    textRes = R.string.ui_allow,
                    color = AppColors.backgroundColor(),
                    textAlign = TextAlign.Left,
                    fontSize = 13.sp
                )
            }
        }
    }
}
