/*
 * Wraps a reference to a Type, exposed through its single type property.
 */
package app.reflect

interface TypeRef {
    val type: Type
}
