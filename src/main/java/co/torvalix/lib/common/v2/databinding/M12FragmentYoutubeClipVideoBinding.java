/*
 * Builds a typed holder for the views of the m12_fragment_youtube_clip_video layout, either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind. bind looks up each child view by its R.id, stores it in a public final field and
 * returns the holder, whose getRoot gives back the RelativeLayout root. If any lookup fails, bind
 * throws instead of returning, so an existing holder always has every field set. The holder keeps
 * only plain view references and no other state.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.round.RoundTextView;
import co.torvalix.lib.common.view.InteractiveAudioProgressView;
import co.torvalix.lib.common.view.clip.ClipContainer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Instances come only from bind, since the constructor is private. The fields are final, so they
 * keep pointing at the views found at bind time even if the hierarchy changes later.
 */
public final class M12FragmentYoutubeClipVideoBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClipContainer clipContainer;

  @NonNull
  public final ImageView clipPlayProgressBar;

  @NonNull
  public final LinearLayout clipPlayProgressLl;

  /**
   * A ComposeView shows nothing until the caller gives it Compose content with setContent.
   */
  @NonNull
  public final ComposeView composeMFycv;

  @NonNull
  public final AppCompatEditText edMfycvPreview;

  @NonNull
  public final EditText etMFycvDecription;

  /**
   * Holds any fragments the caller adds through a FragmentManager, using this view's id as the
   * container id.
   */
  @NonNull
  public final FragmentContainerView fragmentMfycvTags;

  @NonNull
  public final RelativeLayout frameLeft;

  @NonNull
  public final ImageView frameLeftIv;

  @NonNull
  public final RelativeLayout frameRight;

  @NonNull
  public final ImageView frameRightIv;

  @NonNull
  public final ImageView ivMfycvBack;

  @NonNull
  public final ImageView ivMfycvLoading;

  @NonNull
  public final ImageView ivMfycvLoadingStep1;

  @NonNull
  public final ImageView ivMfycvPreviewPlayPause;

  @NonNull
  public final LinearLayout llMFycvStep1;

  @NonNull
  public final LinearLayout llMFycvStep2;

  @NonNull
  public final LinearLayout llMFycvStep3;

  @NonNull
  public final LinearLayout llMFycvStep4;

  @NonNull
  public final LinearLayout llTopVideoInfo;

  /**
   * Like rvMFycvClip below, this list draws no items until the caller sets a layout manager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView rvMFycvCaptionPrepare;

  @NonNull
  public final RecyclerView rvMFycvClip;

  @NonNull
  public final InteractiveAudioProgressView selectAudioViewMfycvPreviewPlayPause;

  @NonNull
  public final TorvalixTextView tvMfycvLanguage;

  @NonNull
  public final TorvalixTextView tvMfycvNext;

  @NonNull
  public final RoundTextView tvMfycvPreviewClip;

  @NonNull
  public final TorvalixTextView tvMfycvPreviewEndTimeBySelect;

  @NonNull
  public final TorvalixTextView tvMfycvPreviewPlayTimeBySelect;

  @NonNull
  public final TorvalixTextView tvMfycvStartTime;

  @NonNull
  public final TorvalixTextView tvMfycvTitle;

  @NonNull
  public final TorvalixTextView tvMfycvWaitingText;

  @NonNull
  public final View viewMfycvCaptionPrepareLine;

  /**
   * This holder only stores the player view reference and does no player setup of its own.
   */
  @NonNull
  public final YouTubePlayerView youTubePlayerViewMfycv;

  /**
   * Receives views that bind has already checked for null. Several parameters share a type, such
   * as the ImageViews and TorvalixTextViews, so the argument order in bind must match this
   * parameter order; a swap would still compile but would store a view in the wrong field.
   */
  private M12FragmentYoutubeClipVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ClipContainer clipContainer, @NonNull ImageView clipPlayProgressBar,
      @NonNull LinearLayout clipPlayProgressLl, @NonNull ComposeView composeMFycv,
      @NonNull AppCompatEditText edMfycvPreview, @NonNull EditText etMFycvDecription,
      @NonNull FragmentContainerView fragmentMfycvTags, @NonNull RelativeLayout frameLeft,
      @NonNull ImageView frameLeftIv, @NonNull RelativeLayout frameRight,
      @NonNull ImageView frameRightIv, @NonNull ImageView ivMfycvBack,
      @NonNull ImageView ivMfycvLoading, @NonNull ImageView ivMfycvLoadingStep1,
      @NonNull ImageView ivMfycvPreviewPlayPause, @NonNull LinearLayout llMFycvStep1,
      @NonNull LinearLayout llMFycvStep2, @NonNull LinearLayout llMFycvStep3,
      @NonNull LinearLayout llMFycvStep4, @NonNull LinearLayout llTopVideoInfo,
      @NonNull RecyclerView rvMFycvCaptionPrepare, @NonNull RecyclerView rvMFycvClip,
      @NonNull InteractiveAudioProgressView selectAudioViewMfycvPreviewPlayPause,
      @NonNull TorvalixTextView tvMfycvLanguage, @NonNull TorvalixTextView tvMfycvNext,
      @NonNull RoundTextView tvMfycvPreviewClip,
      @NonNull TorvalixTextView tvMfycvPreviewEndTimeBySelect,
      @NonNull TorvalixTextView tvMfycvPreviewPlayTimeBySelect,
      @NonNull TorvalixTextView tvMfycvStartTime, @NonNull TorvalixTextView tvMfycvTitle,
      @NonNull TorvalixTextView tvMfycvWaitingText, @NonNull View viewMfycvCaptionPrepareLine,
      @NonNull YouTubePlayerView youTubePlayerViewMfycv) {
    this.rootView = rootView;
    this.clipContainer = clipContainer;
    this.clipPlayProgressBar = clipPlayProgressBar;
    this.clipPlayProgressLl = clipPlayProgressLl;
    this.composeMFycv = composeMFycv;
    this.edMfycvPreview = edMfycvPreview;
    this.etMFycvDecription = etMFycvDecription;
    this.fragmentMfycvTags = fragmentMfycvTags;
    this.frameLeft = frameLeft;
    this.frameLeftIv = frameLeftIv;
    this.frameRight = frameRight;
    this.frameRightIv = frameRightIv;
    this.ivMfycvBack = ivMfycvBack;
    this.ivMfycvLoading = ivMfycvLoading;
    this.ivMfycvLoadingStep1 = ivMfycvLoadingStep1;
    this.ivMfycvPreviewPlayPause = ivMfycvPreviewPlayPause;
    this.llMFycvStep1 = llMFycvStep1;
    this.llMFycvStep2 = llMFycvStep2;
    this.llMFycvStep3 = llMFycvStep3;
    this.llMFycvStep4 = llMFycvStep4;
    this.llTopVideoInfo = llTopVideoInfo;
    this.rvMFycvCaptionPrepare = rvMFycvCaptionPrepare;
    this.rvMFycvClip = rvMFycvClip;
    this.selectAudioViewMfycvPreviewPlayPause = selectAudioViewMfycvPreviewPlayPause;
    this.tvMfycvLanguage = tvMfycvLanguage;
    this.tvMfycvNext = tvMfycvNext;
    this.tvMfycvPreviewClip = tvMfycvPreviewClip;
    this.tvMfycvPreviewEndTimeBySelect = tvMfycvPreviewEndTimeBySelect;
    this.tvMfycvPreviewPlayTimeBySelect = tvMfycvPreviewPlayTimeBySelect;
    this.tvMfycvStartTime = tvMfycvStartTime;
    this.tvMfycvTitle = tvMfycvTitle;
    this.tvMfycvWaitingText = tvMfycvWaitingText;
    this.viewMfycvCaptionPrepareLine = viewMfycvCaptionPrepareLine;
    this.youTubePlayerViewMfycv = youTubePlayerViewMfycv;
  }

  /**
   * Returns the root narrowed to RelativeLayout, which the ViewBinding interface allows because an
   * override may return a subtype of View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root get no parent-built layout params.
   * The caller attaches the root later, for example by returning it from onCreateView.
   */
  @NonNull
  public static M12FragmentYoutubeClipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static M12FragmentYoutubeClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater build layout params for the
    // root from the parent without adding it yet.
    View root = inflater.inflate(R.layout.m12_fragment_youtube_clip_video, parent, false);
    // Adding the root by hand keeps the binding as the return value. Calling inflate with
    // attachToRoot true would have returned the parent instead of the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the inflated root, not from parent, so it finds only views inside this
    // layout.
    return bind(root);
  }

  /**
   * Works on any hierarchy whose root is a RelativeLayout holding all the listed ids, such as a
   * layout inflated elsewhere or an included one.
   */
  @NonNull
  public static M12FragmentYoutubeClipVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id searched last,
    // so the code after the block knows which view was missing. Reaching the return inside the
    // block means every lookup succeeded.
    missingId: {
      // Ids are checked in the listed order, so only the first absent one is reported. For
      // example, if both frame_left and tvMfycvTitle are missing, the message names frame_left.
      id = R.id.clipContainer;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type on assignment, so a view with this id but a different class fails with
      // ClassCastException rather than the missing-view error.
      ClipContainer clipContainer = ViewBindings.findChildViewById(rootView, id);
      if (clipContainer == null) {
        break missingId;
      }

      id = R.id.clip_play_progress_bar;
      ImageView clipPlayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clipPlayProgressBar == null) {
        break missingId;
      }

      id = R.id.clip_play_progress_ll;
      LinearLayout clipPlayProgressLl = ViewBindings.findChildViewById(rootView, id);
      if (clipPlayProgressLl == null) {
        break missingId;
      }

      id = R.id.composeMFycv;
      ComposeView composeMFycv = ViewBindings.findChildViewById(rootView, id);
      if (composeMFycv == null) {
        break missingId;
      }

      id = R.id.edMfycvPreview;
      AppCompatEditText edMfycvPreview = ViewBindings.findChildViewById(rootView, id);
      if (edMfycvPreview == null) {
        break missingId;
      }

      id = R.id.etMFycvDecription;
      EditText etMFycvDecription = ViewBindings.findChildViewById(rootView, id);
      if (etMFycvDecription == null) {
        break missingId;
      }

      id = R.id.fragmentMfycvTags;
      FragmentContainerView fragmentMfycvTags = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMfycvTags == null) {
        break missingId;
      }

      id = R.id.frame_left;
      RelativeLayout frameLeft = ViewBindings.findChildViewById(rootView, id);
      if (frameLeft == null) {
        break missingId;
      }

      id = R.id.frame_left_iv;
      ImageView frameLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (frameLeftIv == null) {
        break missingId;
      }

      id = R.id.frame_right;
      RelativeLayout frameRight = ViewBindings.findChildViewById(rootView, id);
      if (frameRight == null) {
        break missingId;
      }

      id = R.id.frame_right_iv;
      ImageView frameRightIv = ViewBindings.findChildViewById(rootView, id);
      if (frameRightIv == null) {
        break missingId;
      }

      id = R.id.ivMfycvBack;
      ImageView ivMfycvBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMfycvBack == null) {
        break missingId;
      }

      id = R.id.ivMfycvLoading;
      ImageView ivMfycvLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivMfycvLoading == null) {
        break missingId;
      }

      id = R.id.ivMfycvLoadingStep1;
      ImageView ivMfycvLoadingStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMfycvLoadingStep1 == null) {
        break missingId;
      }

      id = R.id.ivMfycvPreviewPlayPause;
      ImageView ivMfycvPreviewPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivMfycvPreviewPlayPause == null) {
        break missingId;
      }

      id = R.id.llMFycvStep1;
      LinearLayout llMFycvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llMFycvStep1 == null) {
        break missingId;
      }

      id = R.id.llMFycvStep2;
      LinearLayout llMFycvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llMFycvStep2 == null) {
        break missingId;
      }

      id = R.id.llMFycvStep3;
      LinearLayout llMFycvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llMFycvStep3 == null) {
        break missingId;
      }

      id = R.id.llMFycvStep4;
      LinearLayout llMFycvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (llMFycvStep4 == null) {
        break missingId;
      }

      id = R.id.llTopVideoInfo;
      LinearLayout llTopVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopVideoInfo == null) {
        break missingId;
      }

      id = R.id.rvMFycvCaptionPrepare;
      RecyclerView rvMFycvCaptionPrepare = ViewBindings.findChildViewById(rootView, id);
      if (rvMFycvCaptionPrepare == null) {
        break missingId;
      }

      id = R.id.rvMFycvClip;
      RecyclerView rvMFycvClip = ViewBindings.findChildViewById(rootView, id);
      if (rvMFycvClip == null) {
        break missingId;
      }

      id = R.id.selectAudioViewMfycvPreviewPlayPause;
      InteractiveAudioProgressView selectAudioViewMfycvPreviewPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (selectAudioViewMfycvPreviewPlayPause == null) {
        break missingId;
      }

      id = R.id.tvMfycvLanguage;
      TorvalixTextView tvMfycvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvMfycvLanguage == null) {
        break missingId;
      }

      id = R.id.tvMfycvNext;
      TorvalixTextView tvMfycvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvMfycvNext == null) {
        break missingId;
      }

      id = R.id.tvMfycvPreviewClip;
      RoundTextView tvMfycvPreviewClip = ViewBindings.findChildViewById(rootView, id);
      if (tvMfycvPreviewClip == null) {
        break missingId;
      }

      id = R.id.tvMfycvPreviewEndTimeBySelect;
      TorvalixTextView tvMfycvPreviewEndTimeBySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMfycvPreviewEndTimeBySelect == null) {
        break missingId;
      }

      id = R.id.tvMfycvPreviewPlayTimeBySelect;
      TorvalixTextView tvMfycvPreviewPlayTimeBySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMfycvPreviewPlayTimeBySelect == null) {
        break missingId;
      }

      id = R.id.tvMfycvStartTime;
      TorvalixTextView tvMfycvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMfycvStartTime == null) {
        break missingId;
      }

      id = R.id.tvMfycvTitle;
      TorvalixTextView tvMfycvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMfycvTitle == null) {
        break missingId;
      }

      id = R.id.tvMfycvWaitingText;
      TorvalixTextView tvMfycvWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (tvMfycvWaitingText == null) {
        break missingId;
      }

      id = R.id.viewMfycvCaptionPrepareLine;
      View viewMfycvCaptionPrepareLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMfycvCaptionPrepareLine == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only after this one succeeds.
      id = R.id.youTubePlayerViewMfycv;
      YouTubePlayerView youTubePlayerViewMfycv = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerViewMfycv == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. A root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new M12FragmentYoutubeClipVideoBinding((RelativeLayout) rootView, clipContainer,
          clipPlayProgressBar, clipPlayProgressLl, composeMFycv, edMfycvPreview, etMFycvDecription,
          fragmentMfycvTags, frameLeft, frameLeftIv, frameRight, frameRightIv, ivMfycvBack,
          ivMfycvLoading, ivMfycvLoadingStep1, ivMfycvPreviewPlayPause, llMFycvStep1, llMFycvStep2,
          llMFycvStep3, llMFycvStep4, llTopVideoInfo, rvMFycvCaptionPrepare, rvMFycvClip,
          selectAudioViewMfycvPreviewPlayPause, tvMfycvLanguage, tvMfycvNext, tvMfycvPreviewClip,
          tvMfycvPreviewEndTimeBySelect, tvMfycvPreviewPlayTimeBySelect, tvMfycvStartTime,
          tvMfycvTitle, tvMfycvWaitingText, viewMfycvCaptionPrepareLine, youTubePlayerViewMfycv);
    }
    // getResourceName turns the int id into its full package:type/entry name, which is readable in
    // a crash report, unlike the raw number. The local variable shares its name with the block
    // label, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so every caller of bind or inflate gets either a complete
    // holder or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
