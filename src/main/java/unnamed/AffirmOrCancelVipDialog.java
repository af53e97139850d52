/*
 * A centered confirmation dialog that cannot be cancelled and is built from a view binding. Its
 * confirm button stays disabled until a renewal check box is ticked. The chained setters fill in
 * texts, an icon and a callback, and setupViews sizes the window and wires every click. Confirm
 * and cancel each report to the callback, when one is set, and then dismiss. A renewal link opens
 * the subscriptions page through the web navigator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.databinding.L10DialogAffirmOrCancelVipOpenBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;

public final class AffirmOrCancelVipDialog extends BaseBindingDialog<L10DialogAffirmOrCancelVipOpenBinding> {

    /**
     * Optional. When it is null, confirm and cancel only dismiss the dialog.
     */
    public ConfirmCallback listener;

    public AffirmOrCancelVipDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public L10DialogAffirmOrCancelVipOpenBinding getViewBinding() {
        L10DialogAffirmOrCancelVipOpenBinding inflate = L10DialogAffirmOrCancelVipOpenBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }

    /**
     * Uses the navigator's Kotlin default-argument entry point, in which the int is the mask of
     * omitted parameters. The null third argument is therefore replaced by its default.
     */
    public static final void onRenewalClick(Context context, View view) {
        Intrinsics.checkNotNullParameter(context, "$context");
        AppWebNavigator.openUrlOrDefault$default(AppWebNavigator.INSTANCE, context, AppUrls.INSTANCE.getSubscriptionsUrl(), null, 4, null);
    }

    /**
     * Copies the check box state onto the confirm button. Ticked enables it and paints it
     * color_main. Unticked disables it and paints it color_main_30, which is the same state
     * setupViews starts with.
     */
    public static final void onRenewalCheckedChanged(AffirmOrCancelVipDialog affirmOrCancelVipDialog,Context context, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(affirmOrCancelVipDialog, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        affirmOrCancelVipDialog.getMBinding().tvAffirm.setEnabled(isChecked);
        if (isChecked) {
            affirmOrCancelVipDialog.getMBinding().tvAffirm.setSolid(context.getColor(R.color.color_main));
        } else {
            affirmOrCancelVipDialog.getMBinding().tvAffirm.setSolid(context.getColor(R.color.color_main_30));
        }
    }

    /**
     * The callback runs before dismiss, so it fires while the dialog is still showing. With no
     * listener the dialog simply closes.
     */
    public static final void onAffirmClick(AffirmOrCancelVipDialog affirmOrCancelVipDialog, View view) {
        Intrinsics.checkNotNullParameter(affirmOrCancelVipDialog, "this$0");
        ConfirmCallback confirmCallback = affirmOrCancelVipDialog.listener;
        if (confirmCallback != null) {
            confirmCallback.onAffirm();
        }
        affirmOrCancelVipDialog.dismiss();
    }

    /**
     * Same order as onAffirmClick, but this handler reports onCancel instead.
     */
    public static final void onCancelClick(AffirmOrCancelVipDialog affirmOrCancelVipDialog, View view) {
        Intrinsics.checkNotNullParameter(affirmOrCancelVipDialog, "this$0");
        ConfirmCallback confirmCallback = affirmOrCancelVipDialog.listener;
        if (confirmCallback != null) {
            confirmCallback.onCancel();
        }
        affirmOrCancelVipDialog.dismiss();
    }

    /**
     * Each setter returns the dialog so calls can be chained, for example
     * setTipTitle(t).setTipDesc(d).setListener(cb).
     */
    public final AffirmOrCancelVipDialog setAffirmText(String affirm) {
        Intrinsics.checkNotNullParameter(affirm, "affirm");
        getMBinding().tvAffirm.setText(affirm);
        return this;
    }

    public final AffirmOrCancelVipDialog setCancelText(String cancel) {
        Intrinsics.checkNotNullParameter(cancel, "cancel");
        getMBinding().tvCancel.setText(cancel);
        return this;
    }

    public final AffirmOrCancelVipDialog setTipDesc(String desc) {
        Intrinsics.checkNotNullParameter(desc, "connect");
        getMBinding().tvTipDesc.setText(desc);
        // Empty text hides the view entirely rather than leaving a blank row.
        // Non-empty text shows it.
        getMBinding().tvTipDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Follows the same rule as setTipDesc: an empty title hides the view instead of leaving a
     * blank row.
     */
    public final AffirmOrCancelVipDialog setTipTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        getMBinding().tvTipTitle.setText(title);
        getMBinding().tvTipTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * i is a drawable resource id and is passed straight to setImageResource.
     */
    public final AffirmOrCancelVipDialog setTipIcon(int i) {
        getMBinding().ivTipIcon.setImageResource(i);
        return this;
    }

    /**
     * Passing null clears the callback, after which both buttons only dismiss.
     */
    public final AffirmOrCancelVipDialog setListener(ConfirmCallback confirmCallback) {
        this.listener = confirmCallback;
        return this;
    }

    @Override
    public void setupViews(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Window window = getWindow();
        // If there is no window, every layout change below is skipped.
        WindowManager.LayoutParams layoutParams = window == null ? null : window.getAttributes();
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        if (layoutParams != null) {
            // The width is three quarters of the screen width, using integer division. For
            // example, 1081 px gives 3243 / 4 = 810.
            layoutParams.width = (displayMetrics.widthPixels * 3) / 4;
        }
        if (layoutParams != null) {
            // The height follows the content.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.CENTER;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // The attributes are written back so that the changed width, height and gravity take
            // effect.
            window2.setAttributes(layoutParams);
        }
        // Back presses and outside touches cannot close the dialog, so only the confirm and cancel
        // buttons end it.
        setCancelable(false);
        // This reference is captured so the anonymous listeners can hand the dialog to the static
        // handlers.
        final AffirmOrCancelVipDialog affirmOrCancelVipDialog = this;
        getMBinding().tvDaocvoRenewal.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AffirmOrCancelVipDialog.onRenewalClick(context, view);
            }
        });
        // Sets the starting state of unticked, disabled and faded color. setChecked(false) runs
        // before the check listener is attached, so it does not trigger onRenewalCheckedChanged.
        getMBinding().tvAffirm.setEnabled(false);
        getMBinding().rbDaocvoRenewal.setChecked(false);
        getMBinding().tvAffirm.setSolid(context.getColor(R.color.color_main_30));
        getMBinding().rbDaocvoRenewal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AffirmOrCancelVipDialog.onRenewalCheckedChanged(affirmOrCancelVipDialog, context, compoundButton, isChecked);
            }
        });
        getMBinding().tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AffirmOrCancelVipDialog.onAffirmClick(affirmOrCancelVipDialog, view);
            }
        });
        getMBinding().tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AffirmOrCancelVipDialog.onCancelClick(affirmOrCancelVipDialog, view);
            }
        });
    }
}
