/*
 * Gives a view model's fully qualified class name as a fixed string constant.
 */
package unnamed;

public abstract class DialogCommentViewModelNames {

  public static String getDialogCommentViewModelName() {
    return "co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogCommentViewModel";
  }
}
