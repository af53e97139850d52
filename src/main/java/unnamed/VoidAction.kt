package unnamed

/** An action that takes nothing and returns nothing. */
typealias VoidAction = () -> Unit
