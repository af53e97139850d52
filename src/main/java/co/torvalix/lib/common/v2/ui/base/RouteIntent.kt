/*
 * Pairs a route path with optional Bundle extras for navigation.
 */
package co.torvalix.lib.common.v2.ui.base

import android.os.Bundle

data class RouteIntent(
    val path: String,
    var extras: Bundle? = null
)
