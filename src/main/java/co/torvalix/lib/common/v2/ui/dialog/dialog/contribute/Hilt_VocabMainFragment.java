package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute;

import dagger.hilt.internal.UnsafeCasts;

import unnamed.AppFragmentC;
import unnamed.HiltBaseFragment;

/**
 * Hilt base of VocabMainFragment: the fragment component machinery of HiltBaseFragment, injecting through the
 * component's injectVocabMainFragment, so its view model comes from the Hilt factory.
 */
public abstract class Hilt_VocabMainFragment extends HiltBaseFragment {
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((AppFragmentC) generatedComponent()).injectVocabMainFragment((VocabMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
