/*
 * Binds the layout of a second screen to typed, non-null fields: a text input area, a list, a
 * switch with its info text, some image controls, and two included sub-layouts. inflate creates
 * the view tree and always ends in bind. bind checks each required id in order and builds nested
 * bindings for the includes. The first id it cannot find stops the lookups and becomes the name in
 * a NullPointerException.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * Built only through bind, directly or through inflate; the private constructor keeps every field
 * from being null.
 */
public final class M12ActivityReadAfterShareEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final Group groupInput;

  /**
   * Uses the same nested binding class as the other read-after-share screen, so code that fills
   * the end section can take that binding from either screen.
   */
  @NonNull
  public final M12IncludeReadAfterShareEndBinding includeShareEnd;

  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchCompat switchOriginal;

  @NonNull
  public final TorvalixTextView tvOriginalInfo;

  @NonNull
  public final ImageView viewInputBack;

  @NonNull
  public final ImageView viewInputClose;

  @NonNull
  public final ImageView viewInputTop;

  @NonNull
  public final ImageView viewMediaBack;

  /**
   * Only assigns fields; all null checks have already happened in bind.
   */
  private M12ActivityReadAfterShareEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull Group groupInput,
      @NonNull M12IncludeReadAfterShareEndBinding includeShareEnd,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull RecyclerView rvList,
      @NonNull SwitchCompat switchOriginal, @NonNull TorvalixTextView tvOriginalInfo,
      @NonNull ImageView viewInputBack, @NonNull ImageView viewInputClose,
      @NonNull ImageView viewInputTop, @NonNull ImageView viewMediaBack) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.groupInput = groupInput;
    this.includeShareEnd = includeShareEnd;
    this.includeTopBar = includeTopBar;
    this.rvList = rvList;
    this.switchOriginal = switchOriginal;
    this.tvOriginalInfo = tvOriginalInfo;
    this.viewInputBack = viewInputBack;
    this.viewInputClose = viewInputClose;
    this.viewInputTop = viewInputTop;
    this.viewMediaBack = viewMediaBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityReadAfterShareEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityReadAfterShareEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params are built for that parent while
    // the decision to attach stays with the flag below.
    View root = inflater.inflate(R.layout.m12_activity_read_after_share_end, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityReadAfterShareEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every missing lookup leaves this block with id set to the id that failed; the return inside
    // means the lines after the block run only on failure.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.group_input;
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.include_share_end;
      View includeShareEnd = ViewBindings.findChildViewById(rootView, id);
      if (includeShareEnd == null) {
        break missingId;
      }
      // A missing child inside the included layout makes this nested bind throw its own exception,
      // so the remaining lookups in this method do not run.
      M12IncludeReadAfterShareEndBinding binding_includeShareEnd = M12IncludeReadAfterShareEndBinding.bind(includeShareEnd);

      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.switch_original;
      SwitchCompat switchOriginal = ViewBindings.findChildViewById(rootView, id);
      if (switchOriginal == null) {
        break missingId;
      }

      id = R.id.tv_original_info;
      TorvalixTextView tvOriginalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalInfo == null) {
        break missingId;
      }

      id = R.id.view_input_back;
      ImageView viewInputBack = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBack == null) {
        break missingId;
      }

      id = R.id.view_input_close;
      ImageView viewInputClose = ViewBindings.findChildViewById(rootView, id);
      if (viewInputClose == null) {
        break missingId;
      }

      id = R.id.view_input_top;
      ImageView viewInputTop = ViewBindings.findChildViewById(rootView, id);
      if (viewInputTop == null) {
        break missingId;
      }

      id = R.id.view_media_back;
      ImageView viewMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaBack == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups pass; a root of another type
      // throws ClassCastException here.
      return new M12ActivityReadAfterShareEndBinding((ConstraintLayout) rootView, etInput,
          groupInput, binding_includeShareEnd, binding_includeTopBar, rvList, switchOriginal,
          tvOriginalInfo, viewInputBack, viewInputClose, viewInputTop, viewMediaBack);
    }
    // Converts the failed numeric id into its resource name for the message; this throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
