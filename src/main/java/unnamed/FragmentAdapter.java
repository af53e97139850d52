package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager2 adapter over a list of page items (tabs); the subclass builds each page's fragment
 * from its position and item (FragmentAdapterHolder.createAdapter).
 */
public abstract class FragmentAdapter extends FragmentStateAdapter {
    private final List<Object> items = new ArrayList<>();

    public FragmentAdapter(FragmentActivity activity) {
        super(activity);
    }

    public FragmentAdapter(Fragment fragment) {
        super(fragment);
    }

    /** Replaces the pages with one per item. */
    public final void setTabs(List<?> tabs) {
        items.clear();
        items.addAll(tabs);
        notifyDataSetChanged();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
