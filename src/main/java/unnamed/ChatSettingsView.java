package unnamed;

/**
 * Host of a learning language's dialog list (LearnDialogListActivity for LearnFeedListFragment):
 * loads the feed (first page or the next), names the feed's tag and gives the language.
 */
public interface ChatSettingsView extends Named {
  void loadFeed(boolean isVisible);

  String getFeedKey();

  String getSubtitle();
}
