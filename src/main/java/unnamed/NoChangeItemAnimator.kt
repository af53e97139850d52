package unnamed

import androidx.recyclerview.widget.DefaultItemAnimator

/** A list animator without the change animation, so a row rebound in place (ReadAfterActivity's sentences) does not flash. */
class NoChangeItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
