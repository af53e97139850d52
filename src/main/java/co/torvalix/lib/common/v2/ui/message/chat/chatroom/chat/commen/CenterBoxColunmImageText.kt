/*
 * Fills all available space with a column that centres a 40 dp image above a white text, both
 * given as resource ids. The background colour defaults to transparent, so the parent's background
 * shows through unless a colour is passed.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.commen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.material.customTextFromResource

/**
 *    desc   : 空页面居中 图片下面文字box
 */

@Composable
fun CenterStatusBox(@DrawableRes imgId: Int, @StringRes textId: Int, bgColor: Color = Color.Transparent) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription means accessibility services skip the image, so the text below
        // carries the message.
        Image(
            painter = painterResource(id = imgId),
            contentDescription = null, // 无自定义内容描述
            modifier = Modifier.size(40.dp) // 设置图片的大小
        )
        Spacer(modifier = Modifier.height(15.dp))
        // The text gets 10 dp of side padding and maxLines = 10, so a long message can wrap over
        // several lines without reaching the screen edges.
        customTextFromResource(
            textRes = textId,
            modifier = Modifier.padding(horizontal = 10.dp),
            color = Color.White,
            maxLines = 10, fontSize = 15.sp
        )
    }
}
