/*
 * Binds the profile-information layout R.layout.m11_fragment_setting_info to twenty-four typed
 * fields: a ConstraintLayout, the top bar include, three ImageViews, a UserAvatarView, two
 * LinearLayouts and sixteen text views. Either inflate overload inflates the layout unattached and
 * passes its root to bind. bind looks up each id under that root and throws at the first one that
 * is absent; otherwise it builds the instance through the private constructor. The root must be a
 * ConstraintLayout, and every field is non-null once an instance exists.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.user.v2.R;

public final class M11FragmentSettingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and found by cl_nick_name; it is a separate view
   * from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clNickName;

  /**
   * Nested binding for the included top bar, created from the include's root view in bind.
   */
  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIconCountry;

  @NonNull
  public final ImageView ivMfsiIntroVideo;

  /**
   * Typed as the library's UserAvatarView, so bind fails with ClassCastException if the layout
   * puts a different view class under iv_user_avatar.
   */
  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final LinearLayout llItemLangLearning;

  @NonNull
  public final LinearLayout llMfsiIntroVideo;

  /**
   * The four text views whose names end in Null are separate views from the matching tvItem and
   * tvText ones, and bind requires each of them to exist whatever its visibility, since a lookup
   * by id also finds hidden views.
   */
  @NonNull
  public final TorvalixTextView tvAvatarNull;

  @NonNull
  public final TorvalixTextView tvGenderNull;

  @NonNull
  public final TorvalixTextView tvIntroNull;

  @NonNull
  public final TorvalixTextView tvItemAvatar;

  @NonNull
  public final TorvalixTextView tvItemCountry;

  @NonNull
  public final TorvalixTextView tvItemGender;

  @NonNull
  public final TorvalixTextView tvItemIntro;

  @NonNull
  public final TorvalixTextView tvItemLangLearning;

  @NonNull
  public final TorvalixTextView tvItemLangNative;

  @NonNull
  public final TorvalixTextView tvItemNickname;

  @NonNull
  public final TorvalixTextView tvNicknameNull;

  @NonNull
  public final TorvalixTextView tvTextGender;

  @NonNull
  public final TorvalixTextView tvTextIntro;

  @NonNull
  public final TorvalixTextView tvTextLangLearning;

  @NonNull
  public final TorvalixTextView tvTextLangNative;

  @NonNull
  public final TorvalixTextView tvTextNickname;

  /**
   * Only bind calls this, with views it has already checked, in the same order as its lookups; the
   * parameter list must stay in step with that call, because neighbouring parameters share types
   * and a swap would still compile.
   */
  private M11FragmentSettingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNickName, @NonNull L10IncludeTopBarBinding includeTopBar,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIconCountry,
      @NonNull ImageView ivMfsiIntroVideo, @NonNull UserAvatarView ivUserAvatar,
      @NonNull LinearLayout llItemLangLearning, @NonNull LinearLayout llMfsiIntroVideo,
      @NonNull TorvalixTextView tvAvatarNull, @NonNull TorvalixTextView tvGenderNull,
      @NonNull TorvalixTextView tvIntroNull, @NonNull TorvalixTextView tvItemAvatar,
      @NonNull TorvalixTextView tvItemCountry, @NonNull TorvalixTextView tvItemGender,
      @NonNull TorvalixTextView tvItemIntro, @NonNull TorvalixTextView tvItemLangLearning,
      @NonNull TorvalixTextView tvItemLangNative, @NonNull TorvalixTextView tvItemNickname,
      @NonNull TorvalixTextView tvNicknameNull, @NonNull TorvalixTextView tvTextGender,
      @NonNull TorvalixTextView tvTextIntro, @NonNull TorvalixTextView tvTextLangLearning,
      @NonNull TorvalixTextView tvTextLangNative, @NonNull TorvalixTextView tvTextNickname) {
    this.rootView = rootView;
    this.clNickName = clNickName;
    this.includeTopBar = includeTopBar;
    this.ivArrow = ivArrow;
    this.ivIconCountry = ivIconCountry;
    this.ivMfsiIntroVideo = ivMfsiIntroVideo;
    this.ivUserAvatar = ivUserAvatar;
    this.llItemLangLearning = llItemLangLearning;
    this.llMfsiIntroVideo = llMfsiIntroVideo;
    this.tvAvatarNull = tvAvatarNull;
    this.tvGenderNull = tvGenderNull;
    this.tvIntroNull = tvIntroNull;
    this.tvItemAvatar = tvItemAvatar;
    this.tvItemCountry = tvItemCountry;
    this.tvItemGender = tvItemGender;
    this.tvItemIntro = tvItemIntro;
    this.tvItemLangLearning = tvItemLangLearning;
    this.tvItemLangNative = tvItemLangNative;
    this.tvItemNickname = tvItemNickname;
    this.tvNicknameNull = tvNicknameNull;
    this.tvTextGender = tvTextGender;
    this.tvTextIntro = tvTextIntro;
    this.tvTextLangLearning = tvTextLangLearning;
    this.tvTextLangNative = tvTextLangNative;
    this.tvTextNickname = tvTextNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentSettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the root are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return parent and
    // the ConstraintLayout cast in bind would apply to parent; the addView below attaches instead
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.m11_fragment_setting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentSettingInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow the field order and id is reassigned before each search, so a break leaves id
    // holding the first absent view; with both tv_item_gender and tv_text_nickname missing, for
    // example, the message names tv_item_gender.
    missingId: {
      id = R.id.cl_nick_name;
      ConstraintLayout clNickName = ViewBindings.findChildViewById(rootView, id);
      if (clNickName == null) {
        break missingId;
      }

      id = R.id.include_top_bar;
      // Kept as a plain View because only the include's root is needed;
      // L10IncludeTopBarBinding.bind wraps it just below.
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon_country;
      ImageView ivIconCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCountry == null) {
        break missingId;
      }

      id = R.id.iv_mfsi_intro_video;
      ImageView ivMfsiIntroVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMfsiIntroVideo == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_item_lang_learning;
      LinearLayout llItemLangLearning = ViewBindings.findChildViewById(rootView, id);
      if (llItemLangLearning == null) {
        break missingId;
      }

      id = R.id.ll_mfsi_intro_video;
      LinearLayout llMfsiIntroVideo = ViewBindings.findChildViewById(rootView, id);
      if (llMfsiIntroVideo == null) {
        break missingId;
      }

      id = R.id.tv_avatar_null;
      TorvalixTextView tvAvatarNull = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarNull == null) {
        break missingId;
      }

      id = R.id.tv_gender_null;
      TorvalixTextView tvGenderNull = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderNull == null) {
        break missingId;
      }

      id = R.id.tv_intro_null;
      TorvalixTextView tvIntroNull = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroNull == null) {
        break missingId;
      }

      id = R.id.tv_item_avatar;
      TorvalixTextView tvItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_country;
      TorvalixTextView tvItemCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountry == null) {
        break missingId;
      }

      id = R.id.tv_item_gender;
      TorvalixTextView tvItemGender = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGender == null) {
        break missingId;
      }

      id = R.id.tv_item_intro;
      TorvalixTextView tvItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIntro == null) {
        break missingId;
      }

      id = R.id.tv_item_lang_learning;
      TorvalixTextView tvItemLangLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLangLearning == null) {
        break missingId;
      }

      id = R.id.tv_item_lang_native;
      TorvalixTextView tvItemLangNative = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLangNative == null) {
        break missingId;
      }

      id = R.id.tv_item_nickname;
      TorvalixTextView tvItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_null;
      TorvalixTextView tvNicknameNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameNull == null) {
        break missingId;
      }

      id = R.id.tv_text_gender;
      TorvalixTextView tvTextGender = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGender == null) {
        break missingId;
      }

      id = R.id.tv_text_intro;
      TorvalixTextView tvTextIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTextIntro == null) {
        break missingId;
      }

      id = R.id.tv_text_lang_learning;
      TorvalixTextView tvTextLangLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLangLearning == null) {
        break missingId;
      }

      id = R.id.tv_text_lang_native;
      TorvalixTextView tvTextLangNative = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLangNative == null) {
        break missingId;
      }

      id = R.id.tv_text_nickname;
      TorvalixTextView tvTextNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNickname == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new M11FragmentSettingInfoBinding((ConstraintLayout) rootView, clNickName,
          binding_includeTopBar, ivArrow, ivIconCountry, ivMfsiIntroVideo, ivUserAvatar,
          llItemLangLearning, llMfsiIntroVideo, tvAvatarNull, tvGenderNull, tvIntroNull,
          tvItemAvatar, tvItemCountry, tvItemGender, tvItemIntro, tvItemLangLearning,
          tvItemLangNative, tvItemNickname, tvNicknameNull, tvTextGender, tvTextIntro,
          tvTextLangLearning, tvTextLangNative, tvTextNickname);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field; a layout edit that
    // removes or renames any of these ids shows up on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
