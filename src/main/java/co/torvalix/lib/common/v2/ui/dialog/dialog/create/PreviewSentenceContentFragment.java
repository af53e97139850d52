/*
 * Preview variant of the dialog sentence list. It always shows pronunciation and translation, and
 * flags each selected detail as a preview page before binding it. Form changes go out on the event
 * bus, and loading asks the dialog view model for the whole detail. Finishing closes the host
 * activity. Playback progress goes to a PreviewHost, found on the parent fragment first and the
 * activity second.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail;
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogSentenceListFragment;

import unnamed.DialogSentenceAdapter;
import unnamed.EventBusPoster;
import unnamed.PreviewHost;

@StabilityInferred(parameters = 0)
public final class PreviewSentenceContentFragment extends DialogSentenceListFragment {

    public PreviewSentenceContentFragment() {
    }

    @Override
    public boolean shouldShowPronunciation() {
        return true;
    }

    @Override
    public boolean shouldShowTranslation() {
        return true;
    }

    @Override
    public void onDetailSelected(LocalDialogDetail data) {
        Intrinsics.checkNotNullParameter(data, "data");
        DialogSentenceAdapter adapter = getMAdapterHolder();
        // The flag is set before bindDetail so the adapter renders the detail in preview mode.
        data.setPreViewPage(true);
        adapter.bindDetail(data);
    }

    @Override
    public void onFormChanged(String form) {
        Intrinsics.checkNotNullParameter(form, "form");
        // The form change is posted as an app-wide event instead of being handled here.
        EventBusPoster.INSTANCE.postDialogDetailComment(true, form);
    }

    /**
     * Same as the detail list: the dialog view model loads the whole detail of hash.
     */
    @Override
    public void fetchHash(String hash, boolean hasMore, Function0<Unit> onSuccess) {
        // hasMore is ignored; onSuccess is forwarded to the view model to run after loading.
        getDialogViewModel().getDialogDetail(hash, 0L, onSuccess);
    }

    @Override
    public void onFinish() {
        FragmentActivity mactivity = requireActivity();
        // Finishes the whole host activity, not just this fragment.
        mactivity.finish();
    }

    @Override
    public void onPlayProgress(long loc, long total) {
        PreviewHost host = getHostCallback();
        // Progress updates are dropped when no PreviewHost is found.
        if (host != null) {
            host.onProgress(loc, total);
        }
    }

    /**
     * The parent fragment takes priority over the activity; the result is null when neither
     * implements PreviewHost.
     */
    public final PreviewHost getHostCallback() {
        Object parentFragment = getParentFragment();
        PreviewHost previewHost = parentFragment instanceof PreviewHost ? (PreviewHost) parentFragment : null;
        if (previewHost == null) {
            Object requireActivity = requireActivity();
            if (requireActivity instanceof PreviewHost) {
                previewHost = (PreviewHost) requireActivity;
            }
        }
        return previewHost;
    }
}
