/*
 * Holds one translation row showing its text, time, up and down vote counts and the translator's
 * avatar and name. bind stores the action listener and copies the translation hash, the user's
 * vote and the translator hash into fields. A single click listener on seven views reads those
 * fields to send an up vote, send a down vote or open the translator page. The fields change only
 * in bind, so a click reflects the vote state from the last bind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.DialogSentenceTransCreatorData;
import co.torvalix.lib.common.v2.bean.dialog.TransNetData;
import co.torvalix.lib.common.v2.databinding.M12ItemTranslationCommentTitleBinding;
import co.torvalix.lib.common.v2.util.StringUtils;

public final class TranslationTitleHolder extends RecyclerView.ViewHolder {
    /**
     * Translator user hash used by the avatar click.
     */
    public String hash;
    public String translatorHash;
    /**
     * In bind, 1 selects the up views and -1 selects the down views; any other value selects
     * neither.
     */
    public int myVote;
    public TransTitleAction actionListener;
    public final M12ItemTranslationCommentTitleBinding binding;
    public final View.OnClickListener clickListener;

    public TranslationTitleHolder(M12ItemTranslationCommentTitleBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Defaults before the first bind are an empty hash, an empty translator hash and a vote of
        // -1.
        this.hash = "";
        this.myVote = -1;
        this.translatorHash = "";
        // One shared listener serves all seven views, and onViewClicked tells them apart by view
        // id.
        this.clickListener = (v) -> {
            onViewClicked(TranslationTitleHolder.this, v);
        };
        binding.ivStatusUpBack.setOnClickListener(clickListener);
        binding.ivStatusUp.setOnClickListener(clickListener);
        binding.tvStatusUp.setOnClickListener(clickListener);
        binding.ivStatusDownBack.setOnClickListener(clickListener);
        binding.ivStatusDown.setOnClickListener(clickListener);
        binding.tvStatusDown.setOnClickListener(clickListener);
        binding.ivUserAvatar.setOnClickListener(clickListener);
    }

    /**
     * Up-vote views call updateTransLike(hash, true) only when myVote is not 1, so repeating the current
     * vote is ignored. Down-vote views likewise need myVote other than -1. Any other value, such
     * as 0, lets both through. Nothing happens before bind, because actionListener is still null.
     */
    public static final void onViewClicked(TranslationTitleHolder this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // A null view gives a null id, which matches no branch, so the click is dropped.
        Integer vId;
        if (v != null) {
            vId = Integer.valueOf(v.getId());
        } else {
            vId = null;
        }

        // Each vote side has three views (back image, icon and count text), and a tap on any of
        // them counts.
        boolean isUp = ((vId != null && vId.intValue() == R.id.iv_status_up_back)
                || (vId != null && vId.intValue() == R.id.iv_status_up));
        if (!isUp) {
            isUp = (vId != null && vId.intValue() == R.id.tv_status_up);
        }

        if (isUp) {
            if (this$0.myVote != 1) {
                TransTitleAction action = this$0.actionListener;
                if (action != null) {
                    action.updateTransLike(this$0.hash, true);
                    return;
                }
            }
            return;
        }

        boolean isDown = ((vId != null && vId.intValue() == R.id.iv_status_down_back)
                || (vId != null && vId.intValue() == R.id.iv_status_down));
        if (!isDown) {
            isDown = (vId != null && vId.intValue() == R.id.tv_status_down);
        }
        if (isDown) {
            if (this$0.myVote != -1) {
                TransTitleAction action = this$0.actionListener;
                if (action != null) {
                    action.updateTransLike(this$0.hash, false);
                    return;
                }
            }
            return;
        }

        // openUserPage fires only with a non-empty translatorHash. bind leaves it empty for a local
        // machine translation or a translator without a hash.
        if (vId != null && vId.intValue() == R.id.iv_user_avatar) {
            if (!TextUtils.isEmpty(this$0.translatorHash)) {
                TransTitleAction listener = this$0.actionListener;
                if (listener != null) {
                    listener.openUserPage(this$0.translatorHash);
                    return;
                }
            }
        }
    }

    public final void bind(TransNetData item, TransTitleAction action) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(action, "action");

        this.actionListener = action;
        this.hash = item.getHash();
        // Only bind refreshes myVote. After updateTransLike the holder keeps the old value until
        // it is bound again, so a second tap on the same side before then is passed on again.
        this.myVote = item.getMyVote();
        M12ItemTranslationCommentTitleBinding binding = this.binding;
        binding.tvTransText.setText(item.getText());

        // The item timestamp is multiplied by 1000 before it is formatted with the MM-dd HH:mm
        // pattern.
        binding.tvTransDate.setText(StringUtils.INSTANCE.formatTimestamp(item.getTimestamp() * 1000, "MM-dd HH:mm"));

        int myVote = this.myVote;
        // With myVote 1 the three up views are selected, with -1 the three down views, and with 0
        // none of them.
        binding.ivStatusUpBack.setSelected(myVote == 1);
        binding.ivStatusUp.setSelected(myVote == 1);
        binding.tvStatusUp.setSelected(myVote == 1);
        // Both counts are shown through formatCount, not as raw numbers.
        binding.tvStatusUp.setText(StringUtils.INSTANCE.formatCount(item.getUps()));

        binding.ivStatusDownBack.setSelected(myVote == -1);
        binding.ivStatusDown.setSelected(myVote == -1);
        binding.tvStatusDown.setSelected(myVote == -1);
        binding.tvStatusDown.setText(StringUtils.INSTANCE.formatCount(item.getDowns()));

        boolean isLocal = false;
        DialogSentenceTransCreatorData localTranslator = item.getTranslator();
        if (localTranslator != null) {
            isLocal = localTranslator.localMachineStatus();
        }
        String tempTranslatorHash = "";
        if (!isLocal) {
            // The same translator object is read again here as a SimpleUserNetResponse, so the
            // translator type is also a user response.
            SimpleUserNetResponse user = item.getTranslator();
            if (user != null) {
                String hash = user.getHash();
                if (hash != null) {
                    tempTranslatorHash = hash;
                }
            }
        }
        this.translatorHash = tempTranslatorHash;

        // The translator, possibly null, is passed to UserInfoSpans with the avatar and name
        // views; this call runs whatever translatorHash is.
        UserInfoSpans.INSTANCE.bindUserInfo(item.getTranslator(), binding.ivUserAvatar, binding.tvUserName, null, false, null, false, true, null);

    }
}
