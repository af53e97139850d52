/*
 * Styles the camera tile of the media grid from the selector's main style: background, top icon,
 * label, text size and text color. Each value is applied only when StyleAttrUtils accepts it, so a
 * rejected value leaves the layout's own setting in place.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.style.SelectMainStyle;

public class CameraTileViewHolder extends BaseMediaViewHolder {

    public CameraTileViewHolder(View itemView) {
        super(itemView);
        TextView tvCamera = itemView.findViewById(R.id.tvCamera);
        SelectMainStyle selectorStyle = PictureSelectionConfig.N0.c();
        // background
        int mBArrays = selectorStyle.e();
        if (StyleAttrUtils.isValidStyle(mBArrays)) {
            tvCamera.setBackgroundColor(mBArrays);
        }
        // icon........
        int drawableRes = selectorStyle.f();
        if (StyleAttrUtils.isValidStyle(drawableRes)) {
            // Puts the drawable in the top slot, above the label, and clears the other three slots
            // with 0.
            tvCamera.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableRes, 0, 0);
        }
        // text..........
        String galleryTitle = selectorStyle.g();
        if (StyleAttrUtils.isValidText(galleryTitle)) {
            tvCamera.setText(galleryTitle);
        } else {
            // With no valid custom title, the label changes only when the config's a equals
            // AppInfo.tapeMode(); otherwise the layout text stays.
            if (PictureSelectionConfig.g().a == AppInfo.tapeMode()) {
                tvCamera.setText(itemView.getContext().getString(R.string.ps_tape));
            }
        }
        int textSize = selectorStyle.j();
        if (StyleAttrUtils.isValidSize(textSize)) {
            // The size is passed without a unit, so TextView applies its default scaled-pixel
            // unit.
            tvCamera.setTextSize(textSize);
        }
        int textColor = selectorStyle.i();
        if (StyleAttrUtils.isValidStyle(textColor)) {
            tvCamera.setTextColor(textColor);
        }
    }
}
