/*
 * A listener with two callbacks: one takes an object and a Lottie value callback, the other a key
 * path, an index, a list and a second key path.
 */
package unnamed;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import java.util.List;

public interface ListChangeListener {
    void onItemChanged(Object t, LottieValueCallback contents);

    void onChildrenChanged(KeyPath keyPath, int keyPathElementIndex, List value, KeyPath expandedKeyPath);
}
