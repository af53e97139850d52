/*
 * Holds typed references to the views of the m12_activity_learn_detail layout: a feed fragment
 * container, an included top bar, a text view and a comment-input fragment container. The inflate
 * overloads inflate the layout and hand its root to bind, and callers may also call bind directly
 * on an existing tree. The included top bar is found as a plain View and wrapped by
 * L10IncludeTopBarBinding.bind, so callers reach its children through includeTopBar rather than
 * through this class. bind either returns a binding with every field set or throws for the first
 * missing id.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * @see #getRoot()
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class M12ActivityLearnDetailBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FragmentContainerView fragmentFeedLearn;

	@NonNull
	public final L10IncludeTopBarBinding includeTopBar;

	@NonNull
	public final TorvalixTextView tvUserJoin;

	@NonNull
	public final FragmentContainerView viewCommentInput;

	private M12ActivityLearnDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentFeedLearn, @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull TorvalixTextView tvUserJoin, @NonNull FragmentContainerView viewCommentInput) {
		this.rootView = rootView;
		this.fragmentFeedLearn = fragmentFeedLearn;
		this.includeTopBar = includeTopBar;
		this.tvUserJoin = tvUserJoin;
		this.viewCommentInput = viewCommentInput;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static M12ActivityLearnDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the root's layout attributes have no parent to produce layout
		// params, and nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static M12ActivityLearnDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The root is inflated unattached and added afterwards, so the returned view is the layout
		// root; attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.m12_activity_learn_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static M12ActivityLearnDetailBinding bind(@NonNull View rootView) {
		// Keeps the id being looked up so a missing view can be reported by name.
		int id;
		// Lookups run in a fixed order. For example, if both tv_user_join and view_comment_input
		// are absent, only tv_user_join is named, because the first break ends the block.
		missingId: {
			id = R.id.fragment_feed_learn;
			FragmentContainerView fragmentFeedLearn = ViewBindings.findChildViewById(rootView, id);
			if (fragmentFeedLearn == null) {
				break missingId;
			}

			id = R.id.include_top_bar;
			// Found as a plain View because its concrete type comes from the included layout. The
			// null check has to come before the nested bind call, which takes this view as its
			// root.
			View includeTopBar = ViewBindings.findChildViewById(rootView, id);
			if (includeTopBar == null) {
				break missingId;
			}
			L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

			id = R.id.tv_user_join;
			TorvalixTextView tvUserJoin = ViewBindings.findChildViewById(rootView, id);
			if (tvUserJoin == null) {
				break missingId;
			}

			id = R.id.view_comment_input;
			FragmentContainerView viewCommentInput = ViewBindings.findChildViewById(rootView, id);
			if (viewCommentInput == null) {
				break missingId;
			}

			// The cast requires the layout root to be a ConstraintLayout; any other root type
			// throws ClassCastException.
			return new M12ActivityLearnDetailBinding((ConstraintLayout) rootView, fragmentFeedLearn,
					binding_includeTopBar, tvUserJoin, viewCommentInput);
		}
		// Turns the numeric id into its package:id/name form for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
