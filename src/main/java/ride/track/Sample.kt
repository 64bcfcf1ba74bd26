package ride.track

/**
 * Told when navigation reaches a point worth marking in the recorded trail.
 */
interface Sample {
    fun onMotionDetected()
}
