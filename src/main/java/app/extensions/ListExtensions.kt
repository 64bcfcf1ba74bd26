/*
 * Returns at most limit leading items; limit 0 means no cap.
 */
package app.extensions

infix fun <T> List<T>.take(limit: Int): List<T> {
    if (limit == 0) return this
    return if (size > limit) subList(0, limit) else this
}
