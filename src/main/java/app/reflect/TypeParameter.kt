/*
 * A Type describing a type parameter by its name, its variance and its upper bound references.
 */
package app.reflect

interface TypeParameter : Type {
    val name: String

    val variance: Variance

    val upperBounds: List<TypeRef>
}
