package places.json

/**
 * Parsers return fallback(ex, default) from their catch blocks, so overriding it changes every
 * parser's recovery.
 */
interface ParseFallback {

    // Swallows the exception and hands back the given default value
    fun <T> fallback(exception: Exception, o: T): T = o
}
