/*
 * The two directions of an activity transition: starting it or ending it.
 */
package activity.transition

enum class TransitionType {
    ENTER, EXIT
}
