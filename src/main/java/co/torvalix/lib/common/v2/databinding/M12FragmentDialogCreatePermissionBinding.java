package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * The type M 12 fragment dialog create permission binding.
 */
public final class M12FragmentDialogCreatePermissionBinding implements ViewBinding {
	/**
	 * The layout's root, which bind casts to ConstraintLayout.
	 */
	@NonNull private final ConstraintLayout rootView;
	/**
	 * The Guideline bottom.
	 */
	@NonNull public final Guideline         guidelineBottom;
	/**
	 * The Guideline top.
	 */
	@NonNull public final Guideline         guidelineTop;
	/**
	 * The Iv camera.
	 */
	@NonNull public final ImageView         ivCamera;
	/**
	 * The Iv camera allow.
	 */
	@NonNull public final ImageView         ivCameraAllow;
	/**
	 * The Iv mic.
	 */
	@NonNull public final ImageView         ivMic;
	/**
	 * The Iv mic allow.
	 */
	@NonNull public final ImageView         ivMicAllow;
	/**
	 * The Iv top close.
	 */
	@NonNull public final ImageView         ivTopClose;
	/**
	 * The Tv allow.
	 */
	@NonNull public final TorvalixTextView     tvAllow;
	/**
	 * The Tv text camera.
	 */
	@NonNull public final TorvalixTextView     tvTextCamera;
	/**
	 * The Tv text mic.
	 */
	@NonNull public final TorvalixTextView     tvTextMic;
	/**
	 * The Tv title.
	 */
	@NonNull public final TorvalixTextView     tvTitle;
	/**
	 * The View camera back.
	 */
	@NonNull public final View              viewCameraBack;
	/**
	 * The View mic back.
	 */
	@NonNull public final View              viewMicBack;
	
	/**
	 * Only bind calls this, with all thirteen views found. Several parameters share a type (five
	 * ImageViews, four TorvalixTextViews), so argument order must match the call in bind exactly or
	 * views are silently mixed up.
	 */
	private M12FragmentDialogCreatePermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop, @NonNull ImageView ivCamera, @NonNull ImageView ivCameraAllow, @NonNull ImageView ivMic, @NonNull ImageView ivMicAllow, @NonNull ImageView ivTopClose, @NonNull TorvalixTextView tvAllow, @NonNull TorvalixTextView tvTextCamera, @NonNull TorvalixTextView tvTextMic, @NonNull TorvalixTextView tvTitle, @NonNull View viewCameraBack, @NonNull View viewMicBack) {
		this.rootView = rootView;
		this.guidelineBottom = guidelineBottom;
		this.guidelineTop = guidelineTop;
		this.ivCamera = ivCamera;
		this.ivCameraAllow = ivCameraAllow;
		this.ivMic = ivMic;
		this.ivMicAllow = ivMicAllow;
		this.ivTopClose = ivTopClose;
		this.tvAllow = tvAllow;
		this.tvTextCamera = tvTextCamera;
		this.tvTextMic = tvTextMic;
		this.tvTitle = tvTitle;
		this.viewCameraBack = viewCameraBack;
		this.viewMicBack = viewMicBack;
	}
	
	@Override @NonNull public ConstraintLayout getRoot () {
		return rootView;
	}
	
	/**
	 * Inflate m 12 fragment dialog create permission binding.
	 *
	 * @param inflater the inflater
	 *
	 * @return the m 12 fragment dialog create permission binding
	 */
	@NonNull public static M12FragmentDialogCreatePermissionBinding inflate (@NonNull LayoutInflater inflater) {
		// No parent, so the root element's layout_ attributes are not applied and the root stays
		// unattached.
		return inflate(inflater, null, false);
	}
	
	/**
	 * Inflate m 12 fragment dialog create permission binding.
	 *
	 * @param inflater  the inflater
	 * @param parent    the parent
	 * @param attachToParent the attach to parent
	 *
	 * @return the m 12 fragment dialog create permission binding
	 */
	@NonNull public static M12FragmentDialogCreatePermissionBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false: attaching here would make inflate return the parent,
		// while bind needs the inflated root. Passing parent still lets the root get layout params
		// from it.
		View root = inflater.inflate(R.layout.m12_fragment_dialog_create_permission, parent, false);
		if (attachToParent) {
			// Requires a non-null parent whenever attachToParent is true; a null parent throws
			// NullPointerException here.
			parent.addView(root);
		}
		return bind(root);
	}
	
	/**
	 * Bind m 12 fragment dialog create permission binding.
	 *
	 * @param rootView the root view
	 *
	 * @return the m 12 fragment dialog create permission binding
	 */
	@NonNull public static M12FragmentDialogCreatePermissionBinding bind (@NonNull View rootView) {
		// Set before each lookup so that the code after the block can name the view that was not
		// found.
		int id;
		// Breaking out means a required view is absent. Completing the block returns a fully bound
		// instance, so bind never returns a partial binding.
		missingId: {
			// Guidelines are zero-size ConstraintLayout helpers, but a missing one fails the bind
			// just like a visible view.
			id = R.id.guideline_bottom;
			Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
			if (guidelineBottom == null) {
				break missingId;
			}
			
			id = R.id.guideline_top;
			Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
			if (guidelineTop == null) {
				break missingId;
			}
			
			// If a view under this id is not an ImageView, the assignment throws
			// ClassCastException instead of the missing-view error.
			id = R.id.iv_camera;
			ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
			if (ivCamera == null) {
				break missingId;
			}
			
			id = R.id.iv_camera_allow;
			ImageView ivCameraAllow = ViewBindings.findChildViewById(rootView, id);
			if (ivCameraAllow == null) {
				break missingId;
			}
			
			id = R.id.iv_mic;
			ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
			if (ivMic == null) {
				break missingId;
			}
			
			id = R.id.iv_mic_allow;
			ImageView ivMicAllow = ViewBindings.findChildViewById(rootView, id);
			if (ivMicAllow == null) {
				break missingId;
			}
			
			id = R.id.iv_top_close;
			ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
			if (ivTopClose == null) {
				break missingId;
			}
			
			id = R.id.tv_allow;
			TorvalixTextView tvAllow = ViewBindings.findChildViewById(rootView, id);
			if (tvAllow == null) {
				break missingId;
			}
			
			id = R.id.tv_text_camera;
			TorvalixTextView tvTextCamera = ViewBindings.findChildViewById(rootView, id);
			if (tvTextCamera == null) {
				break missingId;
			}
			
			id = R.id.tv_text_mic;
			TorvalixTextView tvTextMic = ViewBindings.findChildViewById(rootView, id);
			if (tvTextMic == null) {
				break missingId;
			}
			
			id = R.id.tv_title;
			TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}
			
			id = R.id.view_camera_back;
			View viewCameraBack = ViewBindings.findChildViewById(rootView, id);
			if (viewCameraBack == null) {
				break missingId;
			}
			
			id = R.id.view_mic_back;
			View viewMicBack = ViewBindings.findChildViewById(rootView, id);
			if (viewMicBack == null) {
				break missingId;
			}
			
			// Casts the root without a prior check, so a root of another type throws
			// ClassCastException here.
			return new M12FragmentDialogCreatePermissionBinding((ConstraintLayout) rootView,
					guidelineBottom, guidelineTop, ivCamera, ivCameraAllow,
					ivMic, ivMicAllow, ivTopClose, tvAllow,
					tvTextCamera, tvTextMic, tvTitle, viewCameraBack, viewMicBack);
		}
		// Converts the failing numeric id to its resource name for the message. The failure is
		// reported as a NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
