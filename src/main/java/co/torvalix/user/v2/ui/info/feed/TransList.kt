/*
 * Shows the sentences after the first one of a translation as a block that opens and closes, with
 * a toggle row underneath. One remembered boolean controls two things: whether the extra sentences
 * are drawn and the animated angle of the arrow icon. Tapping the row flips that boolean. Each
 * extra sentence is drawn through buildTransItms with the callback and hash that the caller passes
 * in.
 */
package co.torvalix.user.v2.ui.info.feed

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.bean.user.SentenceTrans
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.info.UserInfoCallback

import unnamed.AppColors

/**
 * 翻译句子列表，可展开/收起（首句之外的句子）
 */
@Composable
fun TransList(
    sentences: List<SentenceTrans>,
    sentencesNumber: Int,
    action: UserInfoCallback,
    hash: String
) {
    // The expanded flag is remembered so it survives recomposition. It starts false, so the list
    // first appears closed.
    val isExpanded = remember { mutableStateOf(false) }
    // The arrow angle animates between 0 and 180 degrees. When expanded, the down-arrow icon is
    // turned upside down.
    val state = animateFloatAsState(targetValue = if (isExpanded.value) 180f else 0f)
    Spacer(modifier = Modifier.height(5.dp))
    // The extra sentences are drawn only when expanded and when the list holds more than one
    // sentence. Index 0 is skipped below because TranslateContentFeed already draws the first
    // sentence beside its thumbnail.
    if (isExpanded.value && sentences.size > 1 && isExpanded.value)
        Column(
            Modifier.animateContentSize(),
            Arrangement.Top,
            Alignment.Start
        ) {
            sentences.forEachIndexed { index, sentenceTrans ->
                if (index > 0) {
                    buildTransItms(sentenceTrans, action, hash)
                }
            }
        }

    // This row is the tap target. It comes after the list, so the opened sentences appear above
    // the toggle.
    Row(
        Modifier
            .padding(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 0.dp)
            .clickable { isExpanded.value = !isExpanded.value },
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // The count comes from sentencesNumber, not sentences.size. For example, a sentencesNumber
        // of 4 shows a remaining count of 3.
        customText(
            text = if (isExpanded.value) "隐藏句子" else "还有${sentencesNumber - 1}个句子",
            color = AppColors.textColor(),
            fontSize = 13.sp
        )

        Image(
            painter = painterResource(id = R.mipmap.feed_common_arrow_xs_down_purple),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 2.dp)
                .rotate(state.value)
        )
    }
}
