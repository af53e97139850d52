/*
 * Binds the views of the comment-input layout to typed, final public fields so callers can reach
 * them without their own lookups. Both inflate overloads build the layout's root without attaching
 * it, optionally add it to a parent, and then hand it to bind. bind looks up thirty child ids in a
 * fixed order and stops at the first one it cannot find, throwing an exception that names that id.
 * Only when every lookup succeeds does it cast the root to ConstraintLayout and build the binding,
 * so a returned binding always has every field set.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.audio.RecordAudioView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.round.RoundTextView;

/**
 * The type M 12 fragment comment input binding.
 */
public final class M12FragmentCommentInputBinding implements ViewBinding {
	/**
	 * Holds the view given to bind, cast to ConstraintLayout. It is not looked up by id, and
	 * getRoot returns it.
	 */
	@NonNull private final ConstraintLayout rootView;
	/**
	 * The Audio record.
	 */
	@NonNull public final RecordAudioView      audioRecord;
	/**
	 * The Barrier bottom.
	 */
	@NonNull public final Barrier              barrierBottom;
	/**
	 * The Barrier input.
	 */
	@NonNull public final Barrier              barrierInput;
	/**
	 * The Et input.
	 */
	@NonNull public final EditText             etInput;
	/**
	 * The Group audio.
	 */
	@NonNull public final Group                groupAudio;
	/**
	 * The Group reply.
	 */
	@NonNull public final Group                groupReply;
	/**
	 * The Group sentence.
	 */
	@NonNull public final Group                groupSentence;
	/**
	 * The Iv audio close.
	 */
	@NonNull public final ImageView            ivAudioClose;
	/**
	 * The Iv audio record.
	 */
	@NonNull public final ImageView            ivAudioRecord;
	/**
	 * The Iv sentence delete.
	 */
	@NonNull public final ImageView            ivSentenceDelete;
	/**
	 * The Iv sentence text.
	 */
	@NonNull public final ImageView            ivSentenceText;
	/**
	 * The Iv text audio.
	 */
	@NonNull public final ImageView            ivTextAudio;
	/**
	 * The Iv text quote.
	 */
	@NonNull public final ImageView            ivTextQuote;
	/**
	 * The Iv text submit.
	 */
	@NonNull public final RoundTextView        ivTextSubmit;
	/**
	 * The Ll fmci input normal.
	 */
	@NonNull public final LinearLayout         llFmciInputNormal;
	/**
	 * The Ll fmci input send read after.
	 */
	@NonNull public final LinearLayout         llFmciInputSendReadAfter;
	/**
	 * The Rl mfc bottom.
	 */
	@NonNull public final RelativeLayout       rlMfcBottom;
	/**
	 * The Rv sentence list.
	 */
	@NonNull public final RecyclerView         rvSentenceList;
	/**
	 * The Rv user list.
	 */
	@NonNull public final RecyclerView         rvUserList;
	/**
	 * The Tv audio cancel.
	 */
	@NonNull public final TorvalixTextView        tvAudioCancel;
	/**
	 * The Tv audio duration.
	 */
	@NonNull public final TorvalixTextView        tvAudioDuration;
	/**
	 * The Tv reply clear.
	 */
	@NonNull public final TorvalixTextView        tvReplyClear;
	/**
	 * The Tv reply title.
	 */
	@NonNull public final TorvalixTextView        tvReplyTitle;
	/**
	 * The Tv sentence cancel.
	 */
	@NonNull public final TorvalixTextView        tvSentenceCancel;
	/**
	 * The View audio back.
	 */
	@NonNull public final ImageView            viewAudioBack;
	/**
	 * The View bottom back.
	 */
	@NonNull public final ImageView            viewBottomBack;
	/**
	 * The View input top.
	 */
	@NonNull public final View                 viewInputTop;
	/**
	 * The View rating top back.
	 */
	@NonNull public final ImageView            viewRatingTopBack;
	/**
	 * The View reply back.
	 */
	@NonNull public final View                 viewReplyBack;
	/**
	 * The View top back.
	 */
	@NonNull public final ImageView            viewTopBack;
	
	/**
	 * Only bind calls this, and it passes a found view for every parameter, so every public field
	 * is non-null for the life of the binding. Many parameters share a type (ImageView,
	 * TorvalixTextView), so swapping two arguments still compiles and silently binds the wrong views.
	 */
	private M12FragmentCommentInputBinding(@NonNull ConstraintLayout rootView, @NonNull RecordAudioView audioRecord, @NonNull Barrier barrierBottom, @NonNull Barrier barrierInput, @NonNull EditText etInput, @NonNull Group groupAudio, @NonNull Group groupReply, @NonNull Group groupSentence, @NonNull ImageView ivAudioClose, @NonNull ImageView ivAudioRecord, @NonNull ImageView ivSentenceDelete, @NonNull ImageView ivSentenceText, @NonNull ImageView ivTextAudio, @NonNull ImageView ivTextQuote, @NonNull RoundTextView ivTextSubmit, @NonNull LinearLayout llFmciInputNormal, @NonNull LinearLayout llFmciInputSendReadAfter, @NonNull RelativeLayout rlMfcBottom, @NonNull RecyclerView rvSentenceList, @NonNull RecyclerView rvUserList, @NonNull TorvalixTextView tvAudioCancel, @NonNull TorvalixTextView tvAudioDuration, @NonNull TorvalixTextView tvReplyClear, @NonNull TorvalixTextView tvReplyTitle, @NonNull TorvalixTextView tvSentenceCancel, @NonNull ImageView viewAudioBack, @NonNull ImageView viewBottomBack, @NonNull View viewInputTop, @NonNull ImageView viewRatingTopBack, @NonNull View viewReplyBack, @NonNull ImageView viewTopBack) {
		// Each field is final and assigned only here, so the binding keeps the same view
		// references for its lifetime. These are the views in the live tree, so changes made
		// through a field appear on screen.
		this.rootView = rootView;
		this.audioRecord = audioRecord;
		this.barrierBottom = barrierBottom;
		this.barrierInput = barrierInput;
		this.etInput = etInput;
		this.groupAudio = groupAudio;
		this.groupReply = groupReply;
		this.groupSentence = groupSentence;
		this.ivAudioClose = ivAudioClose;
		this.ivAudioRecord = ivAudioRecord;
		this.ivSentenceDelete = ivSentenceDelete;
		this.ivSentenceText = ivSentenceText;
		this.ivTextAudio = ivTextAudio;
		this.ivTextQuote = ivTextQuote;
		this.ivTextSubmit = ivTextSubmit;
		this.llFmciInputNormal = llFmciInputNormal;
		this.llFmciInputSendReadAfter = llFmciInputSendReadAfter;
		this.rlMfcBottom = rlMfcBottom;
		this.rvSentenceList = rvSentenceList;
		this.rvUserList = rvUserList;
		this.tvAudioCancel = tvAudioCancel;
		this.tvAudioDuration = tvAudioDuration;
		this.tvReplyClear = tvReplyClear;
		this.tvReplyTitle = tvReplyTitle;
		this.tvSentenceCancel = tvSentenceCancel;
		this.viewAudioBack = viewAudioBack;
		this.viewBottomBack = viewBottomBack;
		this.viewInputTop = viewInputTop;
		this.viewRatingTopBack = viewRatingTopBack;
		this.viewReplyBack = viewReplyBack;
		this.viewTopBack = viewTopBack;
	}
	
	/**
	 * Returns the exact root passed to bind. For a binding made by inflate, that root is attached
	 * only if attachToParent was true.
	 */
	@Override @NonNull public ConstraintLayout getRoot () {
		return rootView;
	}
	
	/**
	 * Inflate m 12 fragment comment input binding.
	 *
	 * @param inflater the inflater
	 *
	 * @return the m 12 fragment comment input binding
	 */
	@NonNull public static M12FragmentCommentInputBinding inflate (@NonNull LayoutInflater inflater) {
		// Passing a null parent means LayoutInflater has no parent to build LayoutParams from, so
		// the layout_* attributes on the XML root are dropped until the root is added somewhere.
		return inflate(inflater, null, false);
	}
	
	/**
	 * Inflate m 12 fragment comment input binding.
	 *
	 * @param inflater  the inflater
	 * @param parent    the parent
	 * @param attachToParent the attach to parent
	 *
	 * @return the m 12 fragment comment input binding
	 */
	@NonNull public static M12FragmentCommentInputBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is always false here, so parent is used only to build LayoutParams. With
		// true, LayoutInflater would return the parent instead of the layout root, and bind would
		// search the wrong view.
		View root = inflater.inflate(R.layout.m12_fragment_comment_input, parent, false);
		// When attachToParent is true, parent must be non-null, or addView below is called on null
		// and throws NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs after the root is added, so if a view is missing the exception is thrown with
		// the root already attached to parent.
		return bind(root);
	}
	
	/**
	 * Bind m 12 fragment comment input binding.
	 *
	 * @param rootView the root view
	 *
	 * @return the m 12 fragment comment input binding
	 */
	@NonNull public static M12FragmentCommentInputBinding bind (@NonNull View rootView) {
		// Always holds the id of the latest lookup, so after a break it names the view that was
		// not found. For example, if et_input is absent, id is R.id.et_input when control reaches
		// the throw.
		int id;
		// Every break jumps past the return to the throw below. The return runs only when all
		// thirty lookups find a view, and only the first missing id is reported.
		missingId: {
			id = R.id.audio_record;
			// findChildViewById searches the descendants of rootView and returns null if the id is
			// absent. The result is cast to the declared type, so a view with the right id but the
			// wrong class throws ClassCastException here rather than taking the missing-view path.
			RecordAudioView audioRecord = ViewBindings.findChildViewById(rootView, id);
			if (audioRecord == null) {
				break missingId;
			}
			
			id = R.id.barrier_bottom;
			Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
			if (barrierBottom == null) {
				break missingId;
			}
			
			id = R.id.barrier_input;
			Barrier barrierInput = ViewBindings.findChildViewById(rootView, id);
			if (barrierInput == null) {
				break missingId;
			}
			
			id = R.id.et_input;
			EditText etInput = ViewBindings.findChildViewById(rootView, id);
			if (etInput == null) {
				break missingId;
			}
			
			id = R.id.group_audio;
			Group groupAudio = ViewBindings.findChildViewById(rootView, id);
			if (groupAudio == null) {
				break missingId;
			}
			
			id = R.id.group_reply;
			Group groupReply = ViewBindings.findChildViewById(rootView, id);
			if (groupReply == null) {
				break missingId;
			}
			
			id = R.id.group_sentence;
			Group groupSentence = ViewBindings.findChildViewById(rootView, id);
			if (groupSentence == null) {
				break missingId;
			}
			
			id = R.id.iv_audio_close;
			ImageView ivAudioClose = ViewBindings.findChildViewById(rootView, id);
			if (ivAudioClose == null) {
				break missingId;
			}
			
			id = R.id.iv_audio_record;
			ImageView ivAudioRecord = ViewBindings.findChildViewById(rootView, id);
			if (ivAudioRecord == null) {
				break missingId;
			}
			
			id = R.id.iv_sentence_delete;
			ImageView ivSentenceDelete = ViewBindings.findChildViewById(rootView, id);
			if (ivSentenceDelete == null) {
				break missingId;
			}
			
			id = R.id.iv_sentence_text;
			ImageView ivSentenceText = ViewBindings.findChildViewById(rootView, id);
			if (ivSentenceText == null) {
				break missingId;
			}
			
			id = R.id.iv_text_audio;
			ImageView ivTextAudio = ViewBindings.findChildViewById(rootView, id);
			if (ivTextAudio == null) {
				break missingId;
			}
			
			id = R.id.iv_text_quote;
			ImageView ivTextQuote = ViewBindings.findChildViewById(rootView, id);
			if (ivTextQuote == null) {
				break missingId;
			}
			
			id = R.id.iv_text_submit;
			RoundTextView ivTextSubmit = ViewBindings.findChildViewById(rootView, id);
			if (ivTextSubmit == null) {
				break missingId;
			}
			
			id = R.id.ll_fmci_input_normal;
			LinearLayout llFmciInputNormal = ViewBindings.findChildViewById(rootView, id);
			if (llFmciInputNormal == null) {
				break missingId;
			}
			
			id = R.id.ll_fmci_input_send_read_after;
			LinearLayout llFmciInputSendReadAfter = ViewBindings.findChildViewById(rootView, id);
			if (llFmciInputSendReadAfter == null) {
				break missingId;
			}
			
			id = R.id.rl_mfc_bottom;
			RelativeLayout rlMfcBottom = ViewBindings.findChildViewById(rootView, id);
			if (rlMfcBottom == null) {
				break missingId;
			}
			
			id = R.id.rv_sentence_list;
			RecyclerView rvSentenceList = ViewBindings.findChildViewById(rootView, id);
			if (rvSentenceList == null) {
				break missingId;
			}
			
			// This id name is camelCase, unlike the snake_case ids around it. The R field must
			// match the XML id exactly, so renaming either one alone breaks compilation.
			id = R.id.rvUserList;
			RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
			if (rvUserList == null) {
				break missingId;
			}
			
			id = R.id.tv_audio_cancel;
			TorvalixTextView tvAudioCancel = ViewBindings.findChildViewById(rootView, id);
			if (tvAudioCancel == null) {
				break missingId;
			}
			
			// Also a camelCase id. The found view must be a TorvalixTextView or the cast fails.
			id = R.id.tvAudioDuration;
			TorvalixTextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
			if (tvAudioDuration == null) {
				break missingId;
			}
			
			id = R.id.tv_reply_clear;
			TorvalixTextView tvReplyClear = ViewBindings.findChildViewById(rootView, id);
			if (tvReplyClear == null) {
				break missingId;
			}
			
			id = R.id.tv_reply_title;
			TorvalixTextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvReplyTitle == null) {
				break missingId;
			}
			
			id = R.id.tv_sentence_cancel;
			TorvalixTextView tvSentenceCancel = ViewBindings.findChildViewById(rootView, id);
			if (tvSentenceCancel == null) {
				break missingId;
			}
			
			id = R.id.view_audio_back;
			ImageView viewAudioBack = ViewBindings.findChildViewById(rootView, id);
			if (viewAudioBack == null) {
				break missingId;
			}
			
			id = R.id.view_bottom_back;
			ImageView viewBottomBack = ViewBindings.findChildViewById(rootView, id);
			if (viewBottomBack == null) {
				break missingId;
			}
			
			// Declared as plain View, so any view class with this id passes. Only presence is
			// checked.
			id = R.id.view_input_top;
			View viewInputTop = ViewBindings.findChildViewById(rootView, id);
			if (viewInputTop == null) {
				break missingId;
			}
			
			id = R.id.view_rating_top_back;
			ImageView viewRatingTopBack = ViewBindings.findChildViewById(rootView, id);
			if (viewRatingTopBack == null) {
				break missingId;
			}
			
			// Like viewInputTop, only presence is checked, not the view class.
			id = R.id.view_reply_back;
			View viewReplyBack = ViewBindings.findChildViewById(rootView, id);
			if (viewReplyBack == null) {
				break missingId;
			}
			
			id = R.id.view_top_back;
			ImageView viewTopBack = ViewBindings.findChildViewById(rootView, id);
			if (viewTopBack == null) {
				break missingId;
			}
			
			// The cast runs only after every child is found. If the root is not a
			// ConstraintLayout, the failure is a ClassCastException rather than the missing-view
			// exception below.
			return new M12FragmentCommentInputBinding((ConstraintLayout) rootView, audioRecord,
					barrierBottom, barrierInput, etInput, groupAudio,
					groupReply, groupSentence, ivAudioClose, ivAudioRecord,
					ivSentenceDelete, ivSentenceText, ivTextAudio, ivTextQuote,
					ivTextSubmit, llFmciInputNormal, llFmciInputSendReadAfter,
					rlMfcBottom, rvSentenceList, rvUserList, tvAudioCancel,
					tvAudioDuration, tvReplyClear, tvReplyTitle, tvSentenceCancel,
					viewAudioBack, viewBottomBack, viewInputTop, viewRatingTopBack,
					viewReplyBack, viewTopBack);
		}
		// Turns the numeric id into its full resource name, in package:type/entry form, for the
		// message. If the id cannot be resolved, Resources.NotFoundException is thrown instead.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing instead of returning null keeps the rule that bind yields either a complete
		// binding or an exception, never a binding with null fields.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
