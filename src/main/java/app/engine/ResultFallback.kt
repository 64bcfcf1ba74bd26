package app.engine

/**
 * Interface for providing a fallback value when an [Exception] occurs.
 */
interface ResultFallback {

    /**
     * Gives the value to use in place of a result after [exception] occurred.
     *
     * @param exception The [Exception] that occurred.
     * @param defaultValue A default value for the type [T].
     *
     * @return By default the [defaultValue].
     */
    fun <T> valueOrDefault(
        exception: Exception,
        defaultValue: T,
    ): T = defaultValue
}
