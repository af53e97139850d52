/*
 * Binds the views of the m12_fragment_read_after_sentence layout into typed final fields. inflate
 * builds the layout and passes its root to bind, which looks up eighteen child views by id in a
 * fixed order and stores them with the root. These include ConstraintLayout helpers (two Groups
 * and a Guideline) as well as image, text, progress and plain views, and every one of them is
 * required. bind either returns a fully filled binding or throws a NullPointerException naming the
 * first id it could not find. The root must be a ConstraintLayout, because bind casts it and
 * getRoot returns it as one.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView;

public final class M12FragmentReadAfterSentenceBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view that all eighteen children were
   * found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, not to a
   * view of its own.
   */
  @NonNull
  public final Group gpFrasTop;

  @NonNull
  public final Group groupMfrasBottom;

  /**
   * A ConstraintLayout Guideline, which only positions other views, but it is still a child in the
   * tree, so bind requires it like any other view.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivFrasRecord;

  @NonNull
  public final ImageView ivPlayAnim;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivRecordNoReadAfter;

  @NonNull
  public final ImageView ivRecordPause;

  @NonNull
  public final ImageView ivRecordPlay;

  @NonNull
  public final ImageView ivRecordReply;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivTopFinishMic;

  @NonNull
  public final ProgressBar pbSaveProgress;

  @NonNull
  public final DialogSentenceView ssSentence;

  @NonNull
  public final TorvalixTextView tvBottomPages;

  @NonNull
  public final TorvalixTextView tvRecordPlay;

  @NonNull
  public final TorvalixTextView tvSentenceTrans;

  /**
   * Typed as plain View, so the view under v_fras_center may be of any class as long as it carries
   * the id.
   */
  @NonNull
  public final View vFrasCenter;

  /**
   * Private, so instances come only from bind, and the parameters follow the same order as the
   * fields and the lookups.
   */
  private M12FragmentReadAfterSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpFrasTop, @NonNull Group groupMfrasBottom, @NonNull Guideline guidelineCenter,
      @NonNull ImageView ivFrasRecord, @NonNull ImageView ivPlayAnim, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivRecordNoReadAfter, @NonNull ImageView ivRecordPause,
      @NonNull ImageView ivRecordPlay, @NonNull ImageView ivRecordReply,
      @NonNull ImageView ivRecording, @NonNull ImageView ivTopFinishMic,
      @NonNull ProgressBar pbSaveProgress, @NonNull DialogSentenceView ssSentence,
      @NonNull TorvalixTextView tvBottomPages, @NonNull TorvalixTextView tvRecordPlay,
      @NonNull TorvalixTextView tvSentenceTrans, @NonNull View vFrasCenter) {
    this.rootView = rootView;
    this.gpFrasTop = gpFrasTop;
    this.groupMfrasBottom = groupMfrasBottom;
    this.guidelineCenter = guidelineCenter;
    this.ivFrasRecord = ivFrasRecord;
    this.ivPlayAnim = ivPlayAnim;
    this.ivPlayIcon = ivPlayIcon;
    this.ivRecordNoReadAfter = ivRecordNoReadAfter;
    this.ivRecordPause = ivRecordPause;
    this.ivRecordPlay = ivRecordPlay;
    this.ivRecordReply = ivRecordReply;
    this.ivRecording = ivRecording;
    this.ivTopFinishMic = ivTopFinishMic;
    this.pbSaveProgress = pbSaveProgress;
    this.ssSentence = ssSentence;
    this.tvBottomPages = tvBottomPages;
    this.tvRecordPlay = tvRecordPlay;
    this.tvSentenceTrans = tvSentenceTrans;
    this.vFrasCenter = vFrasCenter;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast, not a new or copied view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentReadAfterSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentReadAfterSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params; false keeps it
    // detached until addView below. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.m12_fragment_read_after_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and the missing-view check happen in bind, so inflate returns or throws exactly
    // as bind does.
    return bind(root);
  }

  @NonNull
  public static M12FragmentReadAfterSentenceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in field order, gp_fras_top first and v_fras_center last; when several views are
    // missing, only the first one in this order is reported.
    missingId: {
      id = R.id.gp_fras_top;
      // For each typed lookup, a view that is found under the id but has another class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      Group gpFrasTop = ViewBindings.findChildViewById(rootView, id);
      if (gpFrasTop == null) {
        break missingId;
      }

      id = R.id.group_mfras_bottom;
      Group groupMfrasBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupMfrasBottom == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_fras_record;
      ImageView ivFrasRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivFrasRecord == null) {
        break missingId;
      }

      id = R.id.iv_play_anim;
      ImageView ivPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAnim == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_record_no_read_after;
      ImageView ivRecordNoReadAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordNoReadAfter == null) {
        break missingId;
      }

      id = R.id.iv_record_pause;
      ImageView ivRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPause == null) {
        break missingId;
      }

      id = R.id.iv_record_play;
      ImageView ivRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPlay == null) {
        break missingId;
      }

      id = R.id.iv_record_reply;
      ImageView ivRecordReply = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordReply == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.iv_top_finish_mic;
      ImageView ivTopFinishMic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFinishMic == null) {
        break missingId;
      }

      id = R.id.pb_save_progress;
      ProgressBar pbSaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSaveProgress == null) {
        break missingId;
      }

      id = R.id.ss_sentence;
      DialogSentenceView ssSentence = ViewBindings.findChildViewById(rootView, id);
      if (ssSentence == null) {
        break missingId;
      }

      id = R.id.tv_bottom_pages;
      TorvalixTextView tvBottomPages = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPages == null) {
        break missingId;
      }

      id = R.id.tv_record_play;
      TorvalixTextView tvRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPlay == null) {
        break missingId;
      }

      id = R.id.tv_sentence_trans;
      TorvalixTextView tvSentenceTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceTrans == null) {
        break missingId;
      }

      id = R.id.v_fras_center;
      // Only a null result stops this lookup, since the View type accepts any view class.
      View vFrasCenter = ViewBindings.findChildViewById(rootView, id);
      if (vFrasCenter == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new M12FragmentReadAfterSentenceBinding((ConstraintLayout) rootView, gpFrasTop,
          groupMfrasBottom, guidelineCenter, ivFrasRecord, ivPlayAnim, ivPlayIcon,
          ivRecordNoReadAfter, ivRecordPause, ivRecordPlay, ivRecordReply, ivRecording,
          ivTopFinishMic, pbSaveProgress, ssSentence, tvBottomPages, tvRecordPlay, tvSentenceTrans,
          vFrasCenter);
    }
    // Reached only through a break, so id still holds the failed lookup: if every view up to
    // iv_recording is found but iv_top_finish_mic is not, the message ends with its name in
    // package:id/iv_top_finish_mic form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
