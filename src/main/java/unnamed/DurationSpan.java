/*
 * Draws an audio chip inside text: a rounded background, the duration text, a playing-text label
 * in the full variant, and a play or pause icon. The layout calls getSize first. It measures the
 * duration text and sets the chip width, and on its first call with font metrics it also sets the
 * icon height. draw then reads both fields, so it depends on getSize having run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.common.LocalQuoteAudioData;

public final class DurationSpan extends ReplacementSpan {
    public final LocalQuoteAudioData audioData;
    public final boolean compact;
    /**
     * Chip width in pixels; getSize replaces the starting value of 10 before any draw.
     */
    public int viewWidth;
    /**
     * -1 means not yet measured. getSize sets it once, from the first line height it sees, and
     * never changes it after that.
     */
    public int audioDrawHeight;

    public DurationSpan(LocalQuoteAudioData audioData, boolean compact) {
        Intrinsics.checkNotNullParameter(audioData, "audioData");
        this.audioData = audioData;
        this.compact = compact;
        this.viewWidth = 10;
        this.audioDrawHeight = -1;
    }

    public final float getTextSize() {
        return UiUtils.INSTANCE.dp2px(AppGlobals.Session.getGContext(), this.compact ? 9.0f : 11.0f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Space left over when the line is taller than the chip; half goes above the chip and half
        // below, which centres it.
        float gap = (bottom - top) - this.audioDrawHeight;
        float inset = gap / 2.0f;
        RectF background = new RectF(2 + x, top + inset, (this.viewWidth + x) - 2, bottom - inset);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(this.compact ? "#FFE6E7EF" : "#FFE4DBEB"));
        canvas.drawRoundRect(background, 10.0f, 10.0f, paint);
        // Compact chips give all the width after the icon square to the duration; full chips split
        // it evenly with the playing text. Width 120 and height 40 give 80 compact or 40 full.
        int textAreaWidth = this.compact ? this.viewWidth - this.audioDrawHeight : (this.viewWidth - this.audioDrawHeight) / 2;
        int textOffset = textAreaWidth / 2;
        // The baseline sits 70% of the way down the icon square, 28 px for a height of 40.
        float baseline = (top + inset) + ((this.audioDrawHeight * 7) / 10.0f);
        float durationX = ((this.viewWidth + x) - textAreaWidth) + textOffset;
        float playingX = (x + this.audioDrawHeight) + textOffset;
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#FF9B9B9B"));
        canvas.drawText(this.audioData.getDurationText(true), durationX, baseline, paint);
        if (!this.compact) {
            paint.setColor(Color.parseColor("#FF591B85"));
            canvas.drawText(this.audioData.getPlayingText(), playingX, baseline, paint);
        }
        Drawable drawable = ContextCompat.getDrawable(AppGlobals.Session.getGContext(), this.compact ? R.drawable.l10_icon_media_play_01 : this.audioData.playingStatus() ? R.drawable.l10_icon_media_pause_00 : R.drawable.l10_icon_media_play_00);
        if (drawable == null) {
            return;
        }
        // The icon is two thirds of the square and centred in it: a height of 30 gives a 20 px
        // icon inset by 5 px.
        int iconSize = (this.audioDrawHeight * 2) / 3;
        float iconInset = (this.audioDrawHeight - iconSize) / 2.0f;
        // Save and restore keep the translation from moving whatever is drawn after the span.
        canvas.save();
        canvas.translate(x + iconInset, top + iconInset + inset);
        drawable.setBounds(0, 0, iconSize, iconSize);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setTextSize(getTextSize());
        this.viewWidth = (int) paint.measureText(this.audioData.getDurationText(true));
        if (!this.compact) {
            // Full chips reserve twice the duration width to leave room for the playing text.
            this.viewWidth += this.viewWidth;
        }
        int width = this.viewWidth + 5;
        this.viewWidth = width;
        if (fm != null) {
            int lineHeight = (fm.bottom - fm.top) / 1;
            if (this.audioDrawHeight < 0) {
                this.audioDrawHeight = lineHeight;
            }
            // The span occupies the whole line height above the baseline
            int ascent = -lineHeight;
            fm.ascent = ascent;
            fm.descent = 0;
            fm.top = ascent;
            fm.bottom = 0;
        }
        // Width is the text area plus 5 px plus one icon square: text 40 px, full variant, height
        // 30 gives 80 + 5 + 30 = 115.
        this.viewWidth = width + this.audioDrawHeight;
        return this.viewWidth;
    }
}
