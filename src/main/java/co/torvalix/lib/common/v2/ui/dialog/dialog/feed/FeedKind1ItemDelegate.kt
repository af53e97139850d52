package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemHomeStreakBinding
import co.torvalix.lib.common.v2.util.StringUtils
import com.drakeet.multitype.ItemViewDelegate
import unnamed.FeedHeaderListener

/**
 * Home feed kind 1, the header: the user's avatar and greeting, and for a page in a language the
 * user studies, that language with its level, level progress and the time left on the streak. A
 * tap on the level goes to the page (which shows the level popup on it).
 */
class FeedKind1ItemDelegate(private val listener: FeedHeaderListener?) :
    ItemViewDelegate<FeedNetResponse, FeedKind1ItemDelegate.ViewHolder>() {

    class ViewHolder(val binding: M12ItemHomeStreakBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(M12ItemHomeStreakBinding.inflate(LayoutInflater.from(context), parent, false))
        holder.binding.tvLanguageLevel.setOnClickListener { listener?.onItemClick(it) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FeedNetResponse) {
        val binding = holder.binding
        val context = binding.root.context
        val header = item.header
        binding.ivUserAvatar.setAvatarUrl(AppGlobals.userPre.userAvatarImgThumb, false)
        binding.tvUserAction.text = header?.greeting ?: ""
        val study = header?.study
        // The study part shows only for a studied language (the page's language is not the
        // user's native one) that the header carries.
        val showStudy = study != null && listener?.hasNonNativeLang() == true
        val studyVisibility = if (showStudy) View.VISIBLE else View.GONE
        binding.tvLanguageText.visibility = studyVisibility
        binding.tvLanguageLevel.visibility = studyVisibility
        binding.pbLanguageProgress.visibility = studyVisibility
        binding.tvLanguageTip.visibility = studyVisibility
        if (study == null || !showStudy) return
        binding.tvLanguageText.text = TorvalixDataManage.getLanguageName(context, listener?.getPageLang())
        binding.tvLanguageLevel.text = study.level.toString()
        binding.pbLanguageProgress.progress = study.levelProgress ?: 0
        binding.tvLanguageTip.text = StringUtils.formatStreakTime(context, study.streakClose ?: 0L)
    }
}
