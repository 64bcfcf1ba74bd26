/*
 * Internal class constructed from a Context; it declares no properties or body.
 */
package com.google.android.libraries.navigation.internal.connectivity

import android.content.Context

internal class ApplicationContextCheck(applicationContext: Context)
