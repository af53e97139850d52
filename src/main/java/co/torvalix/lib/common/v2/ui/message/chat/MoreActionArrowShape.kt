/*
 * Draws a filled triangle that points down and spans the full draw area, in the popup background
 * colour.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import unnamed.AppColors

internal object MoreActionArrowShape : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        // The path starts at the origin, which is the top-left. For a 20x10 area the points are
        // (0,0), (20,0) and (10,10), giving a triangle whose tip sits at the bottom centre.
        val path = Path().apply {
            lineTo(canvas.size.width, 0f)
            lineTo(canvas.size.width / 2, canvas.size.height)
            close()
        }
        canvas.drawPath(path, AppColors.popBackgroundColor(), style = Fill)
    }
}
