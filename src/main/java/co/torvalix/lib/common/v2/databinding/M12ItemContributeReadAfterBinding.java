/*
 * Holds the views of the m12_item_contribute_read_after layout, twelve children besides the root.
 * They include the ConstraintLayout helpers Barrier and Group, a rating icon and two rating texts,
 * a user avatar and name, a label, a three-part media area and an included layout with its own
 * binding. Both inflate overloads end in bind, the one place that looks up children. bind checks
 * them in a fixed order, throws on the first missing one, and otherwise passes all of them to the
 * private constructor in one call. The fields are final, so a binding keeps pointing at the same
 * views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView;
import co.torvalix.lib.common.view.CircleLinearLayout;

public final class M12ItemContributeReadAfterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier places itself from the views it references, so it is held here as a view but shows
   * no content of its own.
   */
  @NonNull
  public final Barrier barrierTextStart;

  /**
   * A Group sets the visibility of all the views it references together, so changing this one
   * field affects several views at once.
   */
  @NonNull
  public final Group groupRating;

  /**
   * Binding of the included layout, built inside bind from the view found at include_done.
   */
  @NonNull
  public final M12IncludeContributeDoneBinding includeDone;

  @NonNull
  public final ImageView ivRatingIcon;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final TorvalixTextView tvRating;

  @NonNull
  public final TorvalixTextView tvRatingEnd;

  @NonNull
  public final TorvalixTextView tvReadAfterLabel;

  @NonNull
  public final TorvalixTextView tvUserName;

  @NonNull
  public final DialogMediaView viewMedia;

  @NonNull
  public final ImageView viewMediaBack;

  @NonNull
  public final CircleLinearLayout viewMediaRoot;

  private M12ItemContributeReadAfterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTextStart, @NonNull Group groupRating,
      @NonNull M12IncludeContributeDoneBinding includeDone, @NonNull ImageView ivRatingIcon,
      @NonNull UserAvatarView ivUserAvatar, @NonNull TorvalixTextView tvRating,
      @NonNull TorvalixTextView tvRatingEnd, @NonNull TorvalixTextView tvReadAfterLabel,
      @NonNull TorvalixTextView tvUserName, @NonNull DialogMediaView viewMedia,
      @NonNull ImageView viewMediaBack, @NonNull CircleLinearLayout viewMediaRoot) {
    this.rootView = rootView;
    this.barrierTextStart = barrierTextStart;
    this.groupRating = groupRating;
    this.includeDone = includeDone;
    this.ivRatingIcon = ivRatingIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.tvRating = tvRating;
    this.tvRatingEnd = tvRatingEnd;
    this.tvReadAfterLabel = tvReadAfterLabel;
    this.tvUserName = tvUserName;
    this.viewMedia = viewMedia;
    this.viewMediaBack = viewMediaBack;
    this.viewMediaRoot = viewMediaRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemContributeReadAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and with attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeReadAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the root afterwards sends both paths through bind;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_contribute_read_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeReadAfterBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out and throws with its resource name.
    int id;
    missingId: {
      // Helper views are found by id like any other child, so a layout without the barrier fails
      // here before anything else is checked.
      id = R.id.barrier_text_start;
      Barrier barrierTextStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierTextStart == null) {
        break missingId;
      }

      id = R.id.group_rating;
      Group groupRating = ViewBindings.findChildViewById(rootView, id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.include_done;
      View includeDone = ViewBindings.findChildViewById(rootView, id);
      if (includeDone == null) {
        break missingId;
      }
      // Bound as soon as it is found, so the nested binding is created before iv_rating_icon and
      // the later ids are looked up.
      M12IncludeContributeDoneBinding binding_includeDone = M12IncludeContributeDoneBinding.bind(includeDone);

      id = R.id.iv_rating_icon;
      ImageView ivRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TorvalixTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_end;
      TorvalixTextView tvRatingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingEnd == null) {
        break missingId;
      }

      id = R.id.tv_read_after_label;
      TorvalixTextView tvReadAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAfterLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_media;
      DialogMediaView viewMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewMedia == null) {
        break missingId;
      }

      id = R.id.view_media_back;
      ImageView viewMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaBack == null) {
        break missingId;
      }

      id = R.id.view_media_root;
      CircleLinearLayout viewMediaRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRoot == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which matches the lookup order above; the root
      // cast needs a ConstraintLayout.
      return new M12ItemContributeReadAfterBinding((ConstraintLayout) rootView, barrierTextStart,
          groupRating, binding_includeDone, ivRatingIcon, ivUserAvatar, tvRating, tvRatingEnd,
          tvReadAfterLabel, tvUserName, viewMedia, viewMediaBack, viewMediaRoot);
    }
    // For example, if tv_rating_end is missing, id was last set to R.id.tv_rating_end and
    // getResourceName returns a name ending in id/tv_rating_end. The thrown NullPointerException
    // carries that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
