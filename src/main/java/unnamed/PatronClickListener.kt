package unnamed

/** Taps in the patrons row of a dialog's info (DetailInfoFragment, DetailPatronsUserAdapter): a patron, or the whole list. */
interface PatronClickListener {
    fun openPatronsList()

    fun openUserProfile(userHash: String)
}
