package unnamed;

/**
 * The profile screen's own actions (UserInfoScene, its top bar and the switch-account sheet): leave
 * the page, the cover's fold/setting box was tapped, switch to another of the user's accounts.
 */
public interface CrewAlbumViewModel {
  public abstract void onBackClick();
  public abstract void switchAccount(String userHash);
  public abstract void onCoverFolded();
}
