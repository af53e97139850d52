/*
 * Connects the views of layout m12_fragment_dialog_create_record to typed fields so callers can
 * reach each child without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up all 33 required child views in a fixed order and builds the holder only
 * once every one has been found. The first absent id stops the lookup with a NullPointerException
 * that names that resource. The resulting object keeps only final references, fixed at bind time,
 * and holds no other state.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Every field is assigned once in the private constructor, and only bind calls it after all null
 * checks have passed, so any instance has every view present and non-null.
 */
public final class M12FragmentDialogCreateRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to ConstraintLayout, so
   * this is that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the container view only; the fragment placed in it has to be fetched from a
   * FragmentManager by the container's id.
   */
  @NonNull
  public final FragmentContainerView fragmentSentenceEdit;

  /**
   * Despite its prefix, this is a LinearLayout and not a ConstraintLayout Group, so its visibility
   * affects its own children rather than views referenced by id.
   */
  @NonNull
  public final LinearLayout gpPost;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the four Group
   * fields are switches for sets of views, not parents of them.
   */
  @NonNull
  public final Group groupIssuePrepare;

  @NonNull
  public final Group groupRecordProgress;

  @NonNull
  public final Group groupTopicPrepare;

  @NonNull
  public final Group groupTopicPrepareAffirm;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBottomMask;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordDel;

  @NonNull
  public final ImageView ivRecordPlay;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final ImageView ivTopicPrepareBack;

  @NonNull
  public final LinearLayout llAlbum;

  /**
   * A standard ProgressBar, unlike pbProgressPreview below, which is a LinearLayout.
   */
  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Despite its prefix, this is a LinearLayout, so ProgressBar methods cannot be called on it.
   */
  @NonNull
  public final LinearLayout pbProgressPreview;

  /**
   * The binding sets no adapter or layout manager; the caller must supply both before the list
   * shows anything.
   */
  @NonNull
  public final RecyclerView rvRecordTextList;

  @NonNull
  public final TabLayout tlTop;

  @NonNull
  public final TorvalixTextView tvFdcrTitle;

  @NonNull
  public final TorvalixTextView tvIssuePrepareTitle;

  @NonNull
  public final TorvalixTextView tvIssueTitle;

  @NonNull
  public final TorvalixTextView tvRecordLang;

  @NonNull
  public final TorvalixTextView tvRecordPrepareLang;

  @NonNull
  public final TorvalixTextView tvRecordPrepareTitle;

  @NonNull
  public final TorvalixTextView tvTextTip;

  @NonNull
  public final TorvalixTextView tvTopicPrepareAffirm;

  @NonNull
  public final TorvalixTextView tvTopicPrepareDesc;

  @NonNull
  public final TorvalixTextView tvTopicPrepareTitle;

  @NonNull
  public final TorvalixTextView tvTopicTip;

  @NonNull
  public final TorvalixTextView tvTopicTitle;

  @NonNull
  public final TorvalixTextView tvUpload;

  /**
   * The binding leaves this pager without an adapter and does not connect it to tlTop; any link
   * between them must be made by the caller.
   */
  @NonNull
  public final ViewPager2 vpTop;

  /**
   * The arguments arrive in the same order as the call in bind. Because long runs share a type,
   * such as the thirteen TorvalixTextView parameters, swapping two of them still compiles but
   * binds the wrong views.
   */
  private M12FragmentDialogCreateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentSentenceEdit, @NonNull LinearLayout gpPost,
      @NonNull Group groupIssuePrepare, @NonNull Group groupRecordProgress,
      @NonNull Group groupTopicPrepare, @NonNull Group groupTopicPrepareAffirm,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivBottom, @NonNull ImageView ivBottomMask,
      @NonNull ImageView ivRecord, @NonNull ImageView ivRecordDel, @NonNull ImageView ivRecordPlay,
      @NonNull ImageView ivTopClose, @NonNull ImageView ivTopicPrepareBack,
      @NonNull LinearLayout llAlbum, @NonNull ProgressBar pbProgress,
      @NonNull LinearLayout pbProgressPreview, @NonNull RecyclerView rvRecordTextList,
      @NonNull TabLayout tlTop, @NonNull TorvalixTextView tvFdcrTitle,
      @NonNull TorvalixTextView tvIssuePrepareTitle, @NonNull TorvalixTextView tvIssueTitle,
      @NonNull TorvalixTextView tvRecordLang, @NonNull TorvalixTextView tvRecordPrepareLang,
      @NonNull TorvalixTextView tvRecordPrepareTitle, @NonNull TorvalixTextView tvTextTip,
      @NonNull TorvalixTextView tvTopicPrepareAffirm, @NonNull TorvalixTextView tvTopicPrepareDesc,
      @NonNull TorvalixTextView tvTopicPrepareTitle, @NonNull TorvalixTextView tvTopicTip,
      @NonNull TorvalixTextView tvTopicTitle, @NonNull TorvalixTextView tvUpload,
      @NonNull ViewPager2 vpTop) {
    this.rootView = rootView;
    this.fragmentSentenceEdit = fragmentSentenceEdit;
    this.gpPost = gpPost;
    this.groupIssuePrepare = groupIssuePrepare;
    this.groupRecordProgress = groupRecordProgress;
    this.groupTopicPrepare = groupTopicPrepare;
    this.groupTopicPrepareAffirm = groupTopicPrepareAffirm;
    this.ivAlbum = ivAlbum;
    this.ivBottom = ivBottom;
    this.ivBottomMask = ivBottomMask;
    this.ivRecord = ivRecord;
    this.ivRecordDel = ivRecordDel;
    this.ivRecordPlay = ivRecordPlay;
    this.ivTopClose = ivTopClose;
    this.ivTopicPrepareBack = ivTopicPrepareBack;
    this.llAlbum = llAlbum;
    this.pbProgress = pbProgress;
    this.pbProgressPreview = pbProgressPreview;
    this.rvRecordTextList = rvRecordTextList;
    this.tlTop = tlTop;
    this.tvFdcrTitle = tvFdcrTitle;
    this.tvIssuePrepareTitle = tvIssuePrepareTitle;
    this.tvIssueTitle = tvIssueTitle;
    this.tvRecordLang = tvRecordLang;
    this.tvRecordPrepareLang = tvRecordPrepareLang;
    this.tvRecordPrepareTitle = tvRecordPrepareTitle;
    this.tvTextTip = tvTextTip;
    this.tvTopicPrepareAffirm = tvTopicPrepareAffirm;
    this.tvTopicPrepareDesc = tvTopicPrepareDesc;
    this.tvTopicPrepareTitle = tvTopicPrepareTitle;
    this.tvTopicTip = tvTopicTip;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUpload = tvUpload;
    this.vpTop = vpTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentDialogCreateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentDialogCreateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent, while a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.m12_fragment_dialog_create_record, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentDialogCreateRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break skips the rest of the block and goes to the error path after it; only the return
    // at the end leaves the block normally.
    missingId: {
      id = R.id.fragment_sentence_edit;
      // findChildViewById is generic, so the assignment checks the type. If a view with this id
      // exists but has another class, the result is a ClassCastException rather than the
      // missing-id error below.
      FragmentContainerView fragmentSentenceEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSentenceEdit == null) {
        break missingId;
      }

      id = R.id.gp_post;
      LinearLayout gpPost = ViewBindings.findChildViewById(rootView, id);
      if (gpPost == null) {
        break missingId;
      }

      id = R.id.group_issue_prepare;
      Group groupIssuePrepare = ViewBindings.findChildViewById(rootView, id);
      if (groupIssuePrepare == null) {
        break missingId;
      }

      id = R.id.group_record_progress;
      Group groupRecordProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupRecordProgress == null) {
        break missingId;
      }

      id = R.id.group_topic_prepare;
      Group groupTopicPrepare = ViewBindings.findChildViewById(rootView, id);
      if (groupTopicPrepare == null) {
        break missingId;
      }

      id = R.id.group_topic_prepare_affirm;
      Group groupTopicPrepareAffirm = ViewBindings.findChildViewById(rootView, id);
      if (groupTopicPrepareAffirm == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_bottom_mask;
      ImageView ivBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMask == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_del;
      ImageView ivRecordDel = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordDel == null) {
        break missingId;
      }

      id = R.id.iv_record_play;
      ImageView ivRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPlay == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.iv_topic_prepare_back;
      ImageView ivTopicPrepareBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicPrepareBack == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress_preview;
      LinearLayout pbProgressPreview = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressPreview == null) {
        break missingId;
      }

      id = R.id.rv_record_text_list;
      RecyclerView rvRecordTextList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordTextList == null) {
        break missingId;
      }

      id = R.id.tl_top;
      TabLayout tlTop = ViewBindings.findChildViewById(rootView, id);
      if (tlTop == null) {
        break missingId;
      }

      id = R.id.tv_fdcr_title;
      TorvalixTextView tvFdcrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFdcrTitle == null) {
        break missingId;
      }

      id = R.id.tv_issue_prepare_title;
      TorvalixTextView tvIssuePrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuePrepareTitle == null) {
        break missingId;
      }

      id = R.id.tv_issue_title;
      TorvalixTextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_lang;
      TorvalixTextView tvRecordLang = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLang == null) {
        break missingId;
      }

      id = R.id.tv_record_prepare_lang;
      TorvalixTextView tvRecordPrepareLang = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPrepareLang == null) {
        break missingId;
      }

      id = R.id.tv_record_prepare_title;
      TorvalixTextView tvRecordPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPrepareTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_tip;
      TorvalixTextView tvTextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTip == null) {
        break missingId;
      }

      id = R.id.tv_topic_prepare_affirm;
      TorvalixTextView tvTopicPrepareAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicPrepareAffirm == null) {
        break missingId;
      }

      id = R.id.tv_topic_prepare_desc;
      TorvalixTextView tvTopicPrepareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicPrepareDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_prepare_title;
      TorvalixTextView tvTopicPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicPrepareTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_tip;
      TorvalixTextView tvTopicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTip == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TorvalixTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TorvalixTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent. For example, if
      // both iv_album and vp_top are missing, the message names iv_album because it is checked
      // first.
      id = R.id.vp_top;
      ViewPager2 vpTop = ViewBindings.findChildViewById(rootView, id);
      if (vpTop == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new M12FragmentDialogCreateRecordBinding((ConstraintLayout) rootView,
          fragmentSentenceEdit, gpPost, groupIssuePrepare, groupRecordProgress, groupTopicPrepare,
          groupTopicPrepareAffirm, ivAlbum, ivBottom, ivBottomMask, ivRecord, ivRecordDel,
          ivRecordPlay, ivTopClose, ivTopicPrepareBack, llAlbum, pbProgress, pbProgressPreview,
          rvRecordTextList, tlTop, tvFdcrTitle, tvIssuePrepareTitle, tvIssueTitle, tvRecordLang,
          tvRecordPrepareLang, tvRecordPrepareTitle, tvTextTip, tvTopicPrepareAffirm,
          tvTopicPrepareDesc, tvTopicPrepareTitle, tvTopicTip, tvTopicTitle, tvUpload, vpTop);
    }
    // getResourceName returns the full "package:id/entry" form, so a missing tv_upload is reported
    // as "Missing required view with ID: <package>:id/tv_upload".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
