/*
 * Supplies the fully qualified class name of a comment-feeling view model as a constant.
 */
package unnamed;

public abstract class CommentFeelingViewModelProvider {

  public static String getClassName() {
    return "co.torvalix.lib.common.v2.viewmodel.user.CommentFeelingViewModel";
  }
}
