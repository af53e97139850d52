/*
 * Renders one row of a tag search result: the tag chip with an optional bracketed alternate label,
 * a secondary line built from category and description, and a trailing icon. The tag is mapped
 * once to TagData, which supplies every text shown. showMask dims the row to half opacity and
 * blocks the callback from both the row and the chip, so a masked row stays visible but ignores
 * taps.
 */
package co.torvalix.lib.common.v2.ui.fragment.ui

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.BaseTags
import co.torvalix.lib.common.v2.bean.TagData
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.TagsItem
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.ColorTokens
import unnamed.TagMapper

@Composable
fun SearchTagItem(tag: BaseTags, onItemClickTags: (BaseTags) -> Unit,showMask: Boolean) {
    // Recomputed on each recomposition from the current tag.
    val data: TagData = TagMapper.toTagData(tag)
    Row (modifier = Modifier
        .fillMaxWidth()
        .background(ColorTokens.backgroundColor())
        .padding(horizontal = 16.dp, vertical = 18.dp)
        .alpha(if(showMask) 0.5f else 1f)
        .noneIndicationClickable {
            // The mask is checked at tap time, so a masked row still gets the click but drops it.
            if (!showMask) {
                onItemClickTags(tag)
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column all width left after the icon, keeping the icon at the
        // row's end.
        Column (
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The chip gets the same guarded handler, so it follows the row's masking rule.
                TagsItem(tag, {
                    if (!showMask) {
                        onItemClickTags(tag)
                    }
                }, false, false)
                // TextUtils.isEmpty treats null and "" alike, so a label such as "Alt" shows as
                // "(Alt)" only when it has text.
                if (!TextUtils.isEmpty(data.labelOther)){
                    SizeBox(8)
                    customText("(${data.labelOther})", color = ColorTokens.labelColor(),  fontSize = 15.sp)
                }
            }
            // Category and description, joined with " | " when both are present
            var content = ""
            // Example: ctgName "Music" with null descr gives "Music", and adding descr "Live"
            // gives "Music | Live". The ?: "" fallbacks only satisfy nullability, since emptiness
            // is already checked.
            if (!TextUtils.isEmpty(data.ctgName) || !TextUtils.isEmpty(data.descr)){
                if (!TextUtils.isEmpty(data.ctgName) && TextUtils.isEmpty(data.descr)){
                    content = data.ctgName ?: ""
                }else if (TextUtils.isEmpty(data.ctgName) && !TextUtils.isEmpty(data.descr)){
                    content = data.descr ?: ""
                }else if (!TextUtils.isEmpty(data.ctgName) && !TextUtils.isEmpty(data.descr)){
                    content = data.ctgName+" | "+data.descr
                }
            }
            // With both fields empty, content stays "" and neither the spacer nor the line is
            // drawn.
            if (!TextUtils.isEmpty(content)){
                SizeBox(8)
                customText(content, modifier = Modifier.padding(start = 10.dp), color = ColorTokens.secondaryTextColor(), fontSize = 15.sp)
            }
        }
        // A null contentDescription leaves the icon unannounced by accessibility services.
        Image(
            painter = painterResource(id = R.mipmap.plus_s_purple),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp)
                .size(14.dp)
        )
    }
}
