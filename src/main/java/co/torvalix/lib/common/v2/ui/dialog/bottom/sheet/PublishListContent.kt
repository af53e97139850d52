/*
 * Composable body of the publish bottom sheet, built from a dialog and a list given at
 * construction. It draws a full-width white column centered horizontally, holding a small round
 * handle bar and then one dialog.HomePublishItem per list entry. The dialog decides how each entry
 * looks.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.bean.home.HomePublish
import unnamed.HomePublishBottomSheetDialog
import unnamed.sheetHandleColor

internal class PublishListContent(
    private val dialog: HomePublishBottomSheetDialog,
    private val list: ArrayList<HomePublish>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle at the top of the sheet
            Surface(
                modifier = Modifier.size(33.dp, 4.dp),
                shape = CircleShape,
                color = sheetHandleColor(),
            ) {}
            // Leaves a 26 dp gap between the handle and the first item.
            Spacer(Modifier.size(26.dp))
            // Items appear in list order; an empty list leaves only the handle and both spacers.
            for (publish in list) {
                dialog.HomePublishItem(publish)
            }
            // Leaves 60 dp of empty space below the last item.
            Spacer(Modifier.size(60.dp))
        }
    }
}
