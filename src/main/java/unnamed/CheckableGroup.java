/*
 * Tracks which checkable children are checked, keyed by view id, with optional single selection
 * and an optional rule that the last check cannot be removed. addChild registers each child and
 * installs an internal listener, so a user toggling a child flows back through checkInternal or
 * uncheckInternal. Programmatic changes go through check, clearSelection and setSingleSelection.
 * Both paths keep checkedIds and each child's own checked state in step. They report a copy of the
 * new set to the state-change listener only when the set actually changed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckableGroup {
    /**
     * Children by id; adding a second child with the same id replaces the first in this map.
     */
    public final Map childrenById = new HashMap();
    /**
     * Ids currently checked; while singleSelection is on, checkInternal keeps this to at most one
     * entry.
     */
    public final Set checkedIds = new HashSet();
    /**
     * When true, a child that the user unchecks through its own listener while it is the only
     * checked one is set back to checked.
     */
    public boolean selectionRequired;
    public boolean singleSelection;

    @Nullable
    public OnCheckedStateChangeListener stateChangeListener;

    public interface OnCheckedStateChangeListener {
        void onCheckedStateChanged(Set set);
    }

    public void addChild(CheckableItem child) {
        this.childrenById.put(Integer.valueOf(child.getId()), child);
        // A child that arrives already checked is recorded at once, which in single-selection mode
        // unchecks the previously checked child; no notification is sent for this.
        if (child.isChecked()) {
            checkInternal(child);
        }
        child.setInternalOnCheckedChangeListener(new CheckableItem.OnCheckedChangeListener<CheckableItem>() {
            @Override
            public void onCheckedChanged(CheckableItem item, boolean checked) {
                // A refused or redundant change returns early, so the listener hears only real
                // changes. For example, with selectionRequired on and one child checked, a user
                // uncheck makes uncheckInternal re-check it and return false, and nothing is
                // reported.
                if (checked) {
                    if (!CheckableGroup.checkFromListener(CheckableGroup.this, item)) {
                        return;
                    }
                } else if (!CheckableGroup.uncheckFromListener(CheckableGroup.this, item, CheckableGroup.isSelectionRequired(CheckableGroup.this))) {
                    return;
                }
                CheckableGroup.notifyFromListener(CheckableGroup.this);
            }
        });
    }

    /**
     * Ids with no registered child are ignored.
     */
    public void check(int i) {
        CheckableItem child = (CheckableItem) this.childrenById.get(Integer.valueOf(i));
        if (child == null) {
            return;
        }
        if (checkInternal(child)) {
            notifyListener();
        }
    }

    public final boolean checkInternal(CheckableItem child) {
        int id = child.getId();
        // A child already in the set returns false, so repeating a check changes nothing and
        // reports nothing, including when the call arrives back through the child's listener.
        if (this.checkedIds.contains(Integer.valueOf(id))) {
            return false;
        }
        // getCheckedId gives -1 outside single selection, so normally no previous child is found
        // there and other checks stay. In single selection the one existing check is cleared
        // first.
        CheckableItem previous = (CheckableItem) this.childrenById.get(Integer.valueOf(getCheckedId()));
        if (previous != null) {
            // keepLastChecked is false here, so the previous child is cleared even when
            // selectionRequired is on.
            uncheckInternal(previous, false);
        }
        boolean added = this.checkedIds.add(Integer.valueOf(id));
        // setChecked is called only when the child's state differs from the set.
        if (!child.isChecked()) {
            child.setChecked(true);
        }
        return added;
    }

    public void clearSelection() {
        // The empty test is taken before clearing, so a notification goes out only if something
        // was checked.
        boolean wasEmpty = this.checkedIds.isEmpty();
        Iterator it = this.childrenById.values().iterator();
        while (it.hasNext()) {
            // keepLastChecked is false for every child, so clearSelection ignores
            // selectionRequired.
            uncheckInternal((CheckableItem) it.next(), false);
        }
        if (wasEmpty) {
            return;
        }
        notifyListener();
    }

    public Set getCheckedIdSet() {
        // A copy is returned, so callers and listeners cannot change the group's state through it.
        return new HashSet(this.checkedIds);
    }

    public int getCheckedId() {
        if (!this.singleSelection || this.checkedIds.isEmpty()) {
            return -1;
        }
        // In single selection the set holds at most one id, so the first one iterated is the
        // checked one.
        return ((Integer) this.checkedIds.iterator().next()).intValue();
    }

    public boolean isSingleSelection() {
        return this.singleSelection;
    }

    public void setSelectionRequired(boolean required) {
        this.selectionRequired = required;
    }

    public void setSingleSelection(boolean single) {
        // A mode change unchecks every child and notifies if anything was checked; setting the
        // same mode again does nothing.
        if (this.singleSelection != single) {
            this.singleSelection = single;
            clearSelection();
        }
    }

    public final boolean uncheckInternal(CheckableItem child, boolean keepLastChecked) {
        int id = child.getId();
        if (!this.checkedIds.contains(Integer.valueOf(id))) {
            return false;
        }
        // This applies when this child is the only checked one; the uncheck is refused and the
        // child is set back to checked.
        if (keepLastChecked && this.checkedIds.size() == 1 && this.checkedIds.contains(Integer.valueOf(id))) {
            child.setChecked(true);
            return false;
        }
        boolean removed = this.checkedIds.remove(Integer.valueOf(id));
        if (child.isChecked()) {
            child.setChecked(false);
        }
        return removed;
    }

    /**
     * These static bridges let the anonymous listener in addChild reach the group's internal
     * methods and fields.
     */
    public static boolean checkFromListener(CheckableGroup checkableGroup, CheckableItem child) {
        return checkableGroup.checkInternal(child);
    }

    public static boolean isSelectionRequired(CheckableGroup checkableGroup) {
        return checkableGroup.selectionRequired;
    }

    public static boolean uncheckFromListener(CheckableGroup checkableGroup, CheckableItem child, boolean keepLastChecked) {
        return checkableGroup.uncheckInternal(child, keepLastChecked);
    }

    public static void notifyFromListener(CheckableGroup checkableGroup) {
        checkableGroup.notifyListener();
    }

    public void setOnCheckedStateChangeListener(@Nullable OnCheckedStateChangeListener onCheckedStateChangeListener) {
        this.stateChangeListener = onCheckedStateChangeListener;
    }

    public void removeChild(CheckableItem child) {
        // The listener is detached first, so later toggles on the removed child no longer reach
        // the group; removing a checked child sends no notification.
        child.setInternalOnCheckedChangeListener(null);
        this.childrenById.remove(Integer.valueOf(child.getId()));
        this.checkedIds.remove(Integer.valueOf(child.getId()));
    }

    /**
     * Ids come back in the view group's child order rather than set order; children that are not
     * CheckableItem or are not checked are skipped.
     */
    public List findCheckedIds(ViewGroup viewGroup) {
        Set checkedIdSet = getCheckedIdSet();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof CheckableItem) && checkedIdSet.contains(Integer.valueOf(childAt.getId()))) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    public final void notifyListener() {
        OnCheckedStateChangeListener listener = this.stateChangeListener;
        if (listener != null) {
            listener.onCheckedStateChanged(getCheckedIdSet());
        }
    }
}
