/*
 * Implementers are handed a TransitionEvent through the single onTransition callback.
 */
package activity.transition

interface TransitionListener {
    fun onTransition(transitionEvent: TransitionEvent)
}
