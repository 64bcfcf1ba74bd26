/*
 * Parses the message argument from a Bundle, defaulting to an empty string when the key is absent.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SuccessFragmentArgs(val message: String = "") : NavArgs {
    companion object Parser {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessFragmentArgs {
            bundle.setClassLoader(SuccessFragmentArgs::class.java.classLoader)
            // A key that is present but holds null raises IllegalArgumentException instead of
            // falling back to the default.
            return SuccessFragmentArgs(if (bundle.containsKey("message")) bundle.getString("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.") else "")
        }
    }
}
