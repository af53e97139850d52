/*
 * Pairs a page-building callback with one host and turns them into a FragmentAdapter. The
 * adapter's createFragment asks the callback for each page. createAdapter uses the activity when
 * it is set and falls back to the fragment otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Wraps either an activity or a fragment as the host of a FragmentAdapter. Each constructor sets
 * exactly one host, and the strategy builds every page.
 */
public final class FragmentAdapterHolder {

    public androidx.fragment.app.FragmentActivity activity;

    public androidx.fragment.app.Fragment fragment;

    /**
     * Called with the page position and getItem at that position, for example invoke(2,
     * getItem(2)). The result is cast to Fragment, so any other return type throws
     * ClassCastException.
     */
    public unnamed.BinaryCallback strategy;

    public FragmentAdapterHolder(androidx.fragment.app.FragmentActivity fragmentActivity, unnamed.BinaryCallback binaryCallback) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(binaryCallback, "createStrategy");
        this.activity = fragmentActivity;
        this.strategy = binaryCallback;
    }

    public FragmentAdapterHolder(androidx.fragment.app.Fragment fragment, unnamed.BinaryCallback binaryCallback) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(binaryCallback, "createStrategy");
        this.fragment = fragment;
        this.strategy = binaryCallback;
    }

    /**
     * A static accessor so the anonymous adapters can reach the field.
     */
    public static final unnamed.BinaryCallback getStrategy(unnamed.FragmentAdapterHolder holder) {
        return holder.strategy;
    }

    public final unnamed.FragmentAdapter createAdapter() {
        if (this.activity != null) {
            androidx.fragment.app.FragmentActivity fragmentActivity = this.activity;
            Intrinsics.checkNotNull(fragmentActivity);
            return new FragmentAdapter(fragmentActivity) {

                @Override
                public Fragment createFragment(final int i) {
                    // The callback runs each time the adapter asks for the page at position i.
                    return (Fragment) FragmentAdapterHolder.getStrategy(FragmentAdapterHolder.this).invoke(i, getItem(i));
                }
            };
        }
        // This is reached only when no activity is set. Both fields are public and mutable, so if
        // both were cleared, checkNotNull throws here.
        androidx.fragment.app.Fragment fragment = this.fragment;
        Intrinsics.checkNotNull(fragment);
        return new FragmentAdapter(fragment) {

            @Override
            public Fragment createFragment(final int i) {
                return (Fragment) FragmentAdapterHolder.getStrategy(FragmentAdapterHolder.this).invoke(i, getItem(i));
            }
        };
    }
}
