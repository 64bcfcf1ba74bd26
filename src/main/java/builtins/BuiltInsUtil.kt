/*
 * Extension that returns false unless d_2.x accepts the descriptor, then checks whether
 * a_2.g(descriptor)?.g() is in the name set.
 */
package builtins

import ev.e_2
import gw.d_2
import kw.a_2

fun BuiltInsFqNames.isBuiltInClass(classDescriptor: e_2): Boolean {
    return if (!d_2.x(classDescriptor)) {
        false
    } else {
        getAllFqNames().contains(a_2.g(classDescriptor)?.g())
    }
}
