package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.bean.dialog.TopicDetailInfoNetResponse;
import co.torvalix.lib.common.v2.databinding.M12ItemTopicDetailBinding;
import co.torvalix.lib.common.v2.util.PictureUtil;

/**
 * The topic's head row in TopicDialogAdapter: background picture, emoji and title, and the join
 * button. Join asks the page to start a dialog in this topic (TextInputControl.clear); it shows only
 * when the page says it can (isEmpty() true; in learn mode the page answers false and ignores clear).
 */
public final class TopicDetailDelegate extends BaseBindingAdapter<TopicDetailInfoNetResponse, M12ItemTopicDetailBinding> {
   public final TextInputControl listener;

   public TopicDetailDelegate(TextInputControl listener) {
      this.listener = listener;
   }

   @Override
   public M12ItemTopicDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return M12ItemTopicDetailBinding.inflate(inflater, container, false);
   }

   @Override
   public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemTopicDetailBinding> holder, TopicDetailInfoNetResponse item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      M12ItemTopicDetailBinding binding = holder.getBinding();
      String emoji = item.getEmoji();
      binding.tvTitle.setText(TextUtils.isEmpty(emoji) ? item.getTitle() : emoji + " " + item.getTitle());
      String textColor = item.getTextColor();
      // Same colour rule as the issue head: "FF0000" and "#FF0000" both work; none keeps the theme colour.
      if (!TextUtils.isEmpty(textColor)) {
         if (!StringsKt.startsWith(textColor, "#", false)) {
            textColor = "#" + textColor;
         }
         binding.tvTitle.setTextColor(Color.parseColor(textColor));
      }
      String bkg = item.getBkg();
      if (TextUtils.isEmpty(bkg)) {
         binding.ivImg.setImageDrawable(null);
      } else {
         PictureUtil.INSTANCE.loadPicture(binding.getRoot().getContext(), binding.ivImg,
                 PictureUtil.INSTANCE.createOption(AppUrls.INSTANCE.getFileUrl(bkg), 2));
      }
      ActionExtendKt.setVisibleOrGone(binding.tvUserJoin, listener != null && listener.isEmpty());
      binding.tvUserJoin.setOnClickListener(v -> {
         if (listener != null) {
            listener.clear();
         }
      });
   }
}
