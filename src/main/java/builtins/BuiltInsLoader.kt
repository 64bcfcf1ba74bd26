/*
 * Declares a factory that creates a j0_2 from the storage, package, class and flag arguments. The
 * implementation is found through Java's ServiceLoader on first use and cached after that.
 */
package builtins

import ev.f0_2
import ev.j0_2
import gv.a_2
import gv.b_2
import gv.c_2
import java.util.ServiceLoader
import tw.n_2

interface BuiltInsLoader {
    fun createBuiltInsModule(storageManager: n_2, packageFragmentFactory: f0_2, iterable: Iterable<b_2>, additionalClassDescriptors: c_2, syntheticClassInfo: a_2?, flag: Boolean): j0_2

    companion object {
        /**
         * PUBLICATION mode lets concurrent first callers each run the lookup, but only one result
         * is stored and returned to everyone. The first implementation that ServiceLoader yields
         * is used.
         */
        private val lazyLoader = lazy(LazyThreadSafetyMode.PUBLICATION) {
            val implementations = ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)
            // An absent service registration surfaces here, on the first getInstance call, as an
            // IllegalStateException.
            implementations.firstOrNull() ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }

        fun getInstance(): BuiltInsLoader {
            return lazyLoader.value
        }
    }
}
