/*
 * Shows one translation row and turns taps on it into calls on a TranslationActionListener. bind
 * copies the item's hash, the user's vote and the translator's hash into fields, and updates texts
 * and selection states. The single click handler, set on nine views in the constructor, reads
 * those fields later. Taps do nothing until bind has supplied a listener, and a vote tap is sent
 * only when it changes the current vote.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.DialogSentenceTransCreatorData;
import co.torvalix.lib.common.v2.bean.dialog.TransNetData;
import co.torvalix.lib.common.v2.databinding.M12ItemTranslationBinding;
import co.torvalix.lib.common.v2.util.StringUtils;

public final class TranslationViewHolder extends RecyclerView.ViewHolder {
   public final M12ItemTranslationBinding binding;
   /**
    * One handler shared by all clickable views; it branches on the tapped view's id.
    */
   public final View.OnClickListener clickListener;
   /**
    * Hash of the bound translation, sent with every action; empty before the first bind.
    */
   public String hash;
   public TranslationActionListener listener;
   /**
    * 1 marks an up vote and -1 a down vote. The up and down views are selected from it, and any
    * other value selects neither.
    */
   public int vote;
   /**
    * Translator's hash for the avatar tap. It is left empty for machine or missing translators,
    * which disables that tap.
    */
   public String userHash;

   public TranslationViewHolder(M12ItemTranslationBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
      this.hash = "";
      // Starts at -1, the down-vote value, until bind reads the item's vote.
      this.vote = -1;
      this.userHash = "";
      this.clickListener = view -> clickListener$lambda$9(this, view);
      binding.ivStatusUpBack.setOnClickListener(this.clickListener);
      binding.ivStatusUp.setOnClickListener(this.clickListener);
      binding.tvStatusUp.setOnClickListener(this.clickListener);
      binding.ivStatusDownBack.setOnClickListener(this.clickListener);
      binding.ivStatusDown.setOnClickListener(this.clickListener);
      binding.tvStatusDown.setOnClickListener(this.clickListener);
      binding.tvTransComment.setOnClickListener(this.clickListener);
      binding.ivTransComment.setOnClickListener(this.clickListener);
      binding.ivUserAvatar.setOnClickListener(this.clickListener);
   }

   public final void bind(TransNetData item, TranslationActionListener action) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(action, "action");
      // The listener is replaced on every bind, since holders are reused across items.
      this.listener = action;
      this.hash = item.getHash();
      this.vote = item.getMyVote();
      M12ItemTranslationBinding itemBinding = this.binding;
      itemBinding.tvTransText.setText(item.getText());
      TextView tvTransDate = itemBinding.tvTransDate;
      StringUtils stringUtils = StringUtils.INSTANCE;
      // The timestamp is scaled by 1000 before formatting as month-day hour:minute.
      tvTransDate.setText(stringUtils.formatTimestamp(item.getTimestamp() * 1000, "MM-dd HH:mm"));
      itemBinding.tvTransComment.setText(stringUtils.formatCount(item.getComments()));
      ImageView ivTopIcon = itemBinding.ivTopIcon;
      Intrinsics.checkNotNullExpressionValue(ivTopIcon, "ivTopIcon");
      // The top icon shows only when the row sits at layout position 1, the second row.
      ActionExtendKt.setVisible(ivTopIcon, this.getLayoutPosition() == 1);
      itemBinding.ivStatusUpBack.setSelected(this.vote == 1);
      itemBinding.ivStatusUp.setSelected(this.vote == 1);
      itemBinding.tvStatusUp.setSelected(this.vote == 1);
      itemBinding.tvStatusUp.setText(stringUtils.formatCount(item.getUps()));
      itemBinding.ivStatusDownBack.setSelected(this.vote == -1);
      itemBinding.ivStatusDown.setSelected(this.vote == -1);
      itemBinding.tvStatusDown.setSelected(this.vote == -1);
      itemBinding.tvStatusDown.setText(stringUtils.formatCount(item.getDowns()));
      DialogSentenceTransCreatorData translator = item.getTranslator();
      boolean isMachine;
      if (translator != null) {
         isMachine = translator.localMachineStatus();
      } else {
         isMachine = false;
      }

      // Stays empty when the translator is null, machine-made or has a null hash, so a recycled
      // holder does not keep a previous user's hash.
      String newUserHash = "";
      if (!isMachine) {
         SimpleUserNetResponse translatorUser = item.getTranslator();
         if (translatorUser != null) {
            String translatorHash = translatorUser.getHash();
            if (translatorHash != null) {
               newUserHash = translatorHash;
            }
         }
      }

      this.userHash = newUserHash;
      // Avatar and name are bound even for machine translators; only the tap target is withheld.
      UserInfoSpans.INSTANCE.bindUserInfo(item.getTranslator(), itemBinding.ivUserAvatar, itemBinding.tvUserName, null, false, null, false, true, null);
   }

   /**
    * Checks ids in this order: up views, down views, comment views, then the avatar. A null view
    * or an unmatched id falls through every branch and does nothing.
    */
   public static final void clickListener$lambda$9(TranslationViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }
      int iv_status_up_back = R.id.iv_status_up_back;
      int isComment = 0;
      int isUpIcon;
      if (viewId == null || viewId.intValue() != iv_status_up_back) {
         int iv_status_up = R.id.iv_status_up;
         if (viewId == null || viewId.intValue() != iv_status_up) {
            isUpIcon = 0;
         } else {
            isUpIcon = 1;
         }
      } else {
         isUpIcon = 1;
      }
      int isUp;
      if (isUpIcon == 0) {
         int tv_status_up = R.id.tv_status_up;
         if (viewId == null || viewId.intValue() != tv_status_up) {
            isUp = 0;
         } else {
            isUp = 1;
         }
      } else {
         isUp = 1;
      }
      if (isUp != 0) {
         // An up tap is sent only when the vote is not already 1. For example, with vote -1 it
         // calls setTransFavorite(hash, true), and with vote 1 nothing happens.
         if (holder.vote != 1) {
            TranslationActionListener listener = holder.listener;
            if (listener != null) {
               listener.setTransFavorite(holder.hash, true);
            }
         }
      } else {
         int iv_status_down_back = R.id.iv_status_down_back;
         int isDownIcon;
         if (viewId == null || viewId.intValue() != iv_status_down_back) {
            int iv_status_down = R.id.iv_status_down;
            if (viewId == null || viewId.intValue() != iv_status_down) {
               isDownIcon = 0;
            } else {
               isDownIcon = 1;
            }
         } else {
            isDownIcon = 1;
         }
         int isDown;
         if (isDownIcon == 0) {
            int tv_status_down = R.id.tv_status_down;
            if (viewId == null || viewId.intValue() != tv_status_down) {
               isDown = 0;
            } else {
               isDown = 1;
            }
         } else {
            isDown = 1;
         }
         if (isDown != 0) {
            // Mirrors the up case: false is sent only when the vote is not already -1.
            if (holder.vote != -1) {
               TranslationActionListener listener = holder.listener;
               if (listener != null) {
                  listener.setTransFavorite(holder.hash, false);
               }
            }
         } else {
            int tv_trans_comment = R.id.tv_trans_comment;
            if (viewId == null || viewId.intValue() != tv_trans_comment) {
               int iv_trans_comment = R.id.iv_trans_comment;
               if (viewId != null && viewId.intValue() == iv_trans_comment) {
                  isComment = 1;
               }
            } else {
               isComment = 1;
            }
            // Either comment view opens the translation by its hash.
            if (isComment != 0) {
               TranslationActionListener listener = holder.listener;
               if (listener != null) {
                  listener.onTransItemSelected(holder.hash);
               }
            } else {
               int iv_user_avatar = R.id.iv_user_avatar;
               // An empty userHash (machine or unknown translator) makes avatar taps do nothing.
               if (viewId != null && viewId.intValue() == iv_user_avatar && !TextUtils.isEmpty(holder.userHash)) {
                  TranslationActionListener listener = holder.listener;
                  if (listener != null) {
                     listener.openUserPage(holder.userHash);
                  }
               }
            }
         }
      }
   }
}
