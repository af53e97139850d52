/*
 * Draws one translation feed entry: the first sentence beside a thumbnail of the dialog image,
 * followed by a list of the remaining sentences that can be opened and closed. The first sentence
 * takes whatever width is left next to the fixed 75dp image. TransList gets the whole list and its
 * size, and skips index 0 on its own.
 */
package co.torvalix.user.v2.ui.info.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.bean.user.UserTransFeedData
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.user.v2.ui.info.UserInfoCallback

import unnamed.AppUrls

/**
 * 翻译内容 feed：首句与缩略图，其余句子可展开
 */
@Composable
fun TranslateContentFeed(data: UserTransFeedData, action: UserInfoCallback) {
    if (data.sentences.size > 0) {
        // If the first element is null, nothing is drawn, even when later sentences exist.
        val trans = data.sentences[0] ?: return
        val sentences = data.sentences
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.padding(start = 0.dp, top = 15.dp, end = 19.dp, bottom = 17.dp),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                // weight(1f) makes the sentence fill the row's remaining width beside the image.
                buildTransItms(trans, action, data.dialog.hash, Modifier.weight(1f))
                TorvalixNetImage(
                    netUri = AppUrls.getSharedFileUrl(data.dialog.imgThumb),
                    modifier = Modifier
                        .size(75.dp)
                        .clip(RoundedCornerShape(7.dp))
                        .clickable { }
                )
            }

            // TransList is added only when there are extra sentences. For example, 3 sentences
            // pass a size of 3, and the toggle then reports 2 more.
            if (sentences.size > 1) {
                TransList(sentences, sentences.size, action, data.dialog.hash)

            }

        }

    }

}
