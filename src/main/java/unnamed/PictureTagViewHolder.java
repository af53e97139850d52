/*
 * View holder for a media grid cell that adds an overlay image and a text tag on top of the base
 * holder. The constructor reads styling from the SelectMainStyle returned by
 * PictureSelectionConfig.N0.c() and applies each value only when its ViewUtils check passes.
 * bindData then chooses, for each item, whether the image shows and which tag text appears.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.SelectMainStyle;

public class PictureTagViewHolder extends BaseViewHolder {
    public final TextView iconView;
    public final ImageView tagView;

    public PictureTagViewHolder(View itemView, PictureSelectionConfig config) {
        super(itemView, config);
        this.iconView = (TextView) itemView.findViewById(R.id.tv_media_tag);
        this.tagView = (ImageView) itemView.findViewById(R.id.ivEditor);
        SelectMainStyle selectMainStyle = PictureSelectionConfig.N0.c();
        int selectedTag = selectMainStyle.q();
        // A value that fails isValidResId is ignored, so the layout's own image stays in place.
        if (ViewUtils.isValidResId(selectedTag)) {
            this.tagView.setImageResource(selectedTag);
        }
        int[] checkedTagRules = selectMainStyle.p();
        // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM. It is removed before the style's rules
        // are added, so the style's anchoring replaces the layout's bottom alignment instead of
        // combining with it. The layout params must be RelativeLayout params, otherwise no rule is
        // touched.
        if (ViewUtils.isNotEmpty(checkedTagRules) && (this.tagView.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            ((RelativeLayout.LayoutParams) this.tagView.getLayoutParams()).removeRule(12);
            for (int rule : checkedTagRules) {
                ((RelativeLayout.LayoutParams) this.tagView.getLayoutParams()).addRule(rule);
            }
        }
        int[] tagRules = selectMainStyle.A();
        // Rules 21 (ALIGN_PARENT_END) and 12 (ALIGN_PARENT_BOTTOM) are cleared first, so the
        // style's rules alone place the tag.
        if (ViewUtils.isNotEmpty(tagRules) && (this.iconView.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            ((RelativeLayout.LayoutParams) this.iconView.getLayoutParams()).removeRule(21);
            ((RelativeLayout.LayoutParams) this.iconView.getLayoutParams()).removeRule(12);
            for (int rule2 : tagRules) {
                ((RelativeLayout.LayoutParams) this.iconView.getLayoutParams()).addRule(rule2);
            }
        }
        int tagBackground = selectMainStyle.z();
        if (ViewUtils.isValidResId(tagBackground)) {
            this.iconView.setBackgroundResource(tagBackground);
        }
        int tagTextSize = selectMainStyle.E();
        // setTextSize with a single number treats it as scaled pixels (sp).
        if (ViewUtils.isValidSize(tagTextSize)) {
            this.iconView.setTextSize(tagTextSize);
        }
        int tagTextColor = selectMainStyle.D();
        if (ViewUtils.isValidResId(tagTextColor)) {
            this.iconView.setTextColor(tagTextColor);
        }
    }

    @Override
    public void bindData(LocalMedia localMedia, int i) {
        super.bindData(localMedia, i);
        // The image shows only when both b0() and a0() are true for the item; otherwise it is
        // GONE, so it takes no layout space.
        if (localMedia.b0() && localMedia.a0()) {
            this.tagView.setVisibility(View.VISIBLE);
        } else {
            this.tagView.setVisibility(View.GONE);
        }
        // The tag starts visible, and the checks below are in priority order: the GIF text, then
        // the WebP text, then the long-image text. An item that matches none of them has its tag
        // hidden.
        this.iconView.setVisibility(View.VISIBLE);
        if (MimeTypeUtils.isGif(localMedia.u())) {
            this.iconView.setText(this.context.getString(R.string.ps_gif_tag));
        } else if (MimeTypeUtils.isWebp(localMedia.u())) {
            this.iconView.setText(this.context.getString(R.string.ps_webp_tag));
        } else if (LongImageUtils.isLongImage(localMedia.getWidth(), localMedia.getHeight())) {
            this.iconView.setText(this.context.getString(R.string.ps_long_chart));
        } else {
            this.iconView.setVisibility(View.GONE);
        }
    }
}
