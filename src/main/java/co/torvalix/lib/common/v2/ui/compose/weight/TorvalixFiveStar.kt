/*
 * Draws rows of five star images: showFiveStars only displays a given count, filling the first
 * stars with chooseRes and the rest with bgRes, while fiveStarRating keeps the selected count in
 * remembered state, redraws on a tap and reports the new count.
 */
package co.torvalix.lib.common.v2.ui.compose.weight

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

@Composable
fun showFiveStars(
    @DrawableRes bgRes: Int,
    @DrawableRes chooseRes: Int,
    star: Int
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        repeat(5) {
            // Index it runs 0 to 4, so star = 3 fills indices 0 to 2; zero or less shows all
            // background, 5 or more all filled.
            val currentRes = if (star > it) {
                chooseRes
            } else {
                bgRes
            }
            Image(
                painter = painterResource(currentRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            // The spacer follows every star, the last included, leaving 9dp of trailing space.
            Spacer(modifier = Modifier.size(9.dp))
        }
    }
}

@Composable
fun fiveStarRating(
    defaultStar: Int = 1,  // 默认 1 个星
    onClickStar: (Int) -> Unit = {}  // 评分变化时的回调
) {
    val commonStarSYellow = R.mipmap.common_star_s_yellow
    val commonStarSGrey = R.mipmap.common_star_s_grey
    // remember has no key, so a later defaultStar change does not reset the selection.
    var currentStar by remember {
        mutableStateOf(defaultStar)
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(17.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(5) {
            val currentRes = if (currentStar > it) {
                commonStarSYellow
            } else {
                commonStarSGrey
            }
            // Tapping index 2 sets the count to 3, recomposing the row and passing 3 to
            // onClickStar; a repeat tap still calls back.
            val onClick = {
                currentStar = it + 1  // 点击位置对应的评分
                onClickStar(currentStar)  // 通知外部评分变化
            }

            Image(
                painter = painterResource(currentRes),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .noneIndicationClickable(
                        onClick = onClick
                    ),
            )
        }
    }
}
