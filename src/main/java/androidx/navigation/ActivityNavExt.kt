package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

/**
 * Find a [NavController] given a local Activity and a resource ID that the NavController's
 * view can be found with.
 * @param viewId ID of the view that hosts the NavController.
 */
fun Activity.findNavController(@IdRes viewId: Int): NavController {
    // Navigation.findNavController throws IllegalStateException when the view is missing or no
    // NavController is set on it or its parents.
    return Navigation.findNavController(this, viewId)
}
