/*
 * Sorts folder lists and media lists in place, with the largest value first.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.Collections;
import java.util.List;

public abstract class LocalMediaSorter {
   public static int compareFolders(LocalMediaFolder first, LocalMediaFolder second) {
      // If either folder's g() is null, the pair counts as equal, so the two keep their relative
      // order in the stable sort.
      if (first.g() != null && second.g() != null) {
         int firstCount = first.l();
         int secondCount = second.l();
         // The arguments are reversed for descending order. For counts 3 and 7, the folder with 7
         // comes first.
         return Integer.compare(secondCount, firstCount);
      } else {
         return 0;
      }
   }

   public static int compareMedia(LocalMedia first, LocalMedia second) {
      long firstValue = first.q();
      long secondValue = second.q();
      // The same reversal applies to media, so the larger q() sorts earlier.
      return Long.compare(secondValue, firstValue);
   }

   public static void sortFolders(List folders) {
      Collections.sort(folders, (first, second) -> compareFolders((LocalMediaFolder)first, (LocalMediaFolder)second));
   }

   public static void sortMedia(List media) {
      Collections.sort(media, (first, second) -> compareMedia((LocalMedia)first, (LocalMedia)second));
   }
}
