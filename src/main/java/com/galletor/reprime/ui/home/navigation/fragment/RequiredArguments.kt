/*
 * Supplies the fragment's argument bundle on demand, throwing IllegalStateException naming the
 * fragment when none is set.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal fun Fragment.requiredArguments(): Function0<Bundle> {
    return { arguments ?: throw IllegalStateException("Fragment " + this + " has null arguments") }
}
