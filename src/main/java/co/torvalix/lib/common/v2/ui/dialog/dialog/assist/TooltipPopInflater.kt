/*
 * Wraps M12PopTooltipBinding.inflate as a function object with the (inflater, parent,
 * attachToParent) signature, so TooltipPop can hand it to its base popup as the binding inflater.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.databinding.M12PopTooltipBinding

internal object TooltipPopInflater : (LayoutInflater, ViewGroup?, Boolean) -> M12PopTooltipBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): M12PopTooltipBinding {
        return M12PopTooltipBinding.inflate(inflater, parent, attachToParent);
    }
}
