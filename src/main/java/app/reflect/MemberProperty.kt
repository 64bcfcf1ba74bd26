/*
 * Marks an ExtensionProperty as a member property and adds no members; restating ValueType changes
 * nothing.
 */
package app.reflect

interface MemberProperty<in T : Any, out V : Any> : ExtensionProperty<T, V>, ValueType<V>
