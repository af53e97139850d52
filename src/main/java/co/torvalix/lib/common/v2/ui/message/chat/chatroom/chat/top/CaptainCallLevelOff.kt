/*
 * Renders a centred column with a grey camera-off icon above a one-line status label. The caller
 * picks the label through a LevelOffStatus value.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.ColorTokens

/**
 * With no argument, the status defaults to CAMERA_OFF and shows the camera-off text.
 */
@Composable
fun LevelOff(
    status : LevelOffStatus = LevelOffStatus.CAMERA_OFF
){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The icon is the same for every status, so only the label below tells the cases apart. It
        // has no content description because the label carries the meaning.
        Image(
            painter = painterResource(id = R.mipmap.common_camera_off_l_grey),
            contentDescription = null,
            modifier = Modifier
                .size(34.dp),
        )
        SizeBox(13)
        // CAMERA_OFF selects the camera-off label; every other LevelOffStatus value falls through
        // to the busy label.
        customTextFromResource(
            textRes =if( status == LevelOffStatus.CAMERA_OFF ) R.string.calling_label_camera_off else R.string.calling_label_busy,
            fontSize = 17.sp,
            color = ColorTokens.alarmText()
        )
    }
}
