package unnamed;

public interface ViewCallbacks {

    void hideProgress();

    void showProgress();

    void showMessage(String title, String content);

    /**
     * The only method that reads from the view. All the others push state to it.
     */
    String getCurrentText();

}
