/*
 * Shows a full-width bottom dialog offering two options, each a label followed by a colored,
 * tappable phrase, plus a close button and a show-map button. Taps on the phrases and on show-map
 * go to the LocationCoverAction given at construction; close only dismisses. setupViews sets up
 * the window, listeners and spans, and showLocationState switches the subtitle and which of the
 * map group, location label and location text are visible for states 0, 1 and 2. getResString and
 * showLocationState both read through the binding, so they need it to exist.
 */
package co.torvalix.user.v2.ui.info;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;
import co.torvalix.user.v2.databinding.M11DialogLocationCoverSelectedBinding;


/**
 * 地点封面选择框
 */
public final class LocationCoverDialog extends BaseBindingDialog<M11DialogLocationCoverSelectedBinding> {
    /**
     * Receives every option tap; the constructor checks it, so it is never null afterwards.
     */
    public final LocationCoverAction action;

    public LocationCoverDialog(Context context, LocationCoverAction action) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
    }

    /** 地点封面动作监听器 */
    public interface LocationCoverAction {
        void onLocationSettingClick();

        void onCoverSettingClick();

        void onShowMapClick();
    }

    /** 关闭框 */
    public static final void onCloseClicked(final LocationCoverDialog dialog, final View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /** 显示地图 */
    public static final void onShowMapClicked(final LocationCoverDialog dialog, final View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.action.onShowMapClick();
    }

    /**
     * Resolves strings through the root view's context, so it works only once the binding exists;
     * the check throws if getString returned null.
     */
    public final String getResString(final int resId) {
        String s = getMBinding().getRoot().getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(s, "mBinding.root.context.getString(resId)");
        return s;
    }

    @Override
    public M11DialogLocationCoverSelectedBinding getViewBinding() {
        // Inflated with no parent view.
        M11DialogLocationCoverSelectedBinding binding = M11DialogLocationCoverSelectedBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        return binding;
    }

    @Override
    public void setupViews(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // lp stays null when the dialog has no window, and each step below checks it on its own.
        WindowManager.LayoutParams lp = null;

        Window window = getWindow();
        if (window != null) {
            lp = window.getAttributes();
        }
        if (lp != null) {
            // MATCH_PARENT width and WRAP_CONTENT height. Together with BOTTOM gravity, the dialog
            // is a full-width sheet sized to its content.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (lp != null) {
            lp.gravity = Gravity.BOTTOM;
        }
        // Changes to the returned attributes take effect only once they are written back with
        // setAttributes.
        window = getWindow();
        if (window != null) {
            window.setAttributes(lp);
        }
        // Allows the back key to cancel the dialog.
        setCancelable(true);

        getMBinding().ivClose.setOnClickListener(v -> {
            onCloseClicked(this, v);
        });

        getMBinding().tvShowMap.setOnClickListener(v -> {
            onShowMapClicked(this, v);
        });

        // Reports the location option to the action; the dialog itself stays open.
        ClickableSpan locationClickSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                action.onLocationSettingClick();
            }
        };

        SpannableStringBuilder locationSpanText = new SpannableStringBuilder();
        locationSpanText.append(getResString(R.string.pop_mypage_cover_label_opt1));
        String btnLabel = getResString(R.string.pop_mypage_cover_btn_opt1);
        locationSpanText.append(btnLabel);
        // The span covers only the appended button text: start is total length minus button
        // length. Example: a 10-character label and a 4-character button give length 14, so the
        // span runs from 10 to 14. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge
        // out of the span.
        locationSpanText.setSpan(locationClickSpan, locationSpanText.length() - btnLabel.length(), locationSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors exactly the same range as the click span, so the colored text is the tappable
        // text.
        locationSpanText.setSpan(new ForegroundColorSpan(Color.parseColor("#591B85")), locationSpanText.length() - btnLabel.length(), locationSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvLocationLabel = getMBinding().tvLocationLabel;
        tvLocationLabel.setText(locationSpanText);
        // Without LinkMovementMethod the ClickableSpan is drawn but its onClick never receives
        // taps.
        tvLocationLabel.setMovementMethod(LinkMovementMethod.getInstance());
        tvLocationLabel.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent)); // prevent TextView change background when highlight

        // Reports the cover option to the action; as with the location span, the dialog stays
        // open.
        ClickableSpan coverClickSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                action.onCoverSettingClick();
            }
        };

        SpannableStringBuilder coverSpanText = new SpannableStringBuilder();
        coverSpanText.append(getResString(R.string.pop_mypage_cover_label_opt2));
        String btnCoverLabel = getResString(R.string.pop_mypage_cover_btn_opt2);
        coverSpanText.append(btnCoverLabel);
        // Same range arithmetic as the location option, measured from the end of the cover text.
        coverSpanText.setSpan(coverClickSpan, coverSpanText.length() - btnCoverLabel.length(), coverSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        coverSpanText.setSpan(new ForegroundColorSpan(Color.parseColor("#591B85")), coverSpanText.length() - btnCoverLabel.length(), coverSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvCoverLabel = getMBinding().tvCoverLabel;
        tvCoverLabel.setText(coverSpanText);
        tvCoverLabel.setMovementMethod(LinkMovementMethod.getInstance());
        tvCoverLabel.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent)); // prevent TextView change background when highlight
    }

    /** 显示位置设置状态 */
    public final void showLocationState(final int state, final String location) {
        Intrinsics.checkNotNullParameter(location, "location");

        // States: 0 shows the default subtitle with only the location label; 1 shows the update
        // subtitle with the label and the location text; 2 shows the recommend subtitle with only
        // the map group. Any other value changes nothing and leaves the previous state on screen.
        // location is used only in state 1 but must be non-null in every state because of the
        // check above.
        switch (state) {
            case 0: {
                M11DialogLocationCoverSelectedBinding binding = getMBinding();
                binding.tvSubtitle.setText(getResString(R.string.pop_mypage_cover_disc_location_default));

                Group groupShowMap = binding.groupShowMap;
                Intrinsics.checkNotNullExpressionValue(groupShowMap, "groupShowMap");
                ActionExtendKt.setVisibleOrGone(groupShowMap, false);

                TorvalixTextView tvLocationLabel = binding.tvLocationLabel;
                Intrinsics.checkNotNullExpressionValue(tvLocationLabel, "tvLocationLabel");
                ActionExtendKt.setVisibleOrGone(tvLocationLabel, true);

                TorvalixTextView tvLocation = binding.tvLocation;
                Intrinsics.checkNotNullExpressionValue(tvLocation, "tvLocation");
                ActionExtendKt.setVisibleOrGone(tvLocation, false);
                break;
            }

            case 1: {
                M11DialogLocationCoverSelectedBinding binding = getMBinding();
                binding.tvSubtitle.setText(getResString(R.string.pop_mypage_cover_disc_location_update));

                Group groupShowMap = binding.groupShowMap;
                Intrinsics.checkNotNullExpressionValue(groupShowMap, "groupShowMap");
                ActionExtendKt.setVisibleOrGone(groupShowMap, false);

                TorvalixTextView tvLocationLabel = binding.tvLocationLabel;
                Intrinsics.checkNotNullExpressionValue(tvLocationLabel, "tvLocationLabel");
                ActionExtendKt.setVisibleOrGone(tvLocationLabel, true);

                TorvalixTextView tvLocation = binding.tvLocation;
                Intrinsics.checkNotNullExpressionValue(tvLocation, "tvLocation");
                ActionExtendKt.setVisibleOrGone(tvLocation, true);

                // Only state 1 writes the text; in states 0 and 2 any earlier text remains in the
                // hidden view.
                binding.tvLocation.setText(location);
                break;
            }
            case 2: {
                M11DialogLocationCoverSelectedBinding binding = getMBinding();
                binding.tvSubtitle.setText(getResString(R.string.pop_mypage_cover_disc_location_recommand));

                Group groupShowMap = binding.groupShowMap;
                Intrinsics.checkNotNullExpressionValue(groupShowMap, "groupShowMap");
                ActionExtendKt.setVisibleOrGone(groupShowMap, true);

                TorvalixTextView tvLocationLabel = binding.tvLocationLabel;
                Intrinsics.checkNotNullExpressionValue(tvLocationLabel, "tvLocationLabel");
                ActionExtendKt.setVisibleOrGone(tvLocationLabel, false);

                TorvalixTextView tvLocation = binding.tvLocation;
                Intrinsics.checkNotNullExpressionValue(tvLocation, "tvLocation");
                ActionExtendKt.setVisibleOrGone(tvLocation, false);
                break;
            }
        }
    }
}
