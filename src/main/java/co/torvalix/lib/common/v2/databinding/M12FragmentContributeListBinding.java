package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.view.CircleTextView;

/**
 * The type M 12 fragment contribute list binding.
 */
public final class M12FragmentContributeListBinding implements ViewBinding {
	/**
	 * Holds the same object as viewListRoot, because bind passes the root for both.
	 */
	@NonNull private final ConstraintLayout    rootView;
	/**
	 * The Group loading.
	 */
	@NonNull public final Group                groupLoading;
	/**
	 * The Iv to top.
	 */
	@NonNull public final ImageView            ivToTop;
	/**
	 * The Rv list.
	 */
	@NonNull public final RecyclerView         rvList;
	/**
	 * The Sr list view.
	 */
	@NonNull public final SwipeRefreshLayout   srListView;
	/**
	 * The View list root.
	 */
	@NonNull public final ConstraintLayout     viewListRoot;
	/**
	 * The View loading anim.
	 */
	@NonNull public final ImageView            viewLoadingAnim;
	/**
	 * The View loading back.
	 */
	@NonNull public final CircleTextView       viewLoadingBack;
	
	/**
	 * Only bind calls this, with every view already found, so no field is ever null.
	 */
	private M12FragmentContributeListBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading, @NonNull ImageView ivToTop, @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srListView, @NonNull ConstraintLayout viewListRoot, @NonNull ImageView viewLoadingAnim, @NonNull CircleTextView viewLoadingBack) {
		this.rootView = rootView;
		this.groupLoading = groupLoading;
		this.ivToTop = ivToTop;
		this.rvList = rvList;
		this.srListView = srListView;
		this.viewListRoot = viewListRoot;
		this.viewLoadingAnim = viewLoadingAnim;
		this.viewLoadingBack = viewLoadingBack;
	}
	
	@Override @NonNull public ConstraintLayout getRoot () {
		return rootView;
	}
	
	/**
	 * Inflate m 12 fragment contribute list binding.
	 *
	 * @param inflater the inflater
	 *
	 * @return the m 12 fragment contribute list binding
	 */
	@NonNull public static M12FragmentContributeListBinding inflate (@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	/**
	 * Inflate m 12 fragment contribute list binding.
	 *
	 * @param inflater  the inflater
	 * @param parent    the parent
	 * @param attachToParent the attach to parent
	 *
	 * @return the m 12 fragment contribute list binding
	 */
	@NonNull public static M12FragmentContributeListBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false so that bind receives the new root rather than the
		// parent. parent still supplies the root's layout params.
		View root = inflater.inflate(R.layout.m12_fragment_contribute_list, parent, false);
		if (attachToParent) {
			// A true attachToParent requires a non-null parent, otherwise this throws
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}
	
	/**
	 * Bind m 12 fragment contribute list binding.
	 *
	 * @param rootView the root view
	 *
	 * @return the m 12 fragment contribute list binding
	 */
	@NonNull public static M12FragmentContributeListBinding bind (@NonNull View rootView) {
		int id;
		missingId: {
			// The first id that fails stops the search and is the one named in the exception.
			id = R.id.group_loading;
			Group groupLoading = ViewBindings.findChildViewById(rootView, id);
			if (groupLoading == null) {
				break missingId;
			}
			
			id = R.id.iv_to_top;
			ImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
			if (ivToTop == null) {
				break missingId;
			}
			
			id = R.id.rv_list;
			RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
			if (rvList == null) {
				break missingId;
			}
			
			id = R.id.sr_list_view;
			SwipeRefreshLayout srListView = ViewBindings.findChildViewById(rootView, id);
			if (srListView == null) {
				break missingId;
			}
			
			// The root is taken directly instead of being looked up by id, since the child search
			// covers only views below it. getRoot() and viewListRoot are therefore one object.
			ConstraintLayout viewListRoot = (ConstraintLayout) rootView;
			
			id = R.id.view_loading_anim;
			ImageView viewLoadingAnim = ViewBindings.findChildViewById(rootView, id);
			if (viewLoadingAnim == null) {
				break missingId;
			}
			
			id = R.id.view_loading_back;
			CircleTextView viewLoadingBack = ViewBindings.findChildViewById(rootView, id);
			if (viewLoadingBack == null) {
				break missingId;
			}
			
			// Throws ClassCastException if the layout's root is not a ConstraintLayout.
			return new M12FragmentContributeListBinding((ConstraintLayout) rootView, groupLoading,
					ivToTop, rvList, srListView, viewListRoot, viewLoadingAnim,
					viewLoadingBack);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
