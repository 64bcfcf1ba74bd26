/*
 * Builds one set of b_2 values from i_2.A0 plus three k_2.a_2 entries. It is computed once at
 * object initialisation, and both getters return it.
 */
package builtins

import builtins.i_2
import builtins.k_2
import dw.b_2

object BuiltInsFqNames {

    private val fqNames = (i_2.A0.map { k_2.c(it) } + k_2.a_2.h.l() + k_2.a_2.j.l() + k_2.a_2.s.l()).map { b_2.m(it) }.toSet()

    fun getFqNames(): Set<b_2> {
        return fqNames
    }

    fun getAllFqNames(): Set<b_2> {
        return getFqNames()
    }
}
