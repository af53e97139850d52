/*
 * Binds one topic dialog item for a list. It inflates the item binding, wires the click handlers
 * and fills the views from a TopicDialogInfoNetResponse. An item click sends the dialog hash to
 * the listener's setPlaceholder. A click on the avatar or on the user info view sends the user's
 * hash to appendText. A null listener turns all three clicks into no-ops.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.TopicDialogInfoNetResponse;
import co.torvalix.lib.common.v2.databinding.M12ItemTopicDialogLearnBinding;
import co.torvalix.lib.common.v2.util.PictureUtil;
import co.torvalix.lib.common.v2.util.StringUtils;

public final class TopicDialogLearnDelegate extends BaseBindingAdapter<TopicDialogInfoNetResponse, M12ItemTopicDialogLearnBinding> {
   public final TextInputControl listener;

   public TopicDialogLearnDelegate(TextInputControl listener) {
      this.listener = listener;
   }

   /**
    * The handlers are static and take the delegate as an argument, so each lambda passes this and
    * the listener is read at click time rather than at bind time.
    */
   public static void onAvatarClick(TopicDialogLearnDelegate viewModel, String userHash, View view) {
      TextInputControl callback = viewModel.listener;
      if (callback != null) {
         callback.appendText(userHash);
      }

   }

   public static void onItemClick(TopicDialogLearnDelegate viewModel, TopicDialogInfoNetResponse dialogInfo, View view) {
      TextInputControl callback = viewModel.listener;
      if (callback != null) {
         callback.setPlaceholder(dialogInfo.getHash());
      }

   }

   public static void onUserInfoClick(TopicDialogLearnDelegate viewModel, String userHash, View view) {
      TextInputControl callback = viewModel.listener;
      if (callback != null) {
         callback.appendText(userHash);
      }

   }

   @Override
   public M12ItemTopicDialogLearnBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      M12ItemTopicDialogLearnBinding binding = M12ItemTopicDialogLearnBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
      return binding;
   }

   public void bindItem(BaseBindingAdapter.BannerViewHolder viewHolder, TopicDialogInfoNetResponse dialogInfo) {
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      Intrinsics.checkNotNullParameter(dialogInfo, "item");
      M12ItemTopicDialogLearnBinding binding = (M12ItemTopicDialogLearnBinding)viewHolder.getBinding();
      binding.getRoot().setOnClickListener((v) -> {onItemClick(this, dialogInfo, v);});
      SimpleUserNetResponse user = dialogInfo.getUser();
      // The user hash is read once, at bind time; a missing user or hash becomes an empty string,
      // so the avatar and user info clicks always send a non-null value.
      String hash = null;
      if (user != null) {
         hash = user.getHash();
      }
      String userHash = hash != null ? hash : "";

      binding.ivUserAvatar.setOnClickListener((v) -> {onAvatarClick(this, userHash, v);});
      binding.igUserInfo.setOnClickListener((v) -> {onUserInfoClick(this, userHash, v);});
      // The thumbnail path is turned into a full URL and loaded with circle crop and a corner
      // radius of 6 dp, converted to pixels for this view's context.
      String thumbUrl = AppUrls.INSTANCE.getSharedFileUrl(dialogInfo.getImgThumb());
      PictureUtil pictureUtil = PictureUtil.INSTANCE;
      PictureUtil.UriOption option = pictureUtil.createOption(thumbUrl, 2);
      UiUtils uiUtils = UiUtils.INSTANCE;
      Context context = binding.getRoot().getContext();
      Intrinsics.checkNotNullExpressionValue(context, "root.context");
      option.setCircleRadius(uiUtils.dp2px(context, 6.0F));
      option.setCircleCrop(true);
      pictureUtil.loadPicture(binding.getRoot().getContext(), binding.ivMediaCover, option);
      ImageView icon = binding.ivAudioIcon;
      Intrinsics.checkNotNullExpressionValue(icon, "ivAudioIcon");
      // Media type 1 shows the audio icon and type 2 shows the video icon; any other value hides
      // both.
      ActionExtendKt.setVisibleOrGone(icon, dialogInfo.getMediaType() == 1);
      icon = binding.ivVideoIcon;
      Intrinsics.checkNotNullExpressionValue(icon, "ivVideoIcon");
      ActionExtendKt.setVisibleOrGone(icon, dialogInfo.getMediaType() == 2);
      binding.tvTextTitle.setText(dialogInfo.getTitle());
      binding.tvTextTrans.setText(dialogInfo.getTranslation());
      TextView likedNumber = binding.tvMihdpLikedNumber;
      StringUtils stringUtils = StringUtils.INSTANCE;
      // Like and read counts are shown through StringUtils.formatCount rather than as raw numbers.
      likedNumber.setText(stringUtils.formatCount(dialogInfo.getLikes()));
      binding.tvReadAfterNumber.setText(stringUtils.formatCount(dialogInfo.getReads()));
      // Passes the same user object the hash came from, which may be null, to fill the avatar and
      // user info views.
      UserInfoSpans.INSTANCE.bindUserInfo(dialogInfo.getUser(), binding.ivUserAvatar, null, null, true, binding.igUserInfo, true, true, null);
   }

   @Override
   public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemTopicDialogLearnBinding> holder, TopicDialogInfoNetResponse item) {
      // Every bind sets all listeners, texts, icons and the image again, so a recycled holder
      // shows only the current item.
      bindItem(holder, item);
   }
}
