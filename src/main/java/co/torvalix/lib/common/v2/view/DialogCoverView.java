/*
 * Shows a cover image inside a rounded container with an optional mask overlay on top. setCover
 * loads from a given path, and setUserCover builds the URL from hashes, using the dialog thumbnail
 * for type 2 and the user avatar otherwise. Both show the mask unless coverType is 2, load the
 * image through loadImage with a placeholder, and then round all four corners of the container by
 * the same radius. The views are looked up once in initViews from the constructor, and the setters
 * depend on that having run.
 */
package co.torvalix.lib.common.v2.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.common.UserAvatarData;
import co.torvalix.lib.common.v2.util.PictureUtil;
import co.torvalix.lib.common.view.CircleLinearLayout;

import unnamed.AppUrls;
import unnamed.UiUtils;

@StabilityInferred(parameters = 0)
public final class DialogCoverView extends RelativeLayout {

  /**
   * Rounded container; both setters give its four corners one shared radius.
   */
  public CircleLinearLayout mcRoot;

  public ImageView mcImg;

  /**
   * Overlay shown for every cover type except 2.
   */
  public ImageView mcMask;

  public DialogCoverView(Context context) {
    this(context, null, 0);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public DialogCoverView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public DialogCoverView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    // The views must be bound here because every setter reads the three fields.
    this.initViews(context);
  }

  public final void initViews(Context context) {
    // Inflating with this as the parent attaches the layout to this view, so the lookups below
    // search this view's tree.
    View view = LayoutInflater.from(context).inflate(R.layout.l10_view_dialog_cover, this);
    View rootView = view.findViewById(R.id.view_cover_root);
    // A missing id throws here, so a layout that lacks any of the three views fails at
    // construction.
    Intrinsics.checkNotNullExpressionValue(rootView, "view.findViewById(R.id.view_cover_root)");
    this.mcRoot = (CircleLinearLayout) rootView;
    View imgView = view.findViewById(R.id.view_img);
    Intrinsics.checkNotNullExpressionValue(imgView, "view.findViewById(R.id.view_img)");
    this.mcImg = (ImageView) imgView;
    View maskView = view.findViewById(R.id.view_mask);
    Intrinsics.checkNotNullExpressionValue(maskView, "view.findViewById(R.id.view_mask)");
    this.mcMask = (ImageView) maskView;
  }

  public final void loadImage(String path, String placeholder) {
    PictureUtil pictureUtil = PictureUtil.INSTANCE;
    // -1 is the option type's default.
    PictureUtil.UriOption option = pictureUtil.createOption(path, -1);
    // A null or empty placeholder falls back to the default drawable for both the loading and the
    // error image.
    if (TextUtils.isEmpty(placeholder)) {
      option.setPlaceholderResId(R.drawable.l00_img_default_2);
      option.setErrResId(R.drawable.l00_img_default_2);
    } else {
      UiUtils uiUtils = UiUtils.INSTANCE;
      // Otherwise the placeholder string is decoded into a bitmap, which serves as both the
      // loading image and the error image.
      option.setPlaceholderBmp(UiUtils.decodeHexBitmap$default(uiUtils, placeholder, 0, 0, 6, null));
      option.setErrBmp(UiUtils.decodeHexBitmap$default(uiUtils, placeholder, 0, 0, 6, null));
    }
    Context context = getContext();
    ImageView imageView = mcImg;
    if (imageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mcImg");
      imageView = null;
    }
    pictureUtil.loadPicture(context, imageView, option);
  }

  public final void setCover(String coverPath, int coverType, String placeholder, int cornerRadius) {
    Intrinsics.checkNotNullParameter(coverPath, "coverPath");
    ImageView imageView = mcMask;
    if (imageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mcMask");
      imageView = null;
    }
    // The mask is updated before the empty-path check, so an empty path still changes the mask but
    // keeps the old image and corner radius.
    ActionExtendKt.setVisibleOrInvisible(imageView, coverType != 2);
    if (TextUtils.isEmpty(coverPath)) {
      return;
    }
    if (coverType == 2) {
      // Both branches call loadImage the same way, and a null placeholder becomes an empty one,
      // which selects the default drawable.
      this.loadImage(coverPath, (placeholder != null ? placeholder : ""));
    } else {
      this.loadImage(coverPath, (placeholder != null ? placeholder : ""));
    }
    float radius = 0.0f;
    // A radius of zero or less leaves square corners. Only positive values are converted from dp
    // to pixels.
    if (cornerRadius > 0) {
      UiUtils uiUtils = UiUtils.INSTANCE;
      Context context = getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      radius = uiUtils.dp2px(context, cornerRadius);
    }
    CircleLinearLayout circleLinearLayout = mcRoot;
    if (circleLinearLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mcRoot");
      circleLinearLayout = null;
    }
    circleLinearLayout.setCornerRadii(radius, radius, radius, radius);
  }

  public final void setUserCover(String dialogHash, String userHash, int coverType, String placeholder, int cornerRadius) {
    Intrinsics.checkNotNullParameter(dialogHash, "dialogHash");
    Intrinsics.checkNotNullParameter(userHash, "userHash");
    ImageView imageView = mcMask;
    if (imageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mcMask");
      imageView = null;
    }
    // Unlike setCover, there is no empty check here, so an image load is always attempted.
    ActionExtendKt.setVisibleOrInvisible(imageView, coverType != 2);
    // Type 2 uses the dialog thumbnail and hides the mask. Any other type uses the user's avatar
    // with the mask shown.
    if (coverType == 2) {
      AppUrls torvalixUrls = AppUrls.INSTANCE;
      this.loadImage(torvalixUrls.getThumbnailUrl(dialogHash), (placeholder != null ? placeholder : ""));
    } else {
      UserAvatarData userAvatarData = new UserAvatarData(userHash);
      AppUrls torvalixUrls = AppUrls.INSTANCE;
      this.loadImage(torvalixUrls.getAvatarUrl(userAvatarData), (placeholder != null ? placeholder : ""));
    }
    float radius = 0.0f;
    if (cornerRadius > 0) {
      UiUtils uiUtils = UiUtils.INSTANCE;
      Context context = getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      radius = uiUtils.dp2px(context, cornerRadius);
    }
    CircleLinearLayout circleLinearLayout = mcRoot;
    if (circleLinearLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mcRoot");
      circleLinearLayout = null;
    }
    circleLinearLayout.setCornerRadii(radius, radius, radius, radius);
  }

  public static void setCover$default(DialogCoverView view, String coverPath, int coverType, String placeholder, int cornerRadius, int mask, Object marker) {
    // Mask bit 4 replaces the placeholder with null and bit 8 replaces the radius with 0. For
    // example, mask 12 sets both. The marker argument is ignored.
    view.setCover(coverPath, coverType, (mask & 4) != 0 ? null : placeholder, (mask & 8) != 0 ? 0 : cornerRadius);
  }

  public static void setUserCover$default(DialogCoverView view, String dialogHash, String userHash, int coverType, String placeholder, int cornerRadius, int mask, Object marker) {
    // Bit 8 replaces the placeholder with null and bit 0x10 replaces the radius with 0. The marker
    // argument is ignored.
    view.setUserCover(dialogHash, userHash, coverType, (mask & 8) != 0 ? null : placeholder, (mask & 0x10) != 0 ? 0 : cornerRadius);
  }
}
