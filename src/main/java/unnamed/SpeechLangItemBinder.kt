package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.media.SpeechLangData
import co.torvalix.lib.common.v2.databinding.M12ItemRecordLangBinding

/**
 * One row of SpeechLangAdapters: the language's flag and name, marked selected when the callback says it is the
 * chosen one; the trailing "more" row shows only its label. A tap hands the row to the callback.
 */
class SpeechLangItemBinder(private val callback: SpeechLangCallback) :
    BaseBindingAdapter<SpeechLangData, M12ItemRecordLangBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): M12ItemRecordLangBinding =
        M12ItemRecordLangBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(holder: BannerViewHolder<M12ItemRecordLangBinding>, item: SpeechLangData) {
        val binding = holder.binding
        if (item.isLastMore) {
            binding.ivFlag.visibility = View.GONE
            binding.tvText.text = binding.root.context.getString(R.string.ui_more)
            binding.tvText.isSelected = false
        } else {
            val flag = DataAss.getIconLangByRound(item.lang)
            binding.ivFlag.visibility = if (flag == 0) View.GONE else View.VISIBLE
            if (flag != 0) binding.ivFlag.setImageResource(flag)
            binding.tvText.text = item.langName
            binding.tvText.isSelected = callback.isLangSelected(item.lang)
        }
        binding.root.setOnClickListener { callback.onLangClick(item) }
    }
}
