/*
 * A Type that is also Named, restating fullName and shortName as overrides without adding members.
 */
package app.reflect

interface NamedType<T : Any> : Named, Type {
    override val fullName: String
    override val shortName: String

}
