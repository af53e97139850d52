/*
 * A clickable span that FoldingTextView puts over its trailing fold or unfold label. A click flips
 * the fold state and marks the layout pending, and the next draw rebuilds the text.
 */
package co.torvalix.lib.common.v2.view;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import co.torvalix.lib.common.v2.R;


public final class ToggleSpan extends ClickableSpan {
    // 绑定文字视图
    public final FoldingTextView textView;

    public ToggleSpan(FoldingTextView foldingTextView) {
        this.textView = foldingTextView;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // With the toggle action turned off, clicks do nothing.
        if (FoldingTextView.access$getOpenUnfoldAction$p(this.textView)) {
            FoldingTextView foldingTextView = this.textView;
            FoldingTextView.access$setFolded$p(foldingTextView, !FoldingTextView.access$getFolded$p(foldingTextView));
            FoldingTextView.access$setLayoutPending$p(this.textView, true);
            // invalidate leads to onDraw, where the pending flag makes the view fold again.
            this.textView.invalidate();
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The base method is not called, so no default link colour or underline is applied. Colour
        // is added only when toggling is on.
        if (FoldingTextView.access$getOpenUnfoldAction$p(this.textView)) {
            textPaint.setColor(ContextCompat.getColor(this.textView.getContext(), R.color.L10Color02));
        }
    }
}
