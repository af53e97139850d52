package unnamed

import androidx.compose.ui.graphics.Color

// Colours of the profile's detail area (UserInfoContentKt): the follower / following counts and
// their labels, and the action chip of a profile tip.

val FollowLabelColor = Color(0xFF9B9B9B)

val FollowCountColor = Color(0xFF1A1A1A)

val TipTextBackgroundColor = Color(0xFFFF9F2E)

val TipActionTextColor = Color(0xFFFFFFFF)
