package app.engine

/**
 * Converts an object of type [T] into an object of type [S].
 */
interface Converter<T, S> {
    /**
     * Converts an object of type [T] into an object of
     * type [S].
     *
     * @param value The object of type [T] to convert.
     * @return The converted object of type [S]. Should return null if conversion could not be
     * performed successfully.
     */
    fun convert(value: T): S?

    /**
     * Utility function to convert all distinct [T] to [S] entities in the provided [Collection],
     * skipping those that could not be converted.
     * @param values collection of [T] to be converted.
     */
    fun convertAll(values: Collection<T>): List<S> =
        values
            .toSet()
            .mapNotNull { convert(value = it) }
}
