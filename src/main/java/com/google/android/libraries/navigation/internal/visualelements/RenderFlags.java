/*
 * Builds ElementTypeId objects in a single static block when the class is first initialized and
 * keeps sixteen of them in public static final ElementDescriptors.ElementType fields, each named
 * after the number it is built from. The kept ids form the consecutive range 112098 to 112113,
 * while the neighbouring ids 112114 to 112117 are built but not stored. Every other call in the
 * block runs only for its constructor.
 */
package com.google.android.libraries.navigation.internal.visualelements;

import com.google.android.libraries.navigation.internal.elementtypes.ElementTypeId;
import com.google.android.libraries.navigation.internal.protos.ElementDescriptors;

public final class RenderFlags {
    /**
     * The fields are declared in a different order from the one in which the static block assigns
     * them. Java only requires each blank final to be assigned exactly once, so reordering either
     * list does not change which object a field holds.
     */
    public static final ElementDescriptors.ElementType element112109;
    public static final ElementDescriptors.ElementType element112108;
    public static final ElementDescriptors.ElementType element112106;
    public static final ElementDescriptors.ElementType element112107;
    public static final ElementDescriptors.ElementType element112113;
    public static final ElementDescriptors.ElementType element112112;
    public static final ElementDescriptors.ElementType element112110;
    public static final ElementDescriptors.ElementType element112111;
    public static final ElementDescriptors.ElementType element112105;
    public static final ElementDescriptors.ElementType element112104;
    public static final ElementDescriptors.ElementType element112102;
    public static final ElementDescriptors.ElementType element112103;
    public static final ElementDescriptors.ElementType element112101;
    public static final ElementDescriptors.ElementType element112100;
    public static final ElementDescriptors.ElementType element112098;
    public static final ElementDescriptors.ElementType element112099;

    static {
        new ElementTypeId(74250);
        new ElementTypeId(85384);
        new ElementTypeId(141707);
        new ElementTypeId(145636);
        new ElementTypeId(179581);
        new ElementTypeId(179582);
        new ElementTypeId(37707);
        new ElementTypeId(155266);
        new ElementTypeId(155269);
        new ElementTypeId(155267);
        new ElementTypeId(155268);
        new ElementTypeId(180873);
        new ElementTypeId(180874);
        new ElementTypeId(180875);
        new ElementTypeId(180876);
        new ElementTypeId(117805);
        new ElementTypeId(111215);
        new ElementTypeId(120405);
        new ElementTypeId(63868);
        // The kept values come in groups of four, each built highest first, then one below, three
        // below and two below, as in 112109, 112108, 112106, 112107.
        element112109 = new ElementTypeId(112109);
        element112108 = new ElementTypeId(112108);
        element112106 = new ElementTypeId(112106);
        element112107 = new ElementTypeId(112107);
        new ElementTypeId(112117);
        new ElementTypeId(112116);
        new ElementTypeId(112114);
        new ElementTypeId(112115);
        element112113 = new ElementTypeId(112113);
        element112112 = new ElementTypeId(112112);
        element112110 = new ElementTypeId(112110);
        element112111 = new ElementTypeId(112111);
        element112105 = new ElementTypeId(112105);
        element112104 = new ElementTypeId(112104);
        element112102 = new ElementTypeId(112102);
        element112103 = new ElementTypeId(112103);
        // 170720 is built between the last two kept groups; its result is not stored, so moving it
        // only changes when its constructor runs relative to the others.
        new ElementTypeId(170720);
        element112101 = new ElementTypeId(112101);
        element112100 = new ElementTypeId(112100);
        element112098 = new ElementTypeId(112098);
        element112099 = new ElementTypeId(112099);
        // These last four calls run after all sixteen fields are set, but an exception here still
        // aborts class initialization and leaves every field unreadable.
        new ElementTypeId(7695);
        new ElementTypeId(13179);
        new ElementTypeId(36274);
        new ElementTypeId(36276);
    }
}
