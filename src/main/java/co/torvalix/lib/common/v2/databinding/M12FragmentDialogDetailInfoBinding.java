/*
 * Binds the m12_fragment_dialog_detail_info layout to typed fields for its 26 required child views
 * under a ConstraintLayout root. These include user avatar, name, intro and follower texts, chat
 * and follow controls, and two RecyclerViews with titles. inflate creates the view tree,
 * optionally adds it to a parent, and then always calls bind. bind resolves each child by id in a
 * fixed order and builds the binding only when none is missing, so callers never receive a binding
 * with null fields. A missing child or a root of another type ends in an exception.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;

public final class M12FragmentDialogDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the outer edge of the
   * views it references, so views constrained to it move as those views change size.
   */
  @NonNull
  public final Barrier barrierUser;

  /**
   * groupFollow, groupLiked and groupPatrons are Groups: each shows or hides every view it
   * references through a single visibility change on the Group.
   */
  @NonNull
  public final Group groupFollow;

  @NonNull
  public final Group groupLiked;

  @NonNull
  public final Group groupPatrons;

  @NonNull
  public final UserInfoGroupView igUserInfo;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  /**
   * rvLikedList and rvPatronsList are separate RecyclerViews, and each needs its own adapter
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView rvLikedList;

  @NonNull
  public final RecyclerView rvPatronsList;

  @NonNull
  public final TorvalixTextView tvChat;

  @NonNull
  public final TorvalixTextView tvFollow;

  @NonNull
  public final TorvalixTextView tvLikedTitle;

  @NonNull
  public final TorvalixTextView tvPatronsTitle;

  @NonNull
  public final TorvalixTextView tvUserFollower;

  @NonNull
  public final TorvalixTextView tvUserFollowerNumber;

  @NonNull
  public final TorvalixTextView tvUserIntro;

  @NonNull
  public final TorvalixTextView tvUserName;

  @NonNull
  public final ImageView viewChat;

  @NonNull
  public final ImageView viewFollow;

  /**
   * Declared as plain View, so the lookup accepts any view type under this id, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewLikedBack;

  @NonNull
  public final View viewLikedBottom;

  @NonNull
  public final View viewPatronsBack;

  @NonNull
  public final View viewPatronsBottom;

  @NonNull
  public final View viewUserBack;

  @NonNull
  public final View viewUserBottom;

  /**
   * Private and called only from bind. Its 27 parameters follow the field order, so adding a view
   * means changing the fields, this signature and the call in bind together.
   */
  private M12FragmentDialogDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierUser, @NonNull Group groupFollow, @NonNull Group groupLiked,
      @NonNull Group groupPatrons, @NonNull UserInfoGroupView igUserInfo,
      @NonNull ImageView ivChat, @NonNull ImageView ivFollow, @NonNull UserAvatarView ivUserAvatar,
      @NonNull RecyclerView rvLikedList, @NonNull RecyclerView rvPatronsList,
      @NonNull TorvalixTextView tvChat, @NonNull TorvalixTextView tvFollow,
      @NonNull TorvalixTextView tvLikedTitle, @NonNull TorvalixTextView tvPatronsTitle,
      @NonNull TorvalixTextView tvUserFollower, @NonNull TorvalixTextView tvUserFollowerNumber,
      @NonNull TorvalixTextView tvUserIntro, @NonNull TorvalixTextView tvUserName,
      @NonNull ImageView viewChat, @NonNull ImageView viewFollow, @NonNull View viewLikedBack,
      @NonNull View viewLikedBottom, @NonNull View viewPatronsBack, @NonNull View viewPatronsBottom,
      @NonNull View viewUserBack, @NonNull View viewUserBottom) {
    this.rootView = rootView;
    this.barrierUser = barrierUser;
    this.groupFollow = groupFollow;
    this.groupLiked = groupLiked;
    this.groupPatrons = groupPatrons;
    this.igUserInfo = igUserInfo;
    this.ivChat = ivChat;
    this.ivFollow = ivFollow;
    this.ivUserAvatar = ivUserAvatar;
    this.rvLikedList = rvLikedList;
    this.rvPatronsList = rvPatronsList;
    this.tvChat = tvChat;
    this.tvFollow = tvFollow;
    this.tvLikedTitle = tvLikedTitle;
    this.tvPatronsTitle = tvPatronsTitle;
    this.tvUserFollower = tvUserFollower;
    this.tvUserFollowerNumber = tvUserFollowerNumber;
    this.tvUserIntro = tvUserIntro;
    this.tvUserName = tvUserName;
    this.viewChat = viewChat;
    this.viewFollow = viewFollow;
    this.viewLikedBack = viewLikedBack;
    this.viewLikedBottom = viewLikedBottom;
    this.viewPatronsBack = viewPatronsBack;
    this.viewPatronsBottom = viewPatronsBottom;
    this.viewUserBack = viewUserBack;
    this.viewUserBottom = viewUserBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentDialogDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentDialogDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false keeps the inflater from attaching, so
    // attachment happens solely in the next step.
    View root = inflater.inflate(R.layout.m12_fragment_dialog_detail_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null, because addView
      // is called on it directly.
      parent.addView(root);
    }
    // bind runs after any addView, and its lookups search below root, so they give the same result
    // whether or not root is attached.
    return bind(root);
  }

  /**
   * Looks up all 26 children below rootView in a fixed order and builds the binding only if none
   * is missing. When several are absent, this order decides which id is reported.
   */
  @NonNull
  public static M12FragmentDialogDetailInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the shared throw after it; falling through to
    // the return means every view was found.
    missingId: {
      // Helpers such as this Barrier and the Groups below are views in the tree, so they are found
      // by id like visible views and are required just as strictly.
      id = R.id.barrier_user;
      Barrier barrierUser = ViewBindings.findChildViewById(rootView, id);
      if (barrierUser == null) {
        break missingId;
      }

      id = R.id.group_follow;
      Group groupFollow = ViewBindings.findChildViewById(rootView, id);
      if (groupFollow == null) {
        break missingId;
      }

      id = R.id.group_liked;
      Group groupLiked = ViewBindings.findChildViewById(rootView, id);
      if (groupLiked == null) {
        break missingId;
      }

      id = R.id.group_patrons;
      Group groupPatrons = ViewBindings.findChildViewById(rootView, id);
      if (groupPatrons == null) {
        break missingId;
      }

      id = R.id.ig_user_info;
      UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (igUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rv_liked_list;
      RecyclerView rvLikedList = ViewBindings.findChildViewById(rootView, id);
      if (rvLikedList == null) {
        break missingId;
      }

      id = R.id.rv_patrons_list;
      RecyclerView rvPatronsList = ViewBindings.findChildViewById(rootView, id);
      if (rvPatronsList == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TorvalixTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TorvalixTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_liked_title;
      TorvalixTextView tvLikedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedTitle == null) {
        break missingId;
      }

      id = R.id.tv_patrons_title;
      TorvalixTextView tvPatronsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatronsTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_follower;
      TorvalixTextView tvUserFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollower == null) {
        break missingId;
      }

      id = R.id.tv_user_follower_number;
      TorvalixTextView tvUserFollowerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollowerNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_intro;
      TorvalixTextView tvUserIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntro == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_chat;
      ImageView viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      id = R.id.view_follow;
      ImageView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.view_liked_back;
      View viewLikedBack = ViewBindings.findChildViewById(rootView, id);
      if (viewLikedBack == null) {
        break missingId;
      }

      id = R.id.view_liked_bottom;
      View viewLikedBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLikedBottom == null) {
        break missingId;
      }

      id = R.id.view_patrons_back;
      View viewPatronsBack = ViewBindings.findChildViewById(rootView, id);
      if (viewPatronsBack == null) {
        break missingId;
      }

      id = R.id.view_patrons_bottom;
      View viewPatronsBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPatronsBottom == null) {
        break missingId;
      }

      id = R.id.view_user_back;
      View viewUserBack = ViewBindings.findChildViewById(rootView, id);
      if (viewUserBack == null) {
        break missingId;
      }

      id = R.id.view_user_bottom;
      View viewUserBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewUserBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which only
      // happens after all 26 lookups have passed.
      return new M12FragmentDialogDetailInfoBinding((ConstraintLayout) rootView, barrierUser,
          groupFollow, groupLiked, groupPatrons, igUserInfo, ivChat, ivFollow, ivUserAvatar,
          rvLikedList, rvPatronsList, tvChat, tvFollow, tvLikedTitle, tvPatronsTitle, tvUserFollower,
          tvUserFollowerNumber, tvUserIntro, tvUserName, viewChat, viewFollow, viewLikedBack,
          viewLikedBottom, viewPatronsBack, viewPatronsBottom, viewUserBack, viewUserBottom);
    }
    // If rv_patrons_list is the first view not found, the nine lookups before it have succeeded
    // and id is R.id.rv_patrons_list. Later ids are never tried, so only that name is reported
    // even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, not as
    // a resource lookup error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
