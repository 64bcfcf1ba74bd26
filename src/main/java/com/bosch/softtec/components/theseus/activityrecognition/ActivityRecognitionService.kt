/*
 * Turns the activity transition records carried by incoming intents into TransitionEvent objects
 * and hands each one to a listener held weakly in the companion. onHandleIntent extracts the
 * records and maps their numeric activity and transition types to enums. For an exit, it works out
 * how long the matching enter lasted. The last enter is kept in companion state that persists
 * across intents, so an exit can pair with an enter from an earlier batch. A duration appears only
 * when an enter is followed by an exit of the same activity type.
 */
package com.bosch.softtec.components.theseus.activityrecognition

import android.app.IntentService
import android.content.Intent
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import location.TransitionRecord
import location.TransitionResult
import models.Duration
import activity.transition.ActivityType
import activity.transition.TransitionEvent
import transition.TransitionEventListener
import activity.transition.TransitionType

/**
 * Receives activity transition results and forwards each transition to the registered listener.
 */
class ActivityRecognitionService: IntentService("ActivityRecognitionService") {

  companion object {
    /**
     * A weak reference means registering a listener does not keep it alive. Once the listener is
     * collected, getListener returns null and events are silently skipped.
     */
    private var listenerReference: WeakReference<TransitionEventListener>? = null
    /**
     * Cleared after an exit, so each enter pairs with at most one exit.
     */
    private var lastEnteredEvent: TransitionRecord? = null

    fun getListener(): TransitionEventListener? {
      val reference = listenerReference
      return reference?.get()
    }

    fun setListener(listener: TransitionEventListener?) {
      // Passing null clears the registration.
      listenerReference = listener?.let { WeakReference(it) }
    }
  }

  private fun computeTransitionDuration(enteredActivityTransitionEvent: TransitionRecord?, exitedActivityTransitionEvent: TransitionRecord?): Duration?  {
    return when (enteredActivityTransitionEvent == null || exitedActivityTransitionEvent == null || enteredActivityTransitionEvent.activityType() != exitedActivityTransitionEvent.activityType()) {
      true -> null
      else -> {
        // A stored enter of a different activity type yields null above instead of reaching here.
        this.validateTransitionPair(enteredActivityTransitionEvent, exitedActivityTransitionEvent)
        // Example: an enter at 1000000000 ns and an exit at 4000000000 ns of the same type give a
        // Duration of 3000000000 ns.
        val duration = exitedActivityTransitionEvent.elapsedRealtimeNanos() - enteredActivityTransitionEvent.elapsedRealtimeNanos()
        Duration(duration, TimeUnit.NANOSECONDS)
      }
    }
  }

  // transition type 0 is an enter, 1 an exit
  private fun validateTransitionPair(enteredActivityTransitionEvent: TransitionRecord?, exitedActivityTransitionEvent: TransitionRecord?) {
    // When called from computeTransitionDuration, the null and activity-type checks have already
    // passed, so only a wrong transition type can throw here.
    if (enteredActivityTransitionEvent == null || enteredActivityTransitionEvent.transitionType() != 0) {
      throw IllegalStateException("enteredActivityTransition does not contain ACTIVITY_TRANSITION_ENTER")
    }
    if (exitedActivityTransitionEvent == null || exitedActivityTransitionEvent.transitionType() != 1) {
      throw IllegalStateException("exitedActivityTransition does not contain ACTIVITY_TRANSITION_EXIT")
    }
    if (enteredActivityTransitionEvent.activityType() != exitedActivityTransitionEvent.activityType()) {
      throw IllegalStateException("activityTypes differ")
    }
  }

  private fun extractTransitionEvents(intent: Intent?): List<TransitionRecord>? {
    // Returns null for a null intent or one with no transition result, so onHandleIntent does
    // nothing for it.
    if (intent == null) {
      return null
    }
    if (!TransitionResult.hasResult(intent)) {
      // intent carries no transition result
      return null
    }
    val transitionResult = TransitionResult.extractResult(intent)
    return transitionResult?.transitionEvents()
  }

  private fun mapActivityType(activityTransitionEvent: TransitionRecord): ActivityType {
    // Only these six numeric values are accepted. Any other value throws, which also stops the
    // rest of the batch from being handled.
    return when (activityTransitionEvent.activityType()) {
      0 -> ActivityType.IN_VEHICLE
      1 -> ActivityType.ON_BICYCLE
      2 -> ActivityType.ON_FOOT
      3 -> ActivityType.STILL
      7 -> ActivityType.WALKING
      8 -> ActivityType.RUNNING
      else -> throw IllegalArgumentException("Unhandled ActivityType: ${activityTransitionEvent.activityType()}")
    }
  }

  private fun mapTransitionType(activityTransitionEvent: TransitionRecord): TransitionType {
    return when (activityTransitionEvent.transitionType()) {
      0 -> TransitionType.ENTER
      1 -> TransitionType.EXIT
      else -> throw IllegalArgumentException("Unhandled TransitionType: ${activityTransitionEvent.transitionType()}")
    }
  }

  override fun onHandleIntent(intent: Intent?) {
    val activityTransitionEvents = this.extractTransitionEvents(intent)
    activityTransitionEvents?.forEach {
      val timestamp = it.elapsedRealtimeNanos()
      // This call throws for any transition type other than 0 or 1, so the else branch of the when
      // below is not reached through this path.
      val transitionType = this.mapTransitionType(it)
      val activityType = this.mapActivityType(it)
      val duration = when (it.transitionType()) {
        0 -> {
          // A second enter before any exit replaces this one.
          lastEnteredEvent = it
          null
        }
        1 -> {
          val exitDuration = this.computeTransitionDuration(lastEnteredEvent, it)
          // Cleared even when no duration could be computed, so a later exit without a fresh enter
          // yields null.
          lastEnteredEvent = null
          exitDuration
        }
        else -> throw IllegalStateException("Unhandled transitionType: ${it.transitionType()}")
      }
      val activityTransitionEvent = TransitionEvent(timestamp, transitionType, activityType, duration)
      this.dispatchEvent(activityTransitionEvent)
    }
  }

  private fun dispatchEvent(activityTransitionEvent: TransitionEvent) {
    // The listener is looked up per event, so setting or clearing it mid-batch affects the
    // remaining events.
    val listener = ActivityRecognitionService.getListener()
    if (listener != null) {
      listener.onTransitionEvent(activityTransitionEvent)
    }
  }
}
