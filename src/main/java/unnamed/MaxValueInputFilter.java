package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueInputFilter implements InputFilter {
   public int maxValue;

   public MaxValueInputFilter(int maxValue) {
      this.maxValue = maxValue;
   }

   // Rejects the edit when the resulting text is not a number or exceeds the maximum
   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      try {
         StringBuilder builder = new StringBuilder(dest);
         // Builds the text as it would read after the edit, so replacements are checked as a
         // whole.
         builder.replace(dstart, dend, source.subSequence(start, end).toString());
         // Example: max 100, "10" plus a typed "5" gives 105, which is rejected. Text beyond int
         // range fails to parse and is rejected too.
         int value = Integer.parseInt(builder.toString());
         if (value <= this.maxValue) {
            return null;
         }
      } catch (NumberFormatException e) {
         ;
      }

      // Empty drops the inserted text. For a deletion the source is already empty, so the deletion
      // still happens.
      return "";
   }
}
