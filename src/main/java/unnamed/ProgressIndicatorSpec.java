package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.R;

/**
 * Base spec for progress indicators. The constructor reads BaseProgressIndicator attributes from
 * the given style, and subclasses refresh derived state through updateState.
 */
public abstract class ProgressIndicatorSpec {

  public int[] indicatorColors = new int[0];

  public int trackColor;

  public int trackThickness;

  public int trackCornerRadius;

  public int showAnimationBehavior;
  public int hideAnimationBehavior;

  public ProgressIndicatorSpec(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {

    Resources resources = context.getResources();
    int defaultTrackThickness =
        resources.getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);

    TypedArray baseA =
        StyledAttributes.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.BaseProgressIndicator,
            defStyleAttr,
            defStyleRes
        );


    trackThickness =
        DimensionResolver.resolveDimension(
          context,
          baseA,
          R.styleable.BaseProgressIndicator_trackThickness,
          defaultTrackThickness
        );

    // Corner radius defaults to 0 and is then capped at half the thickness. For example, thickness
    // 5 caps the radius at 2.
    trackCornerRadius = DimensionResolver.resolveDimension(context, baseA, R.styleable.BaseProgressIndicator_trackCornerRadius, 0);

    // The max corner radius is half of the track thickness.
    trackCornerRadius = Math.min(trackCornerRadius, trackThickness / 2);

    showAnimationBehavior = baseA.getInt(R.styleable.BaseProgressIndicator_showAnimationBehavior, 0);

    hideAnimationBehavior = baseA.getInt(R.styleable.BaseProgressIndicator_hideAnimationBehavior, 0);

    // Indicator colors must load before the track color, because the track color may fall back to
    // indicatorColors[0].
    loadIndicatorColors(context, baseA);
    loadTrackColor(context, baseA);

    // Recycle only after both loaders, since each reads from baseA.
    baseA.recycle();
  }

  /** Load indicator color attribute for the spec. */
  public final void loadIndicatorColors(Context context, TypedArray baseA) {
    if (!baseA.hasValue(R.styleable.BaseProgressIndicator_indicatorColor)) {
      // If indicatorColor is not used, set default color as indicator color.
      indicatorColors = new int[] {ColorResolver.resolveColor(context, R.attr.colorPrimary, -1)};
      return;
    }

    // A non-reference value is one color. A reference points to an int array resource of colors.
    if (baseA.peekValue(R.styleable.BaseProgressIndicator_indicatorColor).type
        != TypedValue.TYPE_REFERENCE) {
      // If the value of indicatorColor is a single color, set it as indicator color.
      indicatorColors =
          new int[] {baseA.getColor(R.styleable.BaseProgressIndicator_indicatorColor, -1)};
      return;
    }
    // Otherwise, it refers to an array of colors.
    indicatorColors =
        context
            .getResources()
            .getIntArray(baseA.getResourceId(R.styleable.BaseProgressIndicator_indicatorColor, -1));
    // An empty array is rejected so that indicatorColors[0] always exists for the track color
    // fallback.
    if (indicatorColors.length == 0) {
      throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is "
          + "not used.");
    }
  }

  /** Load track color attribute for the spec. */
  public final void loadTrackColor(
      Context context, TypedArray baseA) {
    if (baseA.hasValue(R.styleable.BaseProgressIndicator_trackColor)) {
      trackColor = baseA.getColor(R.styleable.BaseProgressIndicator_trackColor, -1);
    } else {
      // Use first indicator color when trackColor is not used. Note that indicatorColor is
      // guaranteed to have at least one color defined.
      trackColor = indicatorColors[0];
      // Apply the theme's disabledAlpha (0.2 by default) to the track color
      TypedArray disabledA =
          context.getTheme().obtainStyledAttributes(new int[] {android.R.attr.disabledAlpha});
      float disabledAlpha = disabledA.getFloat(0, 0.2f);
      disabledA.recycle();
      // A disabledAlpha of 0.2 gives alpha (int) (255 * 0.2) = 51.
      trackColor = ColorResolver.withAlpha(trackColor, (int) (255 * disabledAlpha));
    }
  }

  public abstract void updateState();

  /**
   * Zero means no hide animation. Any other behavior value counts as having one.
   */
  public boolean hasHideAnimation() {
    return hideAnimationBehavior != 0;
  }

  public boolean hasShowAnimation() {
    return showAnimationBehavior != 0;
  }
}
