/*
 * Binds the ranking-rule layout, exposing its title, icon and description text views under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks the views in order (desc,
 * icon, title) and either builds the binding from all three or throws on the first missing one.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12IncludeContributeRankingRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvDesc;

  @NonNull
  public final TorvalixTextView tvIcon;

  @NonNull
  public final TorvalixTextView tvTitle;

  /**
   * Takes views already resolved by bind; keeping it private keeps the rule that all fields come
   * from one root.
   */
  private M12IncludeContributeRankingRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvDesc, @NonNull TorvalixTextView tvIcon, @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvIcon = tvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeContributeRankingRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeContributeRankingRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent,
    // and bind below receives the right view.
    View root = inflater.inflate(R.layout.m12_include_contribute_ranking_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeContributeRankingRuleBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the throw, with id still set to the view
    // that was being searched for.
    missingId: {
      id = R.id.tv_desc;
      TorvalixTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TorvalixTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new M12IncludeContributeRankingRuleBinding((ConstraintLayout) rootView, tvDesc, tvIcon,
          tvTitle);
    }
    // For a layout without tv_icon the message ends in ":id/tv_icon", since id was last set to
    // R.id.tv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
