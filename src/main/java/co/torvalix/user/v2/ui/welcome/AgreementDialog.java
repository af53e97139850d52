/*
 * Shows a non-cancelable consent dialog whose body text holds two tappable bracketed titles, each
 * forwarding its tap to the AgreementAction given to the constructor. setupViews sizes and centres
 * the window, fills in the fixed labels, wires the cancel and agree buttons to that callback and
 * ties the agree button's enabled state to the checkbox. It then calls showAgreementText to build
 * the spanned body.
 */
package co.torvalix.user.v2.ui.welcome;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import co.torvalix.lib.common.v2.assist.AppEventUtils;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;
import co.torvalix.user.v2.databinding.M11DialogAgreementZhBinding;

public final class AgreementDialog extends BaseBindingDialog {

    public interface AgreementAction{
        void onCancel();
        void onAgree();
        void onUserAgreementClick();
        void onPrivacyClick();
    }
    public final void showAgreementText(){
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                callback.onUserAgreementClick();
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                callback.onPrivacyClick();
            }
        };
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我们将通过");

        builder.append("《用户协议》");
        // Each bracketed title is six characters long, so the range from length()-6 to length()
        // covers exactly the title just appended. If a title's text changes, the 6 must change
        // too, or the click and colour spans will cover the wrong characters.
        builder.setSpan(userAgreementSpan, builder.length()-6, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#591B85")), builder.length()-6, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("和");

        builder.append("《隐私政策》");
        builder.setSpan(privacySpan, builder.length()-6, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#591B85")), builder.length()-6, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This text is appended after both spans are set, so their ranges stay valid.
        // Exclusive-exclusive spans do not grow to cover trailing text.
        builder.append("，帮助您了解我们为您提供的服务、我们如何处理个人信息以及您享有的权利。"
                + "我们会严格按照相关法律法规要求采取各种安全措施来保护您的个人信息。\n"
                + "点击“同意”按钮，表示您已知情并同意以上协议和以下约定。\n\n"
                + "1.为了保障软件的安全运行和账户安全，我们会申请收集您的设备信息、IP地址，MAC地址。\n"
                + "2.为了上传或拍摄视频，需要使用您的存储、相机、麦克风权限。\n"
                + "3.为了在您的个人主页显示位置信息，我们可能会申请位置权限。\n"
                + "4.为实现信息分享目的，(APP)(乐聊)收集(获取粘贴板信息)中的口令内容用于本地匹配。\n"
                + "5. 我们尊重您的选择权，您可以访问、修改、删除您的个人信息并管理您的授权，我们也为您提供注销、投诉渠道。");

        M11DialogAgreementZhBinding binding = (M11DialogAgreementZhBinding) getMBinding();

        binding.tvText.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans. The
        // transparent highlight colour stops a tapped title from showing a coloured press
        // background.
        binding.tvText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvText.setHighlightColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.transparent));
    }

    public final AgreementAction callback;

    public AgreementDialog(@NonNull Context context, @NonNull AgreementAction action) {
        super(context);
        this.callback = action;
    }

    @Override
    public M11DialogAgreementZhBinding getViewBinding() {
        return M11DialogAgreementZhBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void setupViews(@NonNull Context context) {
        // the second event argument is left to its default value
        AppEventUtils.INSTANCE.track("agreement");
        // The width is three quarters of the display width in pixels, e.g. 1080 px gives 1080 * 3
        // / 4 = 810, and the height wraps the content. Each step is guarded because getWindow()
        // may return null, and then nothing is changed.
        WindowManager.LayoutParams params = getWindow() == null ? null : getWindow().getAttributes();
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        if (params != null) {
            params.width = displayMetrics.widthPixels * 3 / 4;
        }
        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (params != null) {
            params.gravity = Gravity.CENTER;
        }
        if (getWindow() != null) {
            getWindow().setAttributes(params);
        }

        // Back presses and outside touches cannot dismiss the dialog, so the user has to pick
        // cancel or agree.
        setCancelable(false);
        M11DialogAgreementZhBinding binding = (M11DialogAgreementZhBinding) getMBinding();
        binding.tvTitle.setText("欢迎使用乐聊！");
        binding.tvCancel.setText("暂不使用");
        binding.tvCancel.setOnClickListener(v -> {
            callback.onCancel();
        });
        binding.tvAffirm.setText("同意");
        binding.tvAffirm.setOnClickListener(v -> {
            callback.onAgree();
        });
        // The agree button follows the checkbox: checked enables it at full opacity, unchecked
        // disables it at half alpha. Only changes trigger this, so the button's starting state
        // comes from the layout.
        binding.rbAgree.setOnCheckedChangeListener((v, c) -> {
            binding.tvAffirm.setEnabled(c);
            binding.tvAffirm.setAlpha(c ? 1F : 0.5f);
        });

        showAgreementText();
    }
}
