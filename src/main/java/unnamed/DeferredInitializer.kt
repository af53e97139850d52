package unnamed

/**
 * The start work that waits for the privacy agreement: PrivacyInitializer.initSdk calls init() once
 * the user has agreed (at every start after that, and right after agreeing on the welcome page).
 * Nothing in the tree names work for it beyond that call. It is taken as the after-consent start of
 * an outside SDK that can't be had here (such as the analytics SDK that UmUtils belongs to), so it
 * starts nothing.
 */
object DeferredInitializer {
    fun init() {
    }
}
