/*
 * Password-style input that draws its own cells instead of normal text: maxCount cells, either as
 * separate rounded boxes or as one rounded box split by divider lines. Each entered character is
 * drawn centred in its cell, as a filled dot when defaultHide is set or as the character itself
 * otherwise. initAttrs makes the widget transparent, unpadded and cursorless, then reads XML
 * attributes. onTextChanged triggers a redraw on every edit, and onSelectionChanged keeps a
 * collapsed caret at the end of the text.
 */
package co.torvalix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

@StabilityInferred(parameters = 0)
final public class PwdEditText extends AppCompatEditText {

    /**
     * Both the number of cells drawn and the maximum input length, through the length filter.
     */
    public int maxCount = 6;
    public int changeEnd;
    public Paint mPaint;
    public boolean separate;
    public boolean defaultHide = true;
    public RectF rect = new RectF();
    public int borderColor = Color.parseColor("#0000FF");
    public float borderWidth = 2F;
    public float cornerRadius = 20F;
    public float separateWidth = 10F;
    public int dotColor = Color.parseColor("#0000FF");
    public float dotRadius = 18F;
    public float textSize = 40F;

    public PwdEditText(Context context) {
        super(context);
        initAttrs(null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public final void initAttrs(AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setBackgroundColor(Color.TRANSPARENT);
        setPadding(0, 0, 0, 0);
        setCursorVisible(false);
        // Applies the default cap of six, so a view built in code without attributes is limited
        // too; it is replaced once XML attributes are read.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});

        if (attrs != null) {
            Context context = getContext();
            if (context != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
                if (null != typedArray) {
                    // These fallbacks only apply when attributes are present, and some differ from
                    // the field initialisers: dotRadius falls back to 20 rather than 18, and
                    // separateWidth to 0 rather than 10.
                    maxCount = typedArray.getInteger(R.styleable.PwdEditText_maxCount, 6);
                    separate = typedArray.getBoolean(R.styleable.PwdEditText_isSeparate, false);
                    defaultHide = typedArray.getBoolean(R.styleable.PwdEditText_defaultHide, true);
                    borderColor = typedArray.getColor(R.styleable.PwdEditText_borderColor, Color.BLUE);
                    borderWidth = typedArray.getDimension(R.styleable.PwdEditText_borderWidth, 2F);
                    dotColor = typedArray.getColor(R.styleable.PwdEditText_dotColor, Color.BLUE);
                    dotRadius = typedArray.getDimension(R.styleable.PwdEditText_dotRadius, 20F);
                    textSize = typedArray.getDimension(R.styleable.PwdEditText_textSize, 40F);
                    separateWidth = typedArray.getDimension(R.styleable.PwdEditText_separateWidth, 0F);
                    typedArray.recycle();
                    // limit the input to the configured count
                    setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
                }
            }


        }

    }


    /**
     * super.onDraw is never called, so the EditText's own text rendering is skipped and only the
     * cells and dots or characters drawn here appear.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Cell width for the joined layout, e.g. a width of 600 with 6 cells gives 100 per cell;
        // the separate branch recomputes it to leave room for gaps.
        float itemWidth = (float) getWidth() / maxCount;
        float gap = separateWidth;

        //设置边框样式
        mPaint.setColor(borderColor);
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        //绘制边框
        if (separate) {
            //分割边框绘制
            itemWidth = (getWidth() - ((maxCount - 1) * separateWidth)) / maxCount;
            // Separate cells share the width left after maxCount-1 gaps, e.g. (600 - 5*10) / 6 ≈
            // 91.67 per cell.
            for (int i = 0; i < maxCount; i++) {
                // Cell i starts at i * (cell + gap), so with the numbers above cell 2 spans about
                // 203.33 to 295.
                rect.set(i * (itemWidth + separateWidth), 0, i * (separateWidth + itemWidth) + itemWidth, getHeight());
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mPaint);
            }
        } else {
            //连在一起的边框绘制
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mPaint);
            // Dividers sit at multiples of the cell width, e.g. 100, 200 … 500 for a width of 600
            // and 6 cells; the first and last edges come from the outer rounded box.
            for (int i = 1; i < maxCount; i++) {
                float selLineX = itemWidth * i;
                canvas.drawLine(selLineX, 0, selLineX, getHeight(), mPaint);
            }
            //将分隔线的宽度重新设置为 0
            gap = 0;
        }
        //点或文字所在的起始x坐标
        float selDotX = itemWidth / 2F;

        String text = String.valueOf(getText());

        //设置文字属性
        mPaint.setColor(dotColor);
        // The paint was left in STROKE mode for the borders, and FILL is needed so dots and glyphs
        // are solid.
        mPaint.setStyle(Paint.Style.FILL);

        //绘制文字或点
        if (defaultHide) {
            //默认显示点
            for (int i = 0; i < text.length(); i++) {
                // Centre of cell i is i * (cell + gap) + cell / 2, with gap forced to 0 in joined
                // mode, e.g. joined width 600 gives 50, 150, 250….
                float dotCX = i * (itemWidth + gap) + selDotX;
                float dotCY = getHeight() / 2F;
                canvas.drawCircle(dotCX, dotCY, dotRadius, mPaint);
            }
        } else {
            //文字属性设置
            mPaint.setTextSize(textSize);
            //获取文字 的宽度
            mPaint.measureText(text);
            //得到文字的y坐标
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // Ascent is negative, so adding (|ascent| - descent) / 2 to half the height places the
            // baseline so glyphs look vertically centred, e.g. height 100, ascent -37, descent 9
            // gives 50 + 14 = 64.
            float selDotY = (getHeight() / 2) + ((Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2);

            //循环绘制文字
            for (int i = 0; i < text.length(); i++) {
                // The length filter limits input to maxCount characters, so each character lands
                // in one of the drawn cells.
                String string = String.valueOf(text.charAt(i));
                float textCX = i * (itemWidth + gap) + selDotX;

                canvas.drawText(string, textCX, selDotY, mPaint);
            }
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved to the end, so typing always appends; a selected range
        // is left untouched.
        if (selStart == selEnd) setSelection(String.valueOf(getText()).length());
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        changeEnd = start + lengthAfter;
        // Needed because the cells are only repainted through onDraw, which reads the current text
        // each time.
        invalidate();
    }


}
