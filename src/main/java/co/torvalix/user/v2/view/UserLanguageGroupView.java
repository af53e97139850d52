/*
 * Lays out language-level chips in a wrapping flex group, with items centred on the cross axis
 * over a transparent background. bindItem inflates one chip per item and shows the formatted
 * language and level. It marks native languages selected, shows a certificate icon only for
 * certified entries and passes taps to the base's action callback. When showActionButton is true,
 * an extra action chip is appended after the last item.
 */
package co.torvalix.user.v2.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData;
import co.torvalix.lib.common.v2.view.AutoLineLayout;
import co.torvalix.user.v2.databinding.M11ViewLanguageActionBinding;
import co.torvalix.user.v2.databinding.M11ViewLanguageInfoBinding;

import com.google.android.flexbox.AlignItems;

import unnamed.NullCheck;
import unnamed.UserInfoSpans;

@StabilityInferred(parameters = 0)
public final class UserLanguageGroupView extends AutoLineLayout<LocalLangLevelData> {
    /**
     * This flag is read inside bindItem, so it must be set before the items are bound to have any
     * effect.
     */
    public boolean showActionButton;

    public UserLanguageGroupView(Context context) {
        this(context, null);
    }

    public UserLanguageGroupView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public UserLanguageGroupView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        getMRootView().setBackgroundColor(Color.TRANSPARENT);
        getMRootView().setAlignItems(AlignItems.CENTER);
    }

    public final void addActionButton() {
        M11ViewLanguageActionBinding actionButton = M11ViewLanguageActionBinding.inflate(LayoutInflater.from(getContext()), this, false);
        actionButton.getRoot().setOnClickListener(v -> {
            getMActionCallback();
            NullCheck.checkNull(null);
        });

        getMRootView().addView(actionButton.getRoot());
    }

    @Override
    public void bindItem(int index, LocalLangLevelData data) {
        M11ViewLanguageInfoBinding languageInfo = M11ViewLanguageInfoBinding.inflate(LayoutInflater.from(getContext()), this, false);
        languageInfo.tvLangText.setText(UserInfoSpans.INSTANCE.formatLangLevel(getContext(), data));
        languageInfo.viewBack.setSelected(data.getNativeFlag());
        ActionExtendKt.setVisibleOrGone(languageInfo.ivNativeCert, data.getCertFlag());

        languageInfo.getRoot().setOnClickListener(v -> {
            ActionCallback actionCallback = getMActionCallback();
            if (actionCallback != null) {
                actionCallback.onItemClick(index, data);
            }
        });

        getMRootView().addView(languageInfo.getRoot());

        // Only the final item appends the action button, so the button lands after all the chips:
        // with three items it is added after index 2 is bound.
        if (this.showActionButton && index == getMDataList().size() - 1) {
            addActionButton();
        }
    }
}
