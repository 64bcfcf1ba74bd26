/*
 * Marker interface that extends i0_2 without adding any members.
 */
package builtins

import ev.i0_2

interface BuiltInsPackageProvider: i0_2 {
}
