package unnamed;

/**
 * Taps on a patron row of a user's patron list (UserPatronAdapterHolder's delegates).
 */
public interface PatronUserCallback {
    void onUserClick(String userHash);
}
