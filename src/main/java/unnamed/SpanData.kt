package unnamed

/** A quote inside a comment: its text form as sent to the server and the span it is shown as. */
interface SpanData {
    fun toText(): String

    fun showSpan(): CharSequence
}
