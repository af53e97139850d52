package co.torvalix.lib.common.v2.ui.message.chat

import android.content.Context
import android.widget.ProgressBar

object ProgressBarFactory:(Context)->ProgressBar{
    override fun invoke(context: Context): ProgressBar {
        return ProgressBar(context)
    }

}
