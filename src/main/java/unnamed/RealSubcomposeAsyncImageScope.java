/*
 * Holds the settings for drawing an asynchronously loaded image inside a Compose Box: the painter,
 * description, alignment, scale, alpha and color filter, all in final fields. Layout modifiers are
 * delegated to the wrapped parent BoxScope, so content placed through this scope lays out as it
 * would in that box. Equality, hashing and the string form cover all seven fields, in the same way
 * as a Kotlin data class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImagePainter;

public final class RealSubcomposeAsyncImageScope implements AsyncImageContentScope, BoxScope {
   public final BoxScope parentScope;
   public final Alignment alignment;
   public final float alpha;
   public final ColorFilter colorFilter;
   public final ContentScale contentScale;
   public final String contentDescription;
   public final AsyncImagePainter painter;

   public RealSubcomposeAsyncImageScope(BoxScope parentScope, AsyncImagePainter painter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter) {
      this.parentScope = parentScope;
      this.painter = painter;
      this.contentDescription = contentDescription;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = alpha;
      this.colorFilter = colorFilter;
   }

   @Override
   public ContentScale getContentScale() {
      return this.contentScale;
   }

   @Override
   public Modifier align(Modifier modifier, Alignment alignment) {
      // Uses the alignment argument, not the stored alignment field; the stored field only feeds
      // getAlignment.
      return this.parentScope.align(modifier, alignment);
   }

   @Override
   public Alignment getAlignment() {
      return this.alignment;
   }

   @Override
   public AsyncImagePainter getPainter() {
      return this.painter;
   }

   /**
    * Compares the fields in declaration order, starting with parentScope; areEqual is null-safe,
    * so a null contentDescription or colorFilter matches only another null.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RealSubcomposeAsyncImageScope)) {
         return false;
      } else {
         RealSubcomposeAsyncImageScope scope = (RealSubcomposeAsyncImageScope) other;
         if (!Intrinsics.areEqual(this.parentScope, scope.parentScope)) {
            return false;
         } else if (!Intrinsics.areEqual(this.getPainter(), scope.getPainter())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getContentDescription(), scope.getContentDescription())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getAlignment(), scope.getAlignment())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getContentScale(), scope.getContentScale())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getAlpha(), scope.getAlpha())) {
            return false;
         } else {
            return Intrinsics.areEqual(this.getColorFilter(), scope.getColorFilter());
         }
      }
   }

   @Override
   public float getAlpha() {
      return this.alpha;
   }

   @Override
   public ColorFilter getColorFilter() {
      return this.colorFilter;
   }

   @Override
   public String getContentDescription() {
      return this.contentDescription;
   }

   @Override
   public int hashCode() {
      // Combines the same seven fields as equals with multiplier 31. A null contentDescription or
      // colorFilter contributes 0, and alpha contributes its raw float bits. parentScope, painter,
      // alignment and contentScale are dereferenced directly and must be non-null here.
      return (((((this.parentScope.hashCode() * 31 + this.getPainter().hashCode()) * 31 + (this.getContentDescription() == null ? 0 : this.getContentDescription().hashCode())) * 31 + this.getAlignment().hashCode()) * 31 + this.getContentScale().hashCode()) * 31 + Float.floatToIntBits(this.getAlpha())) * 31 + (this.getColorFilter() != null ? this.getColorFilter().hashCode() : 0);
   }

   @Override
   public Modifier matchParentSize(Modifier modifier) {
      return this.parentScope.matchParentSize(modifier);
   }

   @Override
   public String toString() {
      // Output follows the data-class form ClassName(field=value, ...) with the fields in
      // declaration order.
      return "RealSubcomposeAsyncImageScope(parentScope=" + this.parentScope + ", painter=" + this.getPainter() + ", contentDescription=" + this.getContentDescription() + ", alignment=" + this.getAlignment() + ", contentScale=" + this.getContentScale() + ", alpha=" + this.getAlpha() + ", colorFilter=" + this.getColorFilter() + ')';
   }
}
