/*
 * Keeps the full generic PhotoItem list type at runtime for Gson.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import app.picture.PhotoItem
import com.google.gson.reflect.TypeToken

internal class BreadcrumbListTypeToken : TypeToken<ArrayList<PhotoItem?>?>()
