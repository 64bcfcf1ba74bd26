package app.engine

/**
 * Converter for one object type to another - for lists
 */
interface ListConverter<T, S> : Converter<T, S>
