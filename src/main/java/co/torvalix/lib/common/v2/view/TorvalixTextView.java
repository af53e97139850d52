/*
 * Chooses a rounded font once, during construction, from the textStyle attribute and the initial
 * text. Arabic letters or combining marks select the Arabic font. Anything else selects the
 * regular or bold rounded font.
 */
package co.torvalix.lib.common.v2.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.res.ResourcesCompat;

import co.torvalix.lib.common.v2.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


@StabilityInferred(parameters = 0)
public class TorvalixTextView extends AppCompatTextView {
    public TorvalixTextView(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public TorvalixTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public TorvalixTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces the attributes with null and bit 4 replaces the style with 0. The
        // one-argument constructor passes 6.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final Typeface regularTypeface;
    public final Typeface arabicTypeface;

    public TorvalixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.textStyle });
        // Index 0 is the only attribute requested. An unset style reads as 0, which is normal.
        int textStyle = array.getInt(0, 0);
        int styleBold = 1;
        array.recycle();

        // Only plain bold, value 1, selects the bold font. Italic (2) and bold italic (3) fall
        // back to regular.
        if (textStyle == styleBold){
            regularTypeface = ResourcesCompat.getFont(context, R.font.sf_pro_rounded_bold);
        }else {
            regularTypeface = ResourcesCompat.getFont(context, R.font.sf_pro_rounded_regular);
        }
        if (textStyle == styleBold){
            arabicTypeface = ResourcesCompat.getFont(context, R.font.sf_arabic_rounded);
        }else {
            arabicTypeface = ResourcesCompat.getFont(context, R.font.sf_arabic_rounded);
        }
        // A single run of Arabic letters or marks anywhere in the text is enough.
        Pattern pattern = Pattern.compile("[\\p{InArabic}\\p{M}]+");
        // Only the text present at construction is checked. Text set later does not change the
        // font.
        Matcher matcher = pattern.matcher(getText().toString());
        if (matcher.find()) {
            setTypeface(arabicTypeface);
        } else {
            setTypeface(regularTypeface);
        }
    }
}
