package navstate

import com.google.android.libraries.navigation.Navigator

/** Ends guidance on the navigator it holds. */
class NavigationController(private val navigator: Navigator) {
    fun stop() {
        navigator.stopGuidance()
        navigator.clearDestinations()
    }
}
