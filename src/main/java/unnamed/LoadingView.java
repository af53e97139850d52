/*
 * Host view that can also hide a loading state and show an error.
 */
package unnamed;

public interface LoadingView extends AccountActionHost {
    void hideLoading();

    void showError();
}
