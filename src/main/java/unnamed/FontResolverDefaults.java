/*
 * Calls FontFamily.Resolver.resolve_DPcqOEQ after replacing each argument whose bit is set in mask
 * with its default value.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

public abstract class FontResolverDefaults {
   public static State resolve(FontFamily.Resolver resolver, FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, int mask, Object handler) {
      // A non-null handler is rejected outright.
      if (handler != null) {
         StringBuilder message = new StringBuilder();
         message.append("Super calls with default arguments not supported in this target, function: ");
         message.append("resolve-DPcqOEQ");
         throw new UnsupportedOperationException(message.toString());
      } else {
         // Bit 1 clears the family, bit 2 picks normal weight, bit 4 picks normal style, and bit 8
         // picks all synthesis. For example, mask 6 defaults weight and style but keeps the passed
         // family and synthesis.
         if ((mask & 1) != 0) {
            fontFamily = null;
         }

         if ((mask & 2) != 0) {
            fontWeight = FontWeight.Companion.getNormal();
         }

         if ((mask & 4) != 0) {
            fontStyle = FontStyle.Companion.getNormal___LCdwA();
         }

         if ((mask & 8) != 0) {
            fontSynthesis = FontSynthesis.Companion.getAll_GVVA2EU();
         }

         return resolver.resolve_DPcqOEQ(fontFamily, fontWeight, fontStyle, fontSynthesis);
      }
   }
}
