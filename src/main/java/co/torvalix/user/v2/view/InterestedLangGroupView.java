/*
 * Lays out interest-language chips in a wrapping flex row, centred along each line. bindItem
 * inflates one chip per item, shows the localized language name and the rank, and marks the chip
 * selected when its rank is positive. Taps pass the item's index and data to the action callback
 * held by the AutoLineLayout base, if one is set.
 */
package co.torvalix.user.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.bean.DataAss;
import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.bean.user.InterestedLangData;
import co.torvalix.lib.common.v2.view.AutoLineLayout;
import co.torvalix.user.v2.databinding.M11ViewInterestedLangBinding;

import com.google.android.flexbox.JustifyContent;

@StabilityInferred(parameters = 0)
public final class InterestedLangGroupView extends AutoLineLayout<InterestedLangData> {
    public InterestedLangGroupView(Context context) {
        this(context, null);
    }

    public InterestedLangGroupView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public InterestedLangGroupView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        getMRootView().setJustifyContent(JustifyContent.CENTER);
    }

    @Override
    public void bindItem(int index, InterestedLangData data) {
        // A rank above zero means selected: rank 0 leaves the chip unselected with its rank label
        // hidden, while rank 2 selects it and shows "2".
        boolean selected = data.getRank() > 0;
        M11ViewInterestedLangBinding binding = M11ViewInterestedLangBinding.inflate(LayoutInflater.from(getContext()), this, false);
        binding.tvLang.setText(DataAss.INSTANCE.getStringLangName(getContext(), data.getLang()));
        binding.tvLang.setSelected(selected);
        binding.tvRank.setText(String.valueOf(data.getRank()));

        ActionExtendKt.setVisibleOrInvisible(binding.tvRank, selected);

        // The callback is read at click time, so a callback set after binding still receives taps.
        binding.getRoot().setOnClickListener(v -> {
            ActionCallback actionCallback = getMActionCallback();
            if (actionCallback != null) {
                actionCallback.onItemClick(index, data);
            }
        });

        getMRootView().addView(binding.getRoot());
    }
}
