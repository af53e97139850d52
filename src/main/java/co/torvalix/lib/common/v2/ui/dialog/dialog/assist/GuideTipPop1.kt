/*
 * Wraps M12PopGuideTipBinding.inflate as a function object with the (inflater, parent,
 * attachToParent) signature, so it can be passed wherever a binding-inflater lambda is expected.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.databinding.M12PopGuideTipBinding

internal object GuideTipPop1 : (LayoutInflater, ViewGroup?, Boolean) -> M12PopGuideTipBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): M12PopGuideTipBinding {
        return M12PopGuideTipBinding.inflate(inflater, parent, attachToParent);
    }
}
