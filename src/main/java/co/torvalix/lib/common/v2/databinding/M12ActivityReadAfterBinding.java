/*
 * Holds typed references to the views of the m12_activity_read_after layout. These are a sentence
 * list, a Compose view, a recording area with a progress bar and fragment container, switch and
 * speed controls, a media mask, and two copies of the same included media-player layout. inflate
 * builds the tree from m12_activity_read_after and passes the root to bind, and bind may also be
 * called on an existing tree. bind resolves seventeen ids in a fixed order and wraps each included
 * media root in its own M12IncludeDialogMediaPlayerBinding. It either returns a binding with every
 * field set or throws a NullPointerException naming the first id it could not find.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.dialog.InterceptingRecyclerView;
import co.torvalix.lib.common.view.CircleLinearLayout;

/**
 * @see #getRoot()
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class M12ActivityReadAfterBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Barrier, Group and Guideline are ConstraintLayout helper views rather than content. They
	 * carry ids like ordinary children, so bind finds and null-checks them the same way.
	 */
	@NonNull
	public final Barrier barrierMediaBottom;

	@NonNull
	public final ComposeView composeChallengeView;

	/**
	 * In ConstraintLayout, setting a Group's visibility sets the visibility of every view it
	 * references, so callers can show or hide that set through this one field.
	 */
	@NonNull
	public final Group groupMediaMask;

	@NonNull
	public final Guideline guidelineSmallMedia;

	/**
	 * includeMedia and includeSmallMedia are separate instances of the same binding class, each
	 * bound to a different included copy of the layout, so their child fields point to different
	 * views.
	 */
	@NonNull
	public final M12IncludeDialogMediaPlayerBinding includeMedia;

	@NonNull
	public final M12IncludeDialogMediaPlayerBinding includeSmallMedia;

	@NonNull
	public final ImageView ivReadBack;

	@NonNull
	public final ImageView ivSwitchPron;

	@NonNull
	public final ImageView ivSwitchTrans;

	@NonNull
	public final ProgressBar pbRecording;

	@NonNull
	public final FragmentContainerView recordVideoRoot;

	@NonNull
	public final InterceptingRecyclerView rvSentenceList;

	@NonNull
	public final TorvalixTextView tvMediaMaskPlay;

	@NonNull
	public final TorvalixTextView tvSwitchSpeed;

	@NonNull
	public final ImageView viewMediaMask;

	@NonNull
	public final ConstraintLayout viewRecord;

	@NonNull
	public final CircleLinearLayout viewSmallMedia;

	/**
	 * Only bind calls this private constructor, and only after every lookup has succeeded, so no
	 * field of a constructed binding is null.
	 */
	private M12ActivityReadAfterBinding(@NonNull ConstraintLayout rootView,
			@NonNull Barrier barrierMediaBottom, @NonNull ComposeView composeChallengeView,
			@NonNull Group groupMediaMask, @NonNull Guideline guidelineSmallMedia,
			@NonNull M12IncludeDialogMediaPlayerBinding includeMedia,
			@NonNull M12IncludeDialogMediaPlayerBinding includeSmallMedia,
			@NonNull ImageView ivReadBack, @NonNull ImageView ivSwitchPron,
			@NonNull ImageView ivSwitchTrans, @NonNull ProgressBar pbRecording,
			@NonNull FragmentContainerView recordVideoRoot,
			@NonNull InterceptingRecyclerView rvSentenceList, @NonNull TorvalixTextView tvMediaMaskPlay,
			@NonNull TorvalixTextView tvSwitchSpeed, @NonNull ImageView viewMediaMask,
			@NonNull ConstraintLayout viewRecord, @NonNull CircleLinearLayout viewSmallMedia) {
		this.rootView = rootView;
		this.barrierMediaBottom = barrierMediaBottom;
		this.composeChallengeView = composeChallengeView;
		this.groupMediaMask = groupMediaMask;
		this.guidelineSmallMedia = guidelineSmallMedia;
		this.includeMedia = includeMedia;
		this.includeSmallMedia = includeSmallMedia;
		this.ivReadBack = ivReadBack;
		this.ivSwitchPron = ivSwitchPron;
		this.ivSwitchTrans = ivSwitchTrans;
		this.pbRecording = pbRecording;
		this.recordVideoRoot = recordVideoRoot;
		this.rvSentenceList = rvSentenceList;
		this.tvMediaMaskPlay = tvMediaMaskPlay;
		this.tvSwitchSpeed = tvSwitchSpeed;
		this.viewMediaMask = viewMediaMask;
		this.viewRecord = viewRecord;
		this.viewSmallMedia = viewSmallMedia;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static M12ActivityReadAfterBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent leaves the root's layout attributes without a parent to produce layout
		// params, and nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static M12ActivityReadAfterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The root is inflated unattached and added afterwards, so the returned view is the layout
		// root; attachToParent true needs a non-null parent or addView throws.
		View root = inflater.inflate(R.layout.m12_activity_read_after, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static M12ActivityReadAfterBinding bind(@NonNull View rootView) {
		// Keeps the id being looked up so a missing view can be reported by name.
		int id;
		// The first failed lookup breaks out with id still holding that id. For example, if both
		// pb_recording and view_record are absent, only pb_recording is reported, because it is
		// checked first.
		missingId: {
			id = R.id.barrier_media_bottom;
			Barrier barrierMediaBottom = ViewBindings.findChildViewById(rootView, id);
			if (barrierMediaBottom == null) {
				break missingId;
			}

			id = R.id.compose_challenge_view;
			ComposeView composeChallengeView = ViewBindings.findChildViewById(rootView, id);
			if (composeChallengeView == null) {
				break missingId;
			}

			id = R.id.group_media_mask;
			Group groupMediaMask = ViewBindings.findChildViewById(rootView, id);
			if (groupMediaMask == null) {
				break missingId;
			}

			id = R.id.guideline_small_media;
			Guideline guidelineSmallMedia = ViewBindings.findChildViewById(rootView, id);
			if (guidelineSmallMedia == null) {
				break missingId;
			}

			id = R.id.include_media;
			// The included layout's root is looked up as a plain View and null-checked before
			// being handed to M12IncludeDialogMediaPlayerBinding.bind as that binding's root.
			View includeMedia = ViewBindings.findChildViewById(rootView, id);
			if (includeMedia == null) {
				break missingId;
			}
			M12IncludeDialogMediaPlayerBinding binding_includeMedia = M12IncludeDialogMediaPlayerBinding.bind(includeMedia);

			id = R.id.include_small_media;
			// The same included layout appears a second time under this id; binding it separately
			// keeps the two players' views apart.
			View includeSmallMedia = ViewBindings.findChildViewById(rootView, id);
			if (includeSmallMedia == null) {
				break missingId;
			}
			M12IncludeDialogMediaPlayerBinding binding_includeSmallMedia = M12IncludeDialogMediaPlayerBinding.bind(includeSmallMedia);

			id = R.id.iv_read_back;
			ImageView ivReadBack = ViewBindings.findChildViewById(rootView, id);
			if (ivReadBack == null) {
				break missingId;
			}

			id = R.id.iv_switch_pron;
			ImageView ivSwitchPron = ViewBindings.findChildViewById(rootView, id);
			if (ivSwitchPron == null) {
				break missingId;
			}

			id = R.id.iv_switch_trans;
			ImageView ivSwitchTrans = ViewBindings.findChildViewById(rootView, id);
			if (ivSwitchTrans == null) {
				break missingId;
			}

			id = R.id.pb_recording;
			ProgressBar pbRecording = ViewBindings.findChildViewById(rootView, id);
			if (pbRecording == null) {
				break missingId;
			}

			id = R.id.record_video_root;
			FragmentContainerView recordVideoRoot = ViewBindings.findChildViewById(rootView, id);
			if (recordVideoRoot == null) {
				break missingId;
			}

			id = R.id.rv_sentence_list;
			InterceptingRecyclerView rvSentenceList = ViewBindings.findChildViewById(rootView, id);
			if (rvSentenceList == null) {
				break missingId;
			}

			id = R.id.tv_media_mask_play;
			TorvalixTextView tvMediaMaskPlay = ViewBindings.findChildViewById(rootView, id);
			if (tvMediaMaskPlay == null) {
				break missingId;
			}

			id = R.id.tv_switch_speed;
			TorvalixTextView tvSwitchSpeed = ViewBindings.findChildViewById(rootView, id);
			if (tvSwitchSpeed == null) {
				break missingId;
			}

			id = R.id.view_media_mask;
			ImageView viewMediaMask = ViewBindings.findChildViewById(rootView, id);
			if (viewMediaMask == null) {
				break missingId;
			}

			id = R.id.view_record;
			ConstraintLayout viewRecord = ViewBindings.findChildViewById(rootView, id);
			if (viewRecord == null) {
				break missingId;
			}

			// This is the last lookup; getting past it means all seventeen views were found.
			id = R.id.view_small_media;
			CircleLinearLayout viewSmallMedia = ViewBindings.findChildViewById(rootView, id);
			if (viewSmallMedia == null) {
				break missingId;
			}

			// Arguments must stay in the constructor's parameter order. Several share a type (four
			// ImageViews, two TorvalixTextViews, two media bindings), so a swap would still
			// compile but store the wrong view. The cast requires the layout root to be a
			// ConstraintLayout.
			return new M12ActivityReadAfterBinding((ConstraintLayout) rootView, barrierMediaBottom,
					composeChallengeView, groupMediaMask, guidelineSmallMedia, binding_includeMedia,
					binding_includeSmallMedia, ivReadBack, ivSwitchPron, ivSwitchTrans, pbRecording,
					recordVideoRoot, rvSentenceList, tvMediaMaskPlay, tvSwitchSpeed, viewMediaMask,
					viewRecord, viewSmallMedia);
		}
		// Turns the numeric id held at the break into its package:id/name form for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
