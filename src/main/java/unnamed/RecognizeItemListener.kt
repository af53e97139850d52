package unnamed

/**
 * Taps on the recognized-text list of the recording screen, and which row is highlighted.
 */
interface RecognizeItemListener {
    /** A row was tapped: play that clip's sentences. */
    fun onItemClick(index: Int)

    /** A row's edit button was tapped: edit that clip's sentences. */
    fun onItemSelect(i: Int)

    fun isHighlight(position: Int): Boolean
}
