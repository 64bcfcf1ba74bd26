/*
 * The three variances a type parameter can declare: none, in, or out.
 */
package app.reflect

enum class Variance {
    INVARIANT,
    IN,
    OUT
}
