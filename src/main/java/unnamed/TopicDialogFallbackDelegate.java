package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.TopicDialogInfoNetResponse;
import co.torvalix.lib.common.v2.databinding.M12ItemTopicDialogBinding;
import co.torvalix.lib.common.v2.util.PictureUtil;
import co.torvalix.lib.common.v2.util.StringUtils;

/**
 * A topic's dialog row when the page is not in learn mode (TopicDialogAdapter): cover, media icon,
 * title, author name, likes and reads. The row opens the dialog (setPlaceholder with its hash), the
 * name opens its author (appendText with the user hash); with no listener clicks do nothing.
 */
public final class TopicDialogFallbackDelegate extends BaseBindingAdapter<TopicDialogInfoNetResponse, M12ItemTopicDialogBinding> {
   public final TextInputControl listener;

   public TopicDialogFallbackDelegate(TextInputControl listener) {
      this.listener = listener;
   }

   @Override
   public M12ItemTopicDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return M12ItemTopicDialogBinding.inflate(inflater, container, false);
   }

   @Override
   public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemTopicDialogBinding> holder, TopicDialogInfoNetResponse item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      M12ItemTopicDialogBinding binding = holder.getBinding();
      binding.getRoot().setOnClickListener(v -> {
         if (listener != null) {
            listener.setPlaceholder(item.getHash());
         }
      });
      UserInfoNetResponse user = item.getUser();
      String userHash = user != null && user.getHash() != null ? user.getHash() : "";
      binding.tvUserName.setText(user != null ? user.getName() : "");
      binding.tvUserName.setOnClickListener(v -> {
         if (listener != null) {
            listener.appendText(userHash);
         }
      });
      PictureUtil.INSTANCE.loadPicture(binding.getRoot().getContext(), binding.ivMediaCover,
              PictureUtil.INSTANCE.createOption(AppUrls.INSTANCE.getSharedFileUrl(item.getImgThumb()), 2));
      // mediaType 1 is audio, 2 video; anything else shows neither icon.
      ActionExtendKt.setVisibleOrGone(binding.ivAudioIcon, item.getMediaType() == 1);
      ActionExtendKt.setVisibleOrGone(binding.ivVideoIcon, item.getMediaType() == 2);
      binding.tvTextTitle.setText(item.getTitle());
      binding.tvMitdLikedNumber.setText(StringUtils.INSTANCE.formatCount(item.getLikes()));
      binding.tvReadAfterNumber.setText(StringUtils.INSTANCE.formatCount(item.getReads()));
   }
}
