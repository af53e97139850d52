package unnamed;

/**
 * Host of the home feed's top bar (FeedMainTopBarFragment finds it as its parent fragment or
 * activity): the bar's menu button opens the study settings.
 */
public interface TopBarHost {
    void onMenuClick();
}
