package unnamed

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a feed's horizontal list (a dialog pack's reading items, a row of dialogs) to the item
 * nearest the middle when a scroll or fling ends.
 */
class FeedSnapHelper : LinearSnapHelper()
