/*
 * Contract for a view whose mask is set by an x-axis percentage and that reports changes to a
 * listener.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface MaskView {
   void setMaskXPercentage(float percentage);

   void setOnMaskChangedListener(@Nullable OnMaskChangedListener listener);
}
