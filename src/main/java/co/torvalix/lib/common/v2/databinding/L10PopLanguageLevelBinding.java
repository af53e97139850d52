/*
 * Turns one inflated layout into a holder of nineteen typed child references plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout without attaching it and pass
 * the result to bind, the only caller of the private constructor. bind walks the child IDs in a
 * fixed sequence: the two ImageView IDs first, then the TorvalixTextView IDs in alphabetical
 * order. It stops at the first one that is absent, so a binding is never built with a missing
 * view.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * Binding for l10_pop_language_level: two ImageViews and seventeen TorvalixTextViews, nineteen
 * children in all, every one required.
 */
public final class L10PopLanguageLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivQuestion and tvQuestion are distinct views of different types with distinct IDs, iv_question
   * and tv_question; only the prefix tells them apart.
   */
  @NonNull
  public final ImageView ivQuestion;

  /**
   * Like the question pair, ivReadsStar is an ImageView under iv_reads_star, while tvReadsStar is
   * a text view under tv_reads_star.
   */
  @NonNull
  public final ImageView ivReadsStar;

  /**
   * The count and title fields come in pairs sharing a stem, and each is bound from its own ID.
   * The binding sets no text, so their contents come from the layout or the caller.
   */
  @NonNull
  public final TorvalixTextView tvCreateAudioCount;

  @NonNull
  public final TorvalixTextView tvCreateAudioTitle;

  @NonNull
  public final TorvalixTextView tvCreateVideoCount;

  @NonNull
  public final TorvalixTextView tvCreateVideoTitle;

  @NonNull
  public final TorvalixTextView tvLevel;

  @NonNull
  public final TorvalixTextView tvQuestion;

  @NonNull
  public final TorvalixTextView tvReadsCount;

  @NonNull
  public final TorvalixTextView tvReadsStar;

  @NonNull
  public final TorvalixTextView tvReadsTitle;

  @NonNull
  public final TorvalixTextView tvTransFromCount;

  /**
   * tvTransFromCountTop is bound from its own ID, tv_trans_from_count_top, separately from
   * tvTransFromCount; both are always set once bind succeeds.
   */
  @NonNull
  public final TorvalixTextView tvTransFromCountTop;

  @NonNull
  public final TorvalixTextView tvTransFromTitle;

  @NonNull
  public final TorvalixTextView tvTransToCount;

  /**
   * tvTransToCountTop and tvTransToCount likewise come from two separate IDs and are separate
   * views.
   */
  @NonNull
  public final TorvalixTextView tvTransToCountTop;

  @NonNull
  public final TorvalixTextView tvTransToTitle;

  @NonNull
  public final TorvalixTextView tvWatchedCount;

  @NonNull
  public final TorvalixTextView tvWatchedTitle;

  /**
   * Arguments are positional and must match the order of the call in bind. Most neighbours share
   * the TorvalixTextView type, so swapping two still compiles but wires the wrong view to a field.
   */
  private L10PopLanguageLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivReadsStar,
      @NonNull TorvalixTextView tvCreateAudioCount, @NonNull TorvalixTextView tvCreateAudioTitle,
      @NonNull TorvalixTextView tvCreateVideoCount, @NonNull TorvalixTextView tvCreateVideoTitle,
      @NonNull TorvalixTextView tvLevel, @NonNull TorvalixTextView tvQuestion,
      @NonNull TorvalixTextView tvReadsCount, @NonNull TorvalixTextView tvReadsStar,
      @NonNull TorvalixTextView tvReadsTitle, @NonNull TorvalixTextView tvTransFromCount,
      @NonNull TorvalixTextView tvTransFromCountTop, @NonNull TorvalixTextView tvTransFromTitle,
      @NonNull TorvalixTextView tvTransToCount, @NonNull TorvalixTextView tvTransToCountTop,
      @NonNull TorvalixTextView tvTransToTitle, @NonNull TorvalixTextView tvWatchedCount,
      @NonNull TorvalixTextView tvWatchedTitle) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.ivReadsStar = ivReadsStar;
    this.tvCreateAudioCount = tvCreateAudioCount;
    this.tvCreateAudioTitle = tvCreateAudioTitle;
    this.tvCreateVideoCount = tvCreateVideoCount;
    this.tvCreateVideoTitle = tvCreateVideoTitle;
    this.tvLevel = tvLevel;
    this.tvQuestion = tvQuestion;
    this.tvReadsCount = tvReadsCount;
    this.tvReadsStar = tvReadsStar;
    this.tvReadsTitle = tvReadsTitle;
    this.tvTransFromCount = tvTransFromCount;
    this.tvTransFromCountTop = tvTransFromCountTop;
    this.tvTransFromTitle = tvTransFromTitle;
    this.tvTransToCount = tvTransToCount;
    this.tvTransToCountTop = tvTransToCountTop;
    this.tvTransToTitle = tvTransToTitle;
    this.tvWatchedCount = tvWatchedCount;
    this.tvWatchedTitle = tvWatchedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10PopLanguageLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no parent-derived layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10PopLanguageLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; with true it would
    // return parent, and bind would search the wrong tree. parent is still used for layout params,
    // and a null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.l10_pop_language_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10PopLanguageLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before every lookup is what makes the break report the right child; a step
      // that skipped the assignment would blame the previous ID.
      id = R.id.iv_question;
      // The generic lookup is cast at assignment, so a view of the wrong class under iv_question
      // throws ClassCastException rather than breaking out.
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_reads_star;
      ImageView ivReadsStar = ViewBindings.findChildViewById(rootView, id);
      if (ivReadsStar == null) {
        break missingId;
      }

      id = R.id.tv_create_audio_count;
      TorvalixTextView tvCreateAudioCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAudioCount == null) {
        break missingId;
      }

      id = R.id.tv_create_audio_title;
      TorvalixTextView tvCreateAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_video_count;
      TorvalixTextView tvCreateVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateVideoCount == null) {
        break missingId;
      }

      id = R.id.tv_create_video_title;
      TorvalixTextView tvCreateVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateVideoTitle == null) {
        break missingId;
      }

      // Example: if tv_level and tv_watched_title are both absent, the walk breaks at tv_level,
      // the seventh check, and never reaches the nineteenth, so the message names tv_level alone.
      id = R.id.tv_level;
      TorvalixTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TorvalixTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_reads_count;
      TorvalixTextView tvReadsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadsCount == null) {
        break missingId;
      }

      id = R.id.tv_reads_star;
      TorvalixTextView tvReadsStar = ViewBindings.findChildViewById(rootView, id);
      if (tvReadsStar == null) {
        break missingId;
      }

      id = R.id.tv_reads_title;
      TorvalixTextView tvReadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadsTitle == null) {
        break missingId;
      }

      id = R.id.tv_trans_from_count;
      TorvalixTextView tvTransFromCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransFromCount == null) {
        break missingId;
      }

      id = R.id.tv_trans_from_count_top;
      TorvalixTextView tvTransFromCountTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTransFromCountTop == null) {
        break missingId;
      }

      id = R.id.tv_trans_from_title;
      TorvalixTextView tvTransFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransFromTitle == null) {
        break missingId;
      }

      id = R.id.tv_trans_to_count;
      TorvalixTextView tvTransToCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransToCount == null) {
        break missingId;
      }

      id = R.id.tv_trans_to_count_top;
      TorvalixTextView tvTransToCountTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTransToCountTop == null) {
        break missingId;
      }

      id = R.id.tv_trans_to_title;
      TorvalixTextView tvTransToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransToTitle == null) {
        break missingId;
      }

      id = R.id.tv_watched_count;
      TorvalixTextView tvWatchedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchedCount == null) {
        break missingId;
      }

      id = R.id.tv_watched_title;
      TorvalixTextView tvWatchedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchedTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise;
      // all nineteen children have been checked non-null by this point.
      return new L10PopLanguageLevelBinding((ConstraintLayout) rootView, ivQuestion, ivReadsStar,
          tvCreateAudioCount, tvCreateAudioTitle, tvCreateVideoCount, tvCreateVideoTitle, tvLevel,
          tvQuestion, tvReadsCount, tvReadsStar, tvReadsTitle, tvTransFromCount,
          tvTransFromCountTop, tvTransFromTitle, tvTransToCount, tvTransToCountTop, tvTransToTitle,
          tvWatchedCount, tvWatchedTitle);
    }
    // Reached only through a break; getResourceName converts the stored integer into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child throws here instead of returning null, which is how bind's NonNull result
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
