package unnamed

/** A quote inside a comment or chat input, written into the text as its markup ({@hash|name@}, {"s,w|text"}). */
interface SpanMarkup {
    fun toMarkup(): String
}
