package unnamed

/**
 * Offset between a sentence's index and the index of its translation in a translation list
 * (DialogViewModel looks a sentence's translation up at index - transIndexVersion).
 */
object TransIndexConfig {
    const val transIndexVersion = 0
}
