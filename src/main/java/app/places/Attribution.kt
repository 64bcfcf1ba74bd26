/*
 * Marks a source credit that can be passed through an Android Parcel.
 */
package app.places

import android.os.Parcelable

interface Attribution : Parcelable
