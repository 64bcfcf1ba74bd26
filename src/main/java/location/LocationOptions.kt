/*
 * The constructor is private, so instances come only from Builder. Without setters, a build gives
 * a 1000 ms interval and fastest interval, a displacement of 0 metres and priority 100.
 */
package location

/**
 * How often and after how much movement location updates are wanted.
 */
class LocationOptions private constructor(
    val interval: Long,
    val fastestInterval: Long,
    val smallestDisplacement: Float,
    val priority: Int
) {
    class Builder {
        private var interval = 1000L
        private var fastestInterval = 1000L
        private var smallestDisplacement = 0f
        private var priority = 100

        /**
         * Each setter returns the builder itself, so calls chain, as in
         * Builder().setInterval(5000L).build().
         */
        fun setInterval(interval: Long) = apply { this.interval = interval }
        fun setFastestInterval(fastestInterval: Long) = apply { this.fastestInterval = fastestInterval }
        fun setSmallestDisplacement(meters: Float) = apply { this.smallestDisplacement = meters }
        fun setPriority(priority: Int) = apply { this.priority = priority }
        fun build() = LocationOptions(interval, fastestInterval, smallestDisplacement, priority)
    }
}
