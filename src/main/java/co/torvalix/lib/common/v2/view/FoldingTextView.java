/*
 * Shows text folded to at most maxFoldLine lines, ending in an ellipsis and a clickable fold
 * label, or shows the full text followed by an unfold label. The text is measured with
 * StaticLayout at the view's inner width using the view's own line spacing. Folding is applied in
 * onDraw whenever layoutPending is set. ToggleSpan sets that flag and flips folded on a click, so
 * the next draw rebuilds the text. fullText keeps the source string, and the spans written back
 * through setText never overwrite it.
 */
package co.torvalix.lib.common.v2.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;


/**
 * 文本折叠展开控件
 */
@StabilityInferred(parameters = 0)
public final class FoldingTextView extends AppCompatTextView {

    public int maxFoldLine = 3;// 最大折叠行数
    public boolean openUnfoldAction = true;// 是否开启了折叠展开操作

    public float lineSpacingMultiplier = 1.0f;// 行距倍数
    public float lineSpacingAdd;// 行间距

    public String fullText = "";
    public String ellipsisText = "...";// 文字缩略符..
    public String foldText = "show all";// 折叠时显示的文字
    public String unfoldText = "hide";// 展开时显示的文字

    public boolean folded = true;// 是否需要折叠

    /**
     * Line count of the full, unfolded text from the last measurement, compared against
     * maxFoldLine.
     */
    public int foldedLineCount;

    public boolean layoutPending = true;// 布局待定
    /**
     * One span instance is reused for both labels and is moved each time the text is rebuilt.
     */
    public ClickableSpan toggleSpan = new ToggleSpan(this);

    public FoldingTextView(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FoldingTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (layoutPending) {
            // Done before super.onDraw because the width is only known once the view has been laid
            // out.
            applyFold();
        }
        super.onDraw(canvas);
        // Cleared afterwards so that later draws reuse the folded text until a toggle or new text
        // sets the flag again.
        layoutPending = false;
    }

    // 逐步截短文本，直到加上缩略符和折叠文字后不超过最大折叠行数
    public final String computeFoldedText(String text) {
        boolean firstPass = true;
        boolean canDecrement = true;
        while (canDecrement) {
            String candidate = text + ellipsisText + foldText;
            StaticLayout staticLayout = new StaticLayout(candidate, getPaint(), (getWidth() - getPaddingLeft()) - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingAdd, false);
            canDecrement = staticLayout.getLineCount() > maxFoldLine;
            if (canDecrement) {
                // getLineEnd gives the character offset where the last allowed line ends. Example:
                // a maxFoldLine of 3 and an offset of 90 become 79 on the first pass after the 3
                // plus 8 label characters are removed, and the substring then keeps 78.
                int endIndex = staticLayout.getLineEnd(maxFoldLine - 1);
                if (firstPass) {
                    firstPass = false;
                    endIndex -= (ellipsisText.length() + foldText.length());
                }
                // Later passes measure the longer candidate, so the offset can exceed the text and
                // is clamped to the text length. Each such pass then drops one character.
                if (text.length() < endIndex) {
                    endIndex = text.length();
                }
                // At an offset of 2 or less, cutting would leave almost nothing, so the loop stops
                // and the text may still run past maxFoldLine.
                if (endIndex > 2) {
                    text = text.substring(0, endIndex - 1);
                    Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                } else {
                    // The text cannot be shortened any further, so stop with what remains.
                    canDecrement = false;
                }
            }
        }
        return text + ellipsisText + foldText;
    }

    public final void applyFold() {
        // The full text is measured, not the current display text, so toggling always starts from
        // the source string.
        StaticLayout staticLayout = new StaticLayout(fullText, getPaint(), (getWidth() - getPaddingLeft()) - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingAdd, false);
        this.foldedLineCount = staticLayout.getLineCount();
        // Text that fits in maxFoldLine lines keeps whatever setText last showed, with no label.
        if (foldedLineCount > maxFoldLine) {
            String displayText;
            int length;
            if (folded) {
                length = foldText.length();
                displayText = computeFoldedText(fullText);
            } else {
                length = unfoldText.length();
                // The unfolded form has no ellipsis. Only the unfold label is appended and made
                // clickable.
                displayText = fullText + unfoldText;
            }
            SpannableString spannableString = new SpannableString(displayText);
            // The span covers only the trailing label. It is exclusive at both ends, so text
            // typed at either edge is not added to it.
            spannableString.setSpan(toggleSpan, spannableString.length() - length, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        }
        // Without LinkMovementMethod, touches would not reach the ClickableSpan.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Stored so that each StaticLayout measures lines with the same spacing the view draws
        // with.
        lineSpacingAdd = add;
        lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        // The source is captured only while fullText is empty. applyFold's own setText leaves it
        // unchanged, and new text replaces it only after clearText.
        if (TextUtils.isEmpty(fullText)) {
            layoutPending = true;
            fullText = text.toString();
        }
        super.setText(text, type);
    }

    /**
     * Must be called before setting different text, or the old source text keeps being folded.
     */
    public final void clearText() {
        fullText = "";
    }

    public FoldingTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setText4Ellipsis(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ellipsisText = text;
    }

    public final void setText4Fold(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        foldText = text;
    }

    public final void setText4Unfold(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        unfoldText = text;
    }

    /**
     * The accessors below let ToggleSpan read and change the fold state.
     */
    public static final boolean access$getFolded$p(FoldingTextView view) {
        return view.folded;
    }

    public static final boolean access$getOpenUnfoldAction$p(FoldingTextView view) {
        return view.openUnfoldAction;
    }

    public static final void access$setLayoutPending$p(FoldingTextView view, boolean layoutPending) {
        view.layoutPending = layoutPending;
    }

    public static final void access$setFolded$p(FoldingTextView view, boolean folded) {
        view.folded = folded;
    }

    public final void setOpenUnfoldAction(boolean openUnfoldAction) {
        this.openUnfoldAction = openUnfoldAction;
    }

    public final void setMaxFoldLine(int maxFoldLine) {
        this.maxFoldLine = maxFoldLine;
    }
}
