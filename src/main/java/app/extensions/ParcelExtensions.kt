/*
 * Adds Parcel helpers: sets travel as parcelable arrays, booleans as one byte (any nonzero byte
 * reads as true), and enums as serializables, so each read must mirror its write's order and type.
 */
package app.extensions

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Parcel.readParcelableSet(classLoader: ClassLoader): Set<T> {
  // A null array ends in an error rather than an empty set.
  val array = readParcelableArray(classLoader) ?: error("Can't unparcel parcelable array")
  return array.toSet() as Set<T>
}

fun Parcel.writeParcelableSet(set: Set<Parcelable>, flags: Int) {
  writeParcelableArray(set.toTypedArray(), flags)
}

fun Parcel.readBoolean(): Boolean = readByte() != 0.toByte()

@Suppress("UNCHECKED_CAST")
fun <T : Enum<T>> Parcel.readEnum(): T = readSerializable() as T

fun Parcel.writeBoolean(value: Boolean) = writeByte(if (value) 1 else 0)

fun Parcel.writeEnum(value: Enum<*>) = writeSerializable(value)
