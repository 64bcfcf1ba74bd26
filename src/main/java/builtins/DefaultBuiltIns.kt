/*
 * Subclass of h_2 constructed with f_2("DefaultBuiltIns"). By default it calls f(false) during
 * init, and its shared instance is created with the companion.
 */
package builtins

import builtins.h_2
import tw.f_2

class DefaultBuiltIns(createBuiltInsModule: Boolean = true) : h_2(f_2("DefaultBuiltIns")) {

    init {
        if (createBuiltInsModule) {
            f(false)
        }
    }

    companion object {
        private val instance: DefaultBuiltIns = DefaultBuiltIns()

        @JvmStatic
        fun getInstance(): DefaultBuiltIns = instance
    }
}
