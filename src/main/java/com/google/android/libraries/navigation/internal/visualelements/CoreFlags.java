/*
 * Builds a fixed set of ElementTypeId objects once, when the class is first initialized, and
 * publishes seven of them as public static final ElementDescriptors.ElementType fields for other
 * code to read. The static block does all the work: it runs its constructor calls from top to
 * bottom, keeps the seven results it assigns and stores nothing from the rest. Each published
 * field is named after the number it is built from, so element8817 holds the object made from
 * 8817. The class has no methods and no mutable state.
 */
package com.google.android.libraries.navigation.internal.visualelements;

import com.google.android.libraries.navigation.internal.elementtypes.ElementTypeId;
import com.google.android.libraries.navigation.internal.protos.ElementDescriptors;

/**
 * The values are objects rather than compile-time constants, so the first read of any field
 * triggers the static block, and every constructor call below runs before that value is returned.
 * Later reads get the same object each time.
 */
public final class CoreFlags {
    /**
     * These are blank finals, so Java requires the static block to assign each one exactly once;
     * deleting or repeating an assignment below stops the class from compiling.
     */
    public static final ElementDescriptors.ElementType element8817;
    public static final ElementDescriptors.ElementType element8818;
    public static final ElementDescriptors.ElementType element15133;
    public static final ElementDescriptors.ElementType element27135;
    public static final ElementDescriptors.ElementType element86155;
    public static final ElementDescriptors.ElementType element53433;
    public static final ElementDescriptors.ElementType element14021;

    static {
        // A call whose result is not assigned leaves no reference in this class; whatever it does
        // happens inside the ElementTypeId constructor. These calls still run in this order
        // whenever the class is initialized, which happens once per class loader.
        new ElementTypeId(37856);
        new ElementTypeId(37858);
        new ElementTypeId(37857);
        new ElementTypeId(12318);
        new ElementTypeId(40449);
        new ElementTypeId(38588);
        new ElementTypeId(38584);
        new ElementTypeId(41290);
        new ElementTypeId(41186);
        new ElementTypeId(41291);
        new ElementTypeId(40450);
        new ElementTypeId(41325);
        new ElementTypeId(41324);
        new ElementTypeId(41323);
        new ElementTypeId(41322);
        new ElementTypeId(41321);
        new ElementTypeId(38586);
        new ElementTypeId(38581);
        new ElementTypeId(38585);
        new ElementTypeId(38583);
        new ElementTypeId(38580);
        new ElementTypeId(38582);
        new ElementTypeId(8575);
        // element8817 is the first kept value, built between the calls for 8575 and 8920, so every
        // call above has already run by the time it is assigned.
        element8817 = new ElementTypeId(8817);
        new ElementTypeId(8920);
        element8818 = new ElementTypeId(8818);
        new ElementTypeId(8819);
        new ElementTypeId(8820);
        new ElementTypeId(20298);
        new ElementTypeId(20297);
        new ElementTypeId(28760);
        new ElementTypeId(28759);
        new ElementTypeId(8821);
        new ElementTypeId(8822);
        new ElementTypeId(36278);
        new ElementTypeId(33695);
        new ElementTypeId(84428);
        new ElementTypeId(30295);
        new ElementTypeId(54563);
        new ElementTypeId(54564);
        new ElementTypeId(20827);
        new ElementTypeId(23430);
        new ElementTypeId(23429);
        new ElementTypeId(23730);
        new ElementTypeId(23731);
        new ElementTypeId(23732);
        new ElementTypeId(23733);
        new ElementTypeId(20828);
        new ElementTypeId(19990);
        new ElementTypeId(148571);
        new ElementTypeId(148568);
        new ElementTypeId(148569);
        new ElementTypeId(148570);
        new ElementTypeId(118992);
        new ElementTypeId(121066);
        new ElementTypeId(119207);
        new ElementTypeId(122083);
        new ElementTypeId(120798);
        new ElementTypeId(115567);
        new ElementTypeId(121053);
        new ElementTypeId(116670);
        new ElementTypeId(116671);
        new ElementTypeId(117069);
        new ElementTypeId(126243);
        new ElementTypeId(126244);
        new ElementTypeId(117089);
        new ElementTypeId(115729);
        new ElementTypeId(115730);
        new ElementTypeId(149109);
        new ElementTypeId(122722);
        new ElementTypeId(116213);
        new ElementTypeId(116214);
        new ElementTypeId(116224);
        new ElementTypeId(133956);
        new ElementTypeId(116674);
        new ElementTypeId(116673);
        new ElementTypeId(117068);
        new ElementTypeId(116669);
        new ElementTypeId(121383);
        new ElementTypeId(121391);
        new ElementTypeId(121378);
        new ElementTypeId(121385);
        new ElementTypeId(121379);
        new ElementTypeId(121386);
        new ElementTypeId(121381);
        new ElementTypeId(121389);
        new ElementTypeId(121380);
        new ElementTypeId(121387);
        new ElementTypeId(121388);
        new ElementTypeId(121384);
        new ElementTypeId(121382);
        new ElementTypeId(121390);
        new ElementTypeId(115789);
        new ElementTypeId(115791);
        new ElementTypeId(115788);
        new ElementTypeId(115790);
        new ElementTypeId(135578);
        // The same id, 113967, is passed here and on the next line; each call builds its own
        // object, so the two lines make two separate instances.
        new ElementTypeId(113967);
        new ElementTypeId(113967);
        new ElementTypeId(151816);
        new ElementTypeId(140501);
        new ElementTypeId(147610);
        new ElementTypeId(151814);
        new ElementTypeId(129675);
        new ElementTypeId(135577);
        new ElementTypeId(151817);
        new ElementTypeId(140502);
        new ElementTypeId(147611);
        new ElementTypeId(151815);
        new ElementTypeId(15139);
        new ElementTypeId(24428);
        new ElementTypeId(15137);
        new ElementTypeId(15138);
        new ElementTypeId(25177);
        new ElementTypeId(17987);
        new ElementTypeId(15135);
        new ElementTypeId(24413);
        new ElementTypeId(15132);
        // This sits among ids 15132 to 15139, which are built out of numeric order and mixed with
        // other numbers; only the object for 15133 is kept.
        element15133 = new ElementTypeId(15133);
        new ElementTypeId(15136);
        new ElementTypeId(25176);
        new ElementTypeId(15134);
        new ElementTypeId(109469);
        new ElementTypeId(34835);
        new ElementTypeId(71105);
        new ElementTypeId(71106);
        new ElementTypeId(71107);
        new ElementTypeId(121475);
        new ElementTypeId(26450);
        new ElementTypeId(78943);
        new ElementTypeId(26452);
        new ElementTypeId(86673);
        new ElementTypeId(28980);
        new ElementTypeId(70392);
        new ElementTypeId(26454);
        new ElementTypeId(75028);
        new ElementTypeId(26453);
        new ElementTypeId(29596);
        new ElementTypeId(26451);
        new ElementTypeId(44594);
        new ElementTypeId(75297);
        new ElementTypeId(75298);
        new ElementTypeId(150730);
        new ElementTypeId(68155);
        new ElementTypeId(25087);
        new ElementTypeId(35691);
        new ElementTypeId(24895);
        new ElementTypeId(68156);
        new ElementTypeId(68154);
        new ElementTypeId(6059);
        new ElementTypeId(6058);
        new ElementTypeId(6189);
        new ElementTypeId(146737);
        new ElementTypeId(161111);
        new ElementTypeId(146762);
        new ElementTypeId(146743);
        new ElementTypeId(146741);
        new ElementTypeId(146742);
        new ElementTypeId(161112);
        new ElementTypeId(146744);
        new ElementTypeId(146738);
        new ElementTypeId(175894);
        new ElementTypeId(175895);
        new ElementTypeId(175896);
        new ElementTypeId(11732);
        new ElementTypeId(11733);
        new ElementTypeId(27534);
        new ElementTypeId(27535);
        new ElementTypeId(27536);
        new ElementTypeId(27537);
        // It follows the run 27534 to 27537 but is built from 27135; the field holds whatever this
        // argument produces, regardless of its neighbours.
        element27135 = new ElementTypeId(27135);
        new ElementTypeId(107851);
        new ElementTypeId(57261);
        new ElementTypeId(55848);
        new ElementTypeId(55846);
        new ElementTypeId(55545);
        new ElementTypeId(55544);
        new ElementTypeId(55596);
        new ElementTypeId(55546);
        // The calls around this one pass numbers from 53606 to 57261, but the field is built from
        // 86155, the number in its name.
        element86155 = new ElementTypeId(86155);
        new ElementTypeId(53606);
        new ElementTypeId(55849);
        new ElementTypeId(55847);
        new ElementTypeId(55548);
        new ElementTypeId(55547);
        new ElementTypeId(55597);
        // element53433 is the last kept value in this group of mostly 55xxx ids; the calls for
        // 55548, 55547 and 55597 just above it have already run.
        element53433 = new ElementTypeId(53433);
        new ElementTypeId(71193);
        new ElementTypeId(70890);
        new ElementTypeId(70891);
        new ElementTypeId(70892);
        new ElementTypeId(160772);
        new ElementTypeId(158773);
        new ElementTypeId(165609);
        new ElementTypeId(165610);
        new ElementTypeId(165611);
        new ElementTypeId(93751);
        new ElementTypeId(56428);
        new ElementTypeId(101151);
        new ElementTypeId(137241);
        new ElementTypeId(93753);
        new ElementTypeId(104137);
        new ElementTypeId(93750);
        new ElementTypeId(93752);
        new ElementTypeId(157120);
        new ElementTypeId(103221);
        new ElementTypeId(172141);
        new ElementTypeId(94194);
        new ElementTypeId(94038);
        new ElementTypeId(94082);
        new ElementTypeId(36859);
        new ElementTypeId(36860);
        new ElementTypeId(36861);
        new ElementTypeId(36862);
        new ElementTypeId(168824);
        new ElementTypeId(170363);
        new ElementTypeId(170364);
        new ElementTypeId(168825);
        new ElementTypeId(168826);
        new ElementTypeId(14020);
        // element14021 is the last field assigned. The five calls after it still run before
        // initialization finishes, so if any of them throws, Java raises
        // ExceptionInInitializerError. The class, including the fields already set, then stays
        // unusable, and later reads fail with NoClassDefFoundError.
        element14021 = new ElementTypeId(14021);
        new ElementTypeId(14022);
        new ElementTypeId(43944);
        new ElementTypeId(14024);
        new ElementTypeId(99651);
        new ElementTypeId(43945);
    }
}
