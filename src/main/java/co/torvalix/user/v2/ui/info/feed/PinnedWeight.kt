/*
 * Renders a compact label chip: a surface with 3 dp rounded corners in the theme's surface color,
 * holding a 9 dp icon, a 3 dp gap and 11 sp text in the primary text color.
 */
package co.torvalix.user.v2.ui.info.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.AppColors

@Composable
fun BlackBackWhiteWeight(iconRes: Int, text: Int) {
    Surface(
        shape = RoundedCornerShape(3.dp),
        color = AppColors.surface(),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            // contentDescription is null, so screen readers read only the label text.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(9.dp)
            )

            Spacer(Modifier.width(3.dp))

            Text(
                text = stringResource(text),
                color = AppColors.primaryText(),
                fontSize = 11.sp
            )
        }
    }
}
