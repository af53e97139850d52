package unnamed

/**
 * Built-in app settings read by the beauty engine and the dialog detail list.
 */
object AppConfig2 {
    /**
     * The built-in FaceUnity licence data, used when no licence is stored. No licence ships with
     * this build, so it is empty and registration fails (the beauty stays off).
     */
    @JvmField
    val dataTable: ByteArray? = ByteArray(0)

    /**
     * Adapter position of the first sentence in the dialog detail list: DialogSentenceAdapter puts the creator row
     * before the sentences (DialogSentenceListFragment adds and subtracts it).
     */
    const val version = 1
}
