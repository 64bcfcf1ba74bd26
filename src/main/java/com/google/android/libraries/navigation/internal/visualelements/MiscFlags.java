/*
 * Publishes three ElementTypeId objects as public static final fields initialized inline; Java
 * runs these initializers and the static block in textual order, so all three exist before 20071
 * and 20072 are built.
 */
package com.google.android.libraries.navigation.internal.visualelements;

import com.google.android.libraries.navigation.internal.elementtypes.ElementTypeId;
import com.google.android.libraries.navigation.internal.protos.ElementDescriptors;

public final class MiscFlags {
    public static final ElementDescriptors.ElementType element74998 = new ElementTypeId(74998);
    public static final ElementDescriptors.ElementType element167913 = new ElementTypeId(167913);
    public static final ElementDescriptors.ElementType element167912 = new ElementTypeId(167912);

    static {
        new ElementTypeId(20071);
        new ElementTypeId(20072);
    }
}
