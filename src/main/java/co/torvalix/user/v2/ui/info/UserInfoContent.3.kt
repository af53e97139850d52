package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.material.torvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.torvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.torvalixUserCountry
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors
import unnamed.AvatarCache
import java.io.File

// Top area of the user info screen: gradient, avatar (local file for the own user,
// otherwise the remote avatar), country badge and a trailing row for the caller's content.
@Composable
fun UserInfoTopAvatarBox(
    selfFlag: Boolean,
    modifier: Modifier = Modifier,
    userInfoState: State<UserInfoNetResponse?>,
    infosContent: @Composable () -> Unit,
    action: UserInfoCallback,
) {
    // Layers are drawn in order: a 52dp gradient, a 52dp surface band, then the 104dp avatar
    // spanning both bands. The gradient's endY is in pixels, not dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(104.dp),
    ) {
        // top gradient
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to Color(0x00000000),
                            0.5f to Color(0x00000000),
                            1.0f to Color(0x20000000),
                        ),
                        startY = 0f,
                        endY = 100f,
                    ),
                ),
        )
        // background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 52.dp)
                .height(52.dp)
                .background(color = AppColors.surface()),
        )
        // avatar
        Box(
            modifier = Modifier
                .padding(start = 20.dp)
                .size(104.dp)
                .background(
                    color = AppColors.surface(),
                    shape = RoundedCornerShape(50),
                )
                .padding(2.dp)
                .noneIndicationClickable {
                    // imgThumb is null while no user info is loaded.
                    action.showToast(userInfoState.value?.imgThumb)
                }
        ) {
            // A missing user info or hash becomes an empty string, so pathFor always gets a
            // non-null argument.
            val hash: String = userInfoState.value?.hash ?: ""
            val filePath = AvatarCache.pathFor(hash)
            // The cached local file is used only for the own user. TextUtils.isEmpty also treats a
            // null path as empty.
            if(selfFlag&&!TextUtils.isEmpty(filePath)) {
                val file=File(filePath)
                // File.length() returns 0 both for a missing file and an empty one, so either case
                // falls back to the remote avatar.
                if(file.length()>0) {
                    torvalixCircleImage(
                        model=filePath,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    torvalixUserAvatar(
                        userInfo = userInfoState.value,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }else{
                torvalixUserAvatar(
                    userInfo = userInfoState.value,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // The badge appears only once info is loaded and localCountryStatus() is true. It sits
            // 30x20dp in the avatar's bottom-end corner.
            if (userInfoState.value != null &&
                userInfoState.value?.localCountryStatus() == true
            ) {
                torvalixUserCountry(
                    userInfo = userInfoState.value,
                    modifier = Modifier
                        .size(30.dp, 20.dp)
                        .align(Alignment.BottomEnd),
                )
            }
        }
        // Start padding 145dp clears the avatar, which ends at 20 + 104 = 124dp, leaving a 21dp
        // gap. Top padding 52dp keeps the row in the lower surface band.
        Row(
            modifier = Modifier
                .padding(
                    start = 145.dp,
                    top = 52.dp,
                    end = 20.dp,
                )
                .fillMaxWidth()
                .height(52.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            infosContent()
        }
    }
}
