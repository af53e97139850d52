/*
 * Keeps one clip on/off flag, false until set, that any thread can change through setClipState and
 * the UI observes through clipState.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel;

@StabilityInferred(parameters = 0)
public final class ClipViewModel extends BaseNetViewModel {
    public final MutableLiveData<Boolean> mutableClipState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> clipState = mutableClipState;

    public final MutableLiveData<Boolean> getClipState() {
        return clipState;
    }

    // 可在任意线程发布状态
    public final void setClipState(boolean state) {
        // postValue delivers on the main thread later, and if several values are posted before it
        // runs, observers see only the last.
        mutableClipState.postValue(state);
    }


}
