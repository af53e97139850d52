/*
 * Guava Multimap whose get, removeAll and replaceValues results are typed as List.
 */
package unnamed;

import com.google.common.collect.Multimap;
import java.util.List;

public interface MultiValueMap extends Multimap {
  List get(Object key);

  List removeAll(Object key);

  List replaceValues(Object key, Iterable values);
}
