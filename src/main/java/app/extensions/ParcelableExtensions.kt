/*
 * Finds a Parcelable class's CREATOR by scanning its declared fields and reading the static
 * field's value.
 */
package app.extensions

import android.os.Parcelable
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
private fun <T : Parcelable> findCreatorUsingReflection(clazz: Class<T>): Parcelable.Creator<T> = clazz.declaredFields.find { it.name == "CREATOR" }?.get(null) as Parcelable.Creator<T>

fun <T : Parcelable> KClass<T>.creator(): Parcelable.Creator<T> = findCreatorUsingReflection(java)
