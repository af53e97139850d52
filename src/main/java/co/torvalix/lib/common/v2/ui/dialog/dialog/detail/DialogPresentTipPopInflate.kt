package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.databinding.M12PopDialogPresentTipBinding

/**
 * 礼物气泡
 */
internal object DialogPresentTipPopInflate : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> M12PopDialogPresentTipBinding by ({ layoutInflater, parent, attach ->
    M12PopDialogPresentTipBinding.inflate(layoutInflater, parent, attach)
})
