/*
 * Binds the header row of a dialog detail list, which shows the creator's intro text, its
 * translation and the creator's user info. When the intro text is empty, the whole intro group is
 * hidden and nothing else is bound. Taps and long presses are forwarded to the optional
 * DialogActionListener.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import co.torvalix.lib.common.v2.bean.dialog.DialogCommentTitleData
import co.torvalix.lib.common.v2.databinding.M12ItemDialogCommentTitleBinding
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import unnamed.BaseBindingAdapter
import unnamed.DialogActionListener
import unnamed.UserInfoSpans

class DialogCommentTitleItemDelegate(private val listener: DialogActionListener?) :
  BaseBindingAdapter<DialogCommentTitleData, M12ItemDialogCommentTitleBinding>() {


  override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): M12ItemDialogCommentTitleBinding {
    return M12ItemDialogCommentTitleBinding.inflate(inflater, group, false)
  }


  override fun onBindViewHolder(holder: BaseBindingAdapter.BannerViewHolder<M12ItemDialogCommentTitleBinding>, item: DialogCommentTitleData) {
    val binding = holder.binding

    val hasIntro = !TextUtils.isEmpty(item.introText)

    // The translation text and edit button are reset to gone on every bind, so a recycled row does
    // not keep the previous item's visibility.
    binding.tvTextTrans.isGone = true
    binding.tvEdit.isGone = true
    binding.groupIntro.isGone = !hasIntro


    if (hasIntro) {
      UserInfoSpans.bindUserInfo(
        item.creatorUser,
        binding.ivUserAvatar,
        null, null, true,
        binding.igUserInfo, true, true
      )
      binding.tvText.text = item.introText

      binding.tvTextTrans.text = item.introTransText
      binding.tvTextTrans.isGone = TextUtils.isEmpty(item.introTransText)
      // The progress bar stays visible while localTransWaitFlag is true.
      binding.pbTrans.isGone = !item.localTransWaitFlag
      binding.tvEdit.setVisibleOrInvisible(item.selfCreatorFlag)

      // Listeners are set again on each bind, so their lambdas capture the item being shown now
      // rather than an earlier one.
      binding.tvTrans.setOnClickListener {
        listener?.refreshDialog()
      }

      binding.tvEdit.setOnClickListener {
        listener?.showIntroDialog(item.introText)
      }

      // Each long press opens the copy menu anchored on viewCommentBack and returns false, so the
      // event is not consumed.
      val longClickBlock: (View) -> Boolean = {
        listener?.showCopyMenu(binding.viewCommentBack)
        false
      }

      binding.tvText.setOnLongClickListener { longClickBlock.invoke(it) }
      binding.tvTrans.setOnLongClickListener { longClickBlock.invoke(it) }
      binding.viewCommentBack.setOnLongClickListener { longClickBlock.invoke(it) }
    }
  }


}
