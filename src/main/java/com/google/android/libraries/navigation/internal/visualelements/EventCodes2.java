/*
 * Holds public Element2 constants, each an ElementTypeId built from an int literal. Static blocks
 * placed between the fields build more ElementTypeId objects and drop each one at once. The JVM
 * runs every field initializer and block once, top to bottom, on the thread that first triggers
 * initialization, for example by reading any field. Fields and blocks share no state in this
 * class; only that sequence links them, so moving a field or a call changes when its constructor
 * runs relative to the rest. There are no methods, so callers only read the fields.
 */
package com.google.android.libraries.navigation.internal.visualelements;

import com.google.android.libraries.navigation.internal.elementids.ElementTypeId;
import com.google.android.libraries.navigation.internal.elements.ElementTypes.Element2;

/**
 * Element type ids. Ids without a field are still constructed, in declaration order, while the
 * class initializes.
 */
public final class EventCodes2 {
    static {
        // This is the first statement run during initialization. An exception from this or any
        // later constructor call reaches the triggering access wrapped in
        // ExceptionInInitializerError, and later accesses get NoClassDefFoundError. After that no
        // field of the class can be read, including fields declared above the failing call.
        new ElementTypeId(5609);
        new ElementTypeId(6807);
        new ElementTypeId(6808);
        // 50471 is the last of four constructions before the first field, so its constructor
        // returns before ACCOUNT_LIST_PRIVACY_BUTTON is assigned.
        new ElementTypeId(50471);
    }
    /**
     * The field is declared as Element2 but built as ElementTypeId, so ElementTypeId must be
     * assignable to Element2 for this to compile, and callers see only Element2's members. A field
     * of this type is not a compile-time constant, so it is not inlined into calling classes, and
     * the first read from outside starts the whole initialization sequence.
     */
    public static final Element2 ACCOUNT_LIST_PRIVACY_BUTTON =
        new ElementTypeId(7293);
    static {
        // This block runs after ACCOUNT_LIST_PRIVACY_BUTTON is assigned, so that field already
        // holds its object while these constructors execute.
        new ElementTypeId(7292);
        new ElementTypeId(7395);
        new ElementTypeId(21058);
        new ElementTypeId(7398);
        new ElementTypeId(7399);
        new ElementTypeId(7396);
        new ElementTypeId(132547);
        new ElementTypeId(20903);
        new ElementTypeId(71751);
        new ElementTypeId(71750);
        new ElementTypeId(72655);
        new ElementTypeId(65916);
        new ElementTypeId(65917);
        new ElementTypeId(148376);
        new ElementTypeId(65918);
        new ElementTypeId(99938);
        new ElementTypeId(99937);
        new ElementTypeId(72156);
    }
    /**
     * The four STOP_WHEN_ARRIVED fields take 72157, 72158, 72161 and 72160. 72156 is built just
     * before them in the block above and 72159 just after them in the block below. The numbers
     * 72156 to 72161 are therefore built as 72156, 72157, 72158, 72161, 72160, 72159, because
     * declaration order decides construction order and numeric order does not.
     */
    public static final Element2 STOP_WHEN_ARRIVED_OFF_NOTIFICATION =
        new ElementTypeId(72157);
    public static final Element2 STOP_WHEN_ARRIVED_TOAST =
        new ElementTypeId(72158);
    public static final Element2 STOP_WHEN_ARRIVED_ON_CFU =
        new ElementTypeId(72161);
    public static final Element2 STOP_WHEN_ARRIVED_OFF_CFU =
        new ElementTypeId(72160);
    static {
        // Each statement here creates an object and discards the reference, and this class keeps
        // no copy. Any lasting effect of a line is whatever the ElementTypeId constructor itself
        // does with that number, so deleting a line removes only that effect and changes no field.
        new ElementTypeId(72159);
        new ElementTypeId(142290);
        new ElementTypeId(142289);
        new ElementTypeId(126283);
        new ElementTypeId(172026);
        new ElementTypeId(126281);
        new ElementTypeId(126284);
        new ElementTypeId(136242);
        new ElementTypeId(126282);
        new ElementTypeId(128022);
        new ElementTypeId(127426);
        new ElementTypeId(126280);
        new ElementTypeId(142292);
        new ElementTypeId(65670);
        new ElementTypeId(65922);
        new ElementTypeId(65748);
        new ElementTypeId(65753);
        new ElementTypeId(67316);
        new ElementTypeId(65749);
        new ElementTypeId(65750);
        new ElementTypeId(65751);
        new ElementTypeId(65752);
        new ElementTypeId(142291);
        new ElementTypeId(65923);
        new ElementTypeId(171644);
        new ElementTypeId(167581);
        new ElementTypeId(65924);
        new ElementTypeId(72150);
        new ElementTypeId(72151);
        new ElementTypeId(72152);
        new ElementTypeId(72364);
        new ElementTypeId(72153);
        new ElementTypeId(72154);
        new ElementTypeId(72155);
        new ElementTypeId(65912);
        new ElementTypeId(66048);
        new ElementTypeId(66049);
        new ElementTypeId(65913);
        new ElementTypeId(65914);
        new ElementTypeId(65915);
        new ElementTypeId(20904);
        new ElementTypeId(21029);
        new ElementTypeId(50480);
        new ElementTypeId(50479);
        new ElementTypeId(100125);
        new ElementTypeId(44267);
        new ElementTypeId(47352);
        new ElementTypeId(44266);
        new ElementTypeId(65667);
        new ElementTypeId(65668);
        new ElementTypeId(65669);
        new ElementTypeId(121829);
        new ElementTypeId(119608);
        new ElementTypeId(119607);
        new ElementTypeId(121828);
        new ElementTypeId(121830);
        new ElementTypeId(54470);
        new ElementTypeId(121712);
        new ElementTypeId(119610);
        new ElementTypeId(119609);
        new ElementTypeId(119611);
        new ElementTypeId(149476);
        new ElementTypeId(130596);
        new ElementTypeId(130597);
        new ElementTypeId(131338);
    }
    /**
     * FG_ASYNC_ACTION_LAYOUT uses 19101, far outside the numbers of the other FG_ASYNC fields.
     * Those sixteen fields, declared here and in three later groups, take 112018 through 112033
     * with one value each (112033 − 112018 + 1 = 16).
     */
    public static final Element2 FG_ASYNC_ACTION_LAYOUT =
        new ElementTypeId(19101);
    /**
     * The new expression always yields a distinct instance, so == between any two fields is false
     * even when their numbers are close. Whether equals treats two instances built from the same
     * number as equal depends on ElementTypeId.
     */
    public static final Element2 FG_ASYNC_ACTION_DISMISS =
        new ElementTypeId(112029);
    public static final Element2 FG_ASYNC_CHIP_DETAILED =
        new ElementTypeId(112028);
    public static final Element2 FG_ASYNC_ACTION_CHIP =
        new ElementTypeId(112026);
    public static final Element2 FG_ASYNC_ACTION_DRAWER =
        new ElementTypeId(112027);
    static {
        // The JVM synchronizes class initialization. Another thread that reads a field while this
        // sequence is running waits until the whole sequence finishes, so it does not see a partly
        // filled set of fields. The initializing thread itself does not wait if a constructor
        // re-enters this class, and it can then read null from fields declared further down.
        new ElementTypeId(19624);
        new ElementTypeId(19626);
        new ElementTypeId(19625);
        new ElementTypeId(20974);
        new ElementTypeId(20973);
        new ElementTypeId(20975);
        new ElementTypeId(19627);
        new ElementTypeId(19629);
        new ElementTypeId(19628);
        new ElementTypeId(19617);
        new ElementTypeId(19616);
        new ElementTypeId(19622);
        new ElementTypeId(19619);
        new ElementTypeId(19618);
        new ElementTypeId(19623);
        new ElementTypeId(19621);
        new ElementTypeId(19620);
        new ElementTypeId(19615);
        new ElementTypeId(19613);
        new ElementTypeId(19614);
        new ElementTypeId(19612);
        new ElementTypeId(33168);
        new ElementTypeId(32552);
        new ElementTypeId(101976);
        new ElementTypeId(101983);
        new ElementTypeId(101988);
        new ElementTypeId(101975);
        new ElementTypeId(101977);
        new ElementTypeId(101978);
        new ElementTypeId(101980);
        new ElementTypeId(101979);
        new ElementTypeId(101974);
        new ElementTypeId(101982);
        new ElementTypeId(101989);
        new ElementTypeId(111411);
        new ElementTypeId(111412);
        new ElementTypeId(101984);
        new ElementTypeId(101990);
        new ElementTypeId(101981);
        new ElementTypeId(101987);
        new ElementTypeId(33264);
        new ElementTypeId(33890);
        new ElementTypeId(33891);
        new ElementTypeId(33889);
        new ElementTypeId(32611);
        new ElementTypeId(32610);
        new ElementTypeId(32564);
        new ElementTypeId(31868);
        new ElementTypeId(33475);
        new ElementTypeId(33474);
        new ElementTypeId(33265);
        new ElementTypeId(66689);
        new ElementTypeId(98178);
        new ElementTypeId(98179);
        new ElementTypeId(60990);
        new ElementTypeId(61000);
        new ElementTypeId(111679);
        new ElementTypeId(111678);
        new ElementTypeId(109639);
        new ElementTypeId(109640);
        new ElementTypeId(113958);
        new ElementTypeId(113959);
        new ElementTypeId(113960);
        new ElementTypeId(113961);
        new ElementTypeId(95526);
        new ElementTypeId(33932);
        new ElementTypeId(20105);
        new ElementTypeId(20206);
        new ElementTypeId(20106);
    }
    /**
     * QUERY_INCIDENT_NOTIFICATION, 17304, sits between blocks built from much larger numbers. An
     * entry's position sets when it is built; its number does not.
     */
    public static final Element2 QUERY_INCIDENT_NOTIFICATION =
        new ElementTypeId(17304);
    static {
        new ElementTypeId(67267);
        new ElementTypeId(33261);
        new ElementTypeId(32554);
        new ElementTypeId(33170);
        new ElementTypeId(38591);
        new ElementTypeId(38590);
        new ElementTypeId(40777);
        new ElementTypeId(33931);
        new ElementTypeId(65294);
        new ElementTypeId(65293);
        new ElementTypeId(96434);
        new ElementTypeId(33166);
        new ElementTypeId(33169);
        new ElementTypeId(33167);
        new ElementTypeId(33263);
        new ElementTypeId(130017);
        new ElementTypeId(42257);
        new ElementTypeId(42258);
        new ElementTypeId(42259);
        new ElementTypeId(42260);
        new ElementTypeId(118123);
        new ElementTypeId(118124);
        new ElementTypeId(34311);
        new ElementTypeId(34312);
        new ElementTypeId(34313);
        new ElementTypeId(131889);
        new ElementTypeId(131650);
        new ElementTypeId(131651);
        new ElementTypeId(126450);
        new ElementTypeId(59086);
        new ElementTypeId(136557);
        new ElementTypeId(21772);
        new ElementTypeId(21773);
        new ElementTypeId(21771);
        new ElementTypeId(21770);
    }
    /**
     * Built from 21445. Like every field here it is final, so the reference cannot be reassigned
     * after initialization.
     */
    public static final Element2 NOVATER =
        new ElementTypeId(21445);
    static {
        new ElementTypeId(17881);
        new ElementTypeId(26448);
        new ElementTypeId(26953);
        new ElementTypeId(26199);
        new ElementTypeId(26954);
        new ElementTypeId(7070);
        new ElementTypeId(27203);
        new ElementTypeId(24906);
        new ElementTypeId(24907);
        new ElementTypeId(37203);
        new ElementTypeId(28777);
        new ElementTypeId(28778);
        new ElementTypeId(28776);
        new ElementTypeId(28775);
        new ElementTypeId(136558);
        new ElementTypeId(45928);
        new ElementTypeId(45927);
        new ElementTypeId(37967);
        new ElementTypeId(28770);
        new ElementTypeId(28894);
        new ElementTypeId(28895);
        new ElementTypeId(33489);
        new ElementTypeId(33226);
        new ElementTypeId(29077);
        new ElementTypeId(37386);
        new ElementTypeId(28769);
        new ElementTypeId(33481);
        new ElementTypeId(31340);
        new ElementTypeId(31326);
        new ElementTypeId(33482);
        new ElementTypeId(30715);
        new ElementTypeId(31328);
        new ElementTypeId(33487);
        new ElementTypeId(30716);
        new ElementTypeId(33485);
        new ElementTypeId(31327);
        new ElementTypeId(33486);
        new ElementTypeId(30714);
        new ElementTypeId(33483);
        new ElementTypeId(31692);
        new ElementTypeId(33484);
        new ElementTypeId(30380);
        new ElementTypeId(33480);
        new ElementTypeId(30713);
        new ElementTypeId(30717);
        new ElementTypeId(35310);
        new ElementTypeId(37817);
        new ElementTypeId(30381);
        new ElementTypeId(30382);
        new ElementTypeId(38162);
        new ElementTypeId(38161);
        new ElementTypeId(38164);
        new ElementTypeId(38163);
        new ElementTypeId(38160);
        new ElementTypeId(29588);
        new ElementTypeId(29587);
        new ElementTypeId(29589);
        new ElementTypeId(29590);
        new ElementTypeId(31688);
        new ElementTypeId(29591);
        new ElementTypeId(31689);
        new ElementTypeId(35761);
        new ElementTypeId(33488);
        new ElementTypeId(31273);
        new ElementTypeId(31274);
        new ElementTypeId(31275);
        new ElementTypeId(29266);
        new ElementTypeId(148073);
    }
    /**
     * This second FG_ASYNC group takes 112025, 112024, 112022 and 112023, so within 112022–112025
     * construction runs 112025, 112024, 112022, 112023.
     */
    public static final Element2 FG_ASYNC_CHIP_IMPLICIT =
        new ElementTypeId(112025);
    public static final Element2 FG_ASYNC_CHIP_EXPLICIT =
        new ElementTypeId(112024);
    public static final Element2 FG_ASYNC_CHIP_IN_PROGRESS =
        new ElementTypeId(112022);
    public static final Element2 FG_ASYNC_CHIP_COMPLETE =
        new ElementTypeId(112023);
    static {
        new ElementTypeId(37069);
        new ElementTypeId(37070);
        new ElementTypeId(37071);
        new ElementTypeId(27175);
        new ElementTypeId(27176);
        new ElementTypeId(27177);
        new ElementTypeId(45198);
        new ElementTypeId(23933);
        new ElementTypeId(23932);
        new ElementTypeId(23931);
        new ElementTypeId(23930);
        new ElementTypeId(23998);
        new ElementTypeId(26271);
        new ElementTypeId(25994);
        new ElementTypeId(23635);
        new ElementTypeId(26272);
        new ElementTypeId(23636);
        new ElementTypeId(23638);
        new ElementTypeId(25993);
        new ElementTypeId(23637);
        new ElementTypeId(23670);
        new ElementTypeId(23639);
        new ElementTypeId(23640);
        new ElementTypeId(23634);
        new ElementTypeId(23521);
    }
    /**
     * This third FG_ASYNC group takes 112021, 112020, 112018 and 112019. With the two groups
     * above, it completes 112018 through 112029; 112030–112033 come in the group after the long
     * block below.
     */
    public static final Element2 FG_ASYNC_CHIP_LOGO =
        new ElementTypeId(112021);
    public static final Element2 FG_ASYNC_CHIP_DISCONNECTED =
        new ElementTypeId(112020);
    public static final Element2 FG_ASYNC_CHIP_DISCONNECTED_WITH_BADGE =
        new ElementTypeId(112018);
    public static final Element2 FG_ASYNC_CHIP_PREEMPTED =
        new ElementTypeId(112019);
    static {
        // A block of one statement still runs at its place in the sequence. 32281 is built after
        // FG_ASYNC_CHIP_PREEMPTED and before the DIRECTIONS_PICKER fields, so merging it into a
        // neighbouring block would move its construction across those fields.
        new ElementTypeId(32281);
    }
    /**
     * The four picker fields take 35325, 35326, 35324 and 99877. 35323 follows in the next block
     * and DIRECTION_PICKER_BUTTON_DELETE takes 35602. The picker numbers are therefore built as
     * 35325, 35326, 35324, 99877, 35323, 61640, 35602.
     */
    public static final Element2 DIRECTIONS_PICKER_DEPARTURE_MODE_BUTTON =
        new ElementTypeId(35325);
    public static final Element2 DIRECTIONS_PICKER_DEPART_NOW_BUTTON =
        new ElementTypeId(35326);
    public static final Element2 DIRECTIONS_PICKER_INCREASE_ARRIVAL_TIME_BUTTON =
        new ElementTypeId(35324);
    public static final Element2 DIRECTIONS_PICKER_ARRIVE_BY_NOW_BUTTON =
        new ElementTypeId(99877);
    static {
        new ElementTypeId(35323);
        new ElementTypeId(61640);
    }
    public static final Element2 DIRECTION_PICKER_BUTTON_DELETE =
        new ElementTypeId(35602);
    static {
        new ElementTypeId(32280);
        new ElementTypeId(32050);
    }
    /**
     * 48846, 48847 and 48932 are built back to back, with no block between them.
     */
    public static final Element2 ADD_DESTINATION =
        new ElementTypeId(48846);
    public static final Element2 ADD_LOCATION_DESTINATION =
        new ElementTypeId(48847);
    public static final Element2 ADD_VIA_DESTINATION_BOTTOMBAR =
        new ElementTypeId(48932);
    static {
        new ElementTypeId(13506);
        new ElementTypeId(23999);
        new ElementTypeId(60876);
        new ElementTypeId(51214);
        new ElementTypeId(53094);
        new ElementTypeId(51213);
        new ElementTypeId(51211);
        new ElementTypeId(51212);
        new ElementTypeId(30696);
        new ElementTypeId(30706);
        new ElementTypeId(30695);
        new ElementTypeId(30698);
        new ElementTypeId(30697);
        new ElementTypeId(30687);
        new ElementTypeId(45550);
        new ElementTypeId(45554);
        new ElementTypeId(45552);
        new ElementTypeId(45551);
        new ElementTypeId(45553);
        new ElementTypeId(45715);
        new ElementTypeId(9685);
        new ElementTypeId(9936);
        new ElementTypeId(9934);
        new ElementTypeId(9935);
        new ElementTypeId(9680);
        new ElementTypeId(9684);
        new ElementTypeId(9683);
        new ElementTypeId(84602);
        new ElementTypeId(13530);
        new ElementTypeId(31687);
        new ElementTypeId(61977);
        new ElementTypeId(67607);
        new ElementTypeId(51331);
        new ElementTypeId(66886);
        new ElementTypeId(66885);
        new ElementTypeId(66195);
        new ElementTypeId(101653);
        new ElementTypeId(52206);
        new ElementTypeId(52205);
        new ElementTypeId(52203);
        new ElementTypeId(52204);
        new ElementTypeId(55294);
        new ElementTypeId(55295);
        new ElementTypeId(57407);
        new ElementTypeId(55296);
        new ElementTypeId(55297);
        new ElementTypeId(68662);
        new ElementTypeId(55298);
        new ElementTypeId(55299);
        new ElementTypeId(61453);
        new ElementTypeId(56538);
        new ElementTypeId(51330);
        new ElementTypeId(51334);
        new ElementTypeId(51328);
        new ElementTypeId(51332);
        new ElementTypeId(51329);
        new ElementTypeId(51333);
        new ElementTypeId(60633);
        new ElementTypeId(67295);
        new ElementTypeId(50594);
        new ElementTypeId(50595);
        new ElementTypeId(80283);
        new ElementTypeId(101652);
        new ElementTypeId(80284);
        new ElementTypeId(82060);
        new ElementTypeId(45020);
        new ElementTypeId(45022);
        new ElementTypeId(45021);
        new ElementTypeId(47901);
        new ElementTypeId(45023);
        new ElementTypeId(84601);
        new ElementTypeId(31811);
        new ElementTypeId(111367);
        new ElementTypeId(66835);
        new ElementTypeId(62411);
        new ElementTypeId(66662);
        new ElementTypeId(62410);
        new ElementTypeId(32091);
        new ElementTypeId(98830);
        new ElementTypeId(98829);
        new ElementTypeId(72710);
        new ElementTypeId(72709);
        new ElementTypeId(75419);
        new ElementTypeId(81016);
        new ElementTypeId(81015);
        new ElementTypeId(80422);
        new ElementTypeId(8639);
        new ElementTypeId(20171);
        new ElementTypeId(20170);
        new ElementTypeId(20172);
        new ElementTypeId(20859);
        new ElementTypeId(84527);
        new ElementTypeId(64150);
        new ElementTypeId(64151);
        new ElementTypeId(62151);
        new ElementTypeId(84528);
        new ElementTypeId(61709);
        new ElementTypeId(61707);
        new ElementTypeId(61708);
        new ElementTypeId(45008);
        new ElementTypeId(45012);
        new ElementTypeId(45013);
        new ElementTypeId(67987);
        new ElementTypeId(67988);
        new ElementTypeId(67989);
        new ElementTypeId(134032);
        new ElementTypeId(134033);
        new ElementTypeId(134034);
        new ElementTypeId(50323);
        new ElementTypeId(81434);
        new ElementTypeId(81436);
        new ElementTypeId(81435);
        new ElementTypeId(42803);
        new ElementTypeId(43683);
        new ElementTypeId(102838);
        new ElementTypeId(43586);
        new ElementTypeId(43587);
        new ElementTypeId(43588);
        new ElementTypeId(43582);
        new ElementTypeId(43583);
        new ElementTypeId(43584);
        new ElementTypeId(43585);
        new ElementTypeId(47519);
        new ElementTypeId(94099);
        new ElementTypeId(49839);
        new ElementTypeId(49840);
        new ElementTypeId(49841);
        new ElementTypeId(56931);
        new ElementTypeId(56930);
        new ElementTypeId(56929);
        new ElementTypeId(50848);
        new ElementTypeId(53563);
        new ElementTypeId(61031);
        new ElementTypeId(61032);
        new ElementTypeId(61033);
        new ElementTypeId(46870);
        new ElementTypeId(84368);
        new ElementTypeId(84367);
    }
    /**
     * This last FG_ASYNC group takes 112033, 112032, 112030 and 112031, which completes the range
     * 112018–112033.
     */
    public static final Element2 FG_ASYNC_CHIP_PUBLOGO =
        new ElementTypeId(112033);
    public static final Element2 FG_ASYNC_CHIP_INCIDENT =
        new ElementTypeId(112032);
    public static final Element2 FG_ASYNC_CHIP_DISTRACTED_DRIVING =
        new ElementTypeId(112030);
    public static final Element2 FG_ASYNC_CHIP_REPEATER =
        new ElementTypeId(112031);
    static {
        // This block mixes values as far apart as 7734 and 177470 in no sorted order. Code that
        // relies on the order of these constructions must follow the listing, not the numbers.
        new ElementTypeId(170714);
        new ElementTypeId(170715);
        new ElementTypeId(169921);
        new ElementTypeId(177470);
        new ElementTypeId(170718);
        new ElementTypeId(24973);
        new ElementTypeId(19227);
        new ElementTypeId(141191);
        new ElementTypeId(141190);
        new ElementTypeId(141185);
        new ElementTypeId(141186);
        new ElementTypeId(141187);
        new ElementTypeId(141188);
        new ElementTypeId(141189);
        new ElementTypeId(64201);
        new ElementTypeId(58360);
        new ElementTypeId(58369);
        new ElementTypeId(58361);
        new ElementTypeId(58371);
        new ElementTypeId(58370);
        new ElementTypeId(58368);
        new ElementTypeId(58372);
        new ElementTypeId(103595);
        new ElementTypeId(58367);
        new ElementTypeId(58374);
        new ElementTypeId(58366);
        new ElementTypeId(61857);
        new ElementTypeId(61858);
        new ElementTypeId(88763);
        new ElementTypeId(88765);
        new ElementTypeId(88766);
        new ElementTypeId(88764);
        new ElementTypeId(88761);
        new ElementTypeId(88762);
        new ElementTypeId(88760);
        new ElementTypeId(89244);
        new ElementTypeId(88505);
        new ElementTypeId(89245);
        new ElementTypeId(89063);
        new ElementTypeId(101656);
        new ElementTypeId(89060);
        new ElementTypeId(89306);
        new ElementTypeId(7734);
        new ElementTypeId(7735);
        new ElementTypeId(73162);
        new ElementTypeId(26078);
        new ElementTypeId(80285);
        new ElementTypeId(83811);
        new ElementTypeId(85736);
        new ElementTypeId(85737);
        new ElementTypeId(66568);
        new ElementTypeId(75874);
        new ElementTypeId(75875);
        new ElementTypeId(75876);
        new ElementTypeId(75877);
        new ElementTypeId(75878);
        new ElementTypeId(81019);
        new ElementTypeId(86613);
        new ElementTypeId(92852);
        new ElementTypeId(86614);
        new ElementTypeId(66808);
        new ElementTypeId(66809);
        new ElementTypeId(78224);
        new ElementTypeId(78225);
        new ElementTypeId(66807);
        new ElementTypeId(20099);
        new ElementTypeId(38069);
        new ElementTypeId(56960);
        new ElementTypeId(84986);
        new ElementTypeId(110095);
        new ElementTypeId(110094);
        new ElementTypeId(107554);
        new ElementTypeId(107555);
        new ElementTypeId(107556);
        new ElementTypeId(107553);
        new ElementTypeId(107557);
        new ElementTypeId(84981);
        new ElementTypeId(118696);
        new ElementTypeId(118697);
        new ElementTypeId(88492);
        new ElementTypeId(83547);
        new ElementTypeId(84980);
        new ElementTypeId(84979);
        new ElementTypeId(118698);
        new ElementTypeId(118699);
        new ElementTypeId(88491);
        new ElementTypeId(116325);
        new ElementTypeId(88499);
        new ElementTypeId(121794);
        new ElementTypeId(83548);
        new ElementTypeId(36937);
        new ElementTypeId(47173);
        new ElementTypeId(94460);
        new ElementTypeId(77152);
        new ElementTypeId(77158);
        new ElementTypeId(77159);
        new ElementTypeId(77000);
        new ElementTypeId(76999);
        new ElementTypeId(77002);
        new ElementTypeId(77005);
        new ElementTypeId(77003);
        new ElementTypeId(83463);
        new ElementTypeId(76525);
        new ElementTypeId(76526);
        new ElementTypeId(76529);
        new ElementTypeId(76527);
        new ElementTypeId(76534);
        new ElementTypeId(76533);
        new ElementTypeId(76528);
        new ElementTypeId(76531);
        new ElementTypeId(76530);
        new ElementTypeId(76532);
        new ElementTypeId(77161);
        new ElementTypeId(77162);
        new ElementTypeId(77160);
        new ElementTypeId(77753);
        new ElementTypeId(77754);
        new ElementTypeId(77151);
        new ElementTypeId(77007);
        new ElementTypeId(77001);
        new ElementTypeId(95228);
        new ElementTypeId(95229);
        new ElementTypeId(77006);
        new ElementTypeId(82681);
        new ElementTypeId(77153);
        new ElementTypeId(77154);
        new ElementTypeId(77157);
        new ElementTypeId(77155);
        new ElementTypeId(77156);
        new ElementTypeId(89064);
        new ElementTypeId(83319);
        new ElementTypeId(83321);
        new ElementTypeId(83322);
        new ElementTypeId(83318);
        new ElementTypeId(83461);
        new ElementTypeId(83323);
        new ElementTypeId(83320);
        new ElementTypeId(83462);
        new ElementTypeId(77008);
        new ElementTypeId(12291);
        new ElementTypeId(63660);
        new ElementTypeId(101650);
        new ElementTypeId(12916);
        new ElementTypeId(16770);
        new ElementTypeId(70914);
        new ElementTypeId(70915);
        new ElementTypeId(70916);
        new ElementTypeId(70917);
    }
    public static final Element2 OPEN_MAPS_LITE_EXPORT_SEARCH_ITEM =
        new ElementTypeId(27513);
    static {
        new ElementTypeId(9717);
        new ElementTypeId(99650);
        new ElementTypeId(14131);
        new ElementTypeId(12911);
    }
    /**
     * A declaration on one line behaves the same as one split over two lines. STREAM_LIST, 70291,
     * is built first among the numbers used below: before RCV_ORIGINATION 70288, NAV_DESTINATION
     * 70289, NAV_ORIGINATION 70290 and RCV_SUGGEST_DESTINATION 70293.
     */
    public static final Element2 STREAM_LIST = new ElementTypeId(70291);
    public static final Element2 CLICK_LABEL_MARKER_ON_MAP_TO_OPEN_ASSISTANT_CARD =
        new ElementTypeId(45213);
    static {
        new ElementTypeId(46107);
        new ElementTypeId(79705);
    }
    /**
     * BACK_BUTTON_PRESSED takes 7736. 7734 and 7735 were built in an earlier block, and 7737 and
     * 7738 are built in a later one, so neighbouring numbers fall at three separate points in the
     * sequence.
     */
    public static final Element2 BACK_BUTTON_PRESSED =
        new ElementTypeId(7736);
    static {
        new ElementTypeId(22480);
        new ElementTypeId(101654);
        new ElementTypeId(37204);
    }
    /**
     * 12913 is built after 12916 and 12911, which both come from earlier blocks.
     */
    public static final Element2 SEARCH_INPUT_BAR = new ElementTypeId(12913);
    static {
        new ElementTypeId(46565);
    }
    /**
     * RCV_ORIGINATION and RCV_STREAM_LIST are adjacent fields with unrelated numbers, 70288 and
     * 36902. Fields that share a name prefix do not share a number range.
     */
    public static final Element2 RCV_ORIGINATION = new ElementTypeId(70288);
    public static final Element2 RCV_STREAM_LIST = new ElementTypeId(36902);
    static {
        new ElementTypeId(135949);
        new ElementTypeId(137523);
        new ElementTypeId(140189);
        new ElementTypeId(98833);
        new ElementTypeId(98832);
    }
    /**
     * RCV_DROPOFF takes 36898, 36897 follows in the block below, and RCV_DESTINATION_FROM_HERE
     * takes 36899 further on. The run 36897–36899 is built as 36898, 36897, 36899, all after
     * RCV_STREAM_LIST 36902.
     */
    public static final Element2 RCV_DROPOFF = new ElementTypeId(36898);
    static {
        new ElementTypeId(36897);
    }
    /**
     * NAV_DESTINATION, 70289, is built before NAV_ORIGINATION, 70290, which is declared a few
     * entries later.
     */
    public static final Element2 NAV_DESTINATION = new ElementTypeId(70289);
    public static final Element2 ROUTE_REPORT_DELETE_BUTTON =
        new ElementTypeId(40916);
    static {
        new ElementTypeId(14132);
        new ElementTypeId(61849);
        new ElementTypeId(61850);
        new ElementTypeId(136677);
        new ElementTypeId(70443);
        new ElementTypeId(70444);
    }
    public static final Element2 RCV_DESTINATION_FROM_HERE =
        new ElementTypeId(36899);
    public static final Element2 RCV_SHUTTLE_SEARCH = new ElementTypeId(36658);
    public static final Element2 NAV_ORIGINATION = new ElementTypeId(70290);
    public static final Element2 RCV_MEET_AT = new ElementTypeId(50093);
    public static final Element2 RCV_SUGGEST_DESTINATION =
        new ElementTypeId(70293);
    static {
        // 170719 in this block is one above 170718, which was built in the earlier long block.
        // Numbers that sit next to each other can land far apart in the sequence.
        new ElementTypeId(41916);
        new ElementTypeId(46137);
        new ElementTypeId(63120);
        new ElementTypeId(12290);
        new ElementTypeId(81133);
        new ElementTypeId(81134);
        new ElementTypeId(69665);
        new ElementTypeId(69666);
        new ElementTypeId(58428);
        new ElementTypeId(37440);
        new ElementTypeId(22741);
        new ElementTypeId(21750);
        new ElementTypeId(23493);
        new ElementTypeId(23492);
        new ElementTypeId(23453);
        new ElementTypeId(23455);
        new ElementTypeId(23454);
        new ElementTypeId(23626);
        new ElementTypeId(23494);
        new ElementTypeId(22137);
        new ElementTypeId(23538);
        new ElementTypeId(170719);
        new ElementTypeId(7737);
        new ElementTypeId(7738);
        new ElementTypeId(19103);
        new ElementTypeId(19155);
        new ElementTypeId(19696);
        new ElementTypeId(19697);
        new ElementTypeId(19698);
        new ElementTypeId(35552);
        new ElementTypeId(35551);
        new ElementTypeId(34686);
        new ElementTypeId(27896);
        new ElementTypeId(27895);
        new ElementTypeId(27893);
        new ElementTypeId(27897);
        new ElementTypeId(27894);
        new ElementTypeId(27891);
        new ElementTypeId(35550);
        new ElementTypeId(27892);
        new ElementTypeId(51218);
        new ElementTypeId(51217);
        new ElementTypeId(51215);
        new ElementTypeId(51216);
    }
    /**
     * SHOW_IN_KNOWLEDGE_GRAPH is the last field. Every field is assigned before the final block
     * runs, so a constructor called from that block that reads this class on the same thread sees
     * all fields set.
     */
    public static final Element2 SHOW_IN_KNOWLEDGE_GRAPH =
        new ElementTypeId(68670);
    static {
        // This is the final block. When its last statement returns, initialization is complete and
        // the class is marked initialized, so none of this runs again for that loaded class,
        // whichever thread reads the fields later.
        new ElementTypeId(41211);
        new ElementTypeId(68507);
        new ElementTypeId(68504);
        new ElementTypeId(68503);
        new ElementTypeId(68505);
        new ElementTypeId(67721);
        new ElementTypeId(19458);
        new ElementTypeId(87919);
        new ElementTypeId(61220);
        new ElementTypeId(75038);
        new ElementTypeId(52284);
        new ElementTypeId(52285);
        new ElementTypeId(87925);
        new ElementTypeId(87926);
        new ElementTypeId(33727);
        new ElementTypeId(26087);
        new ElementTypeId(9852);
        new ElementTypeId(26143);
        new ElementTypeId(19485);
        new ElementTypeId(120872);
        new ElementTypeId(112233);
        new ElementTypeId(95786);
        new ElementTypeId(106640);
        new ElementTypeId(88513);
        new ElementTypeId(108390);
        new ElementTypeId(110102);
        new ElementTypeId(110103);
        new ElementTypeId(113617);
        new ElementTypeId(109967);
        new ElementTypeId(109968);
        new ElementTypeId(110100);
        new ElementTypeId(110101);
        new ElementTypeId(110299);
        new ElementTypeId(108392);
        new ElementTypeId(108394);
        new ElementTypeId(88516);
        new ElementTypeId(88515);
        new ElementTypeId(110193);
        new ElementTypeId(88512);
        new ElementTypeId(108391);
        new ElementTypeId(108393);
        new ElementTypeId(107732);
        new ElementTypeId(136608);
        new ElementTypeId(106639);
        new ElementTypeId(109708);
        new ElementTypeId(120871);
        new ElementTypeId(113618);
        new ElementTypeId(88743);
        new ElementTypeId(93516);
        new ElementTypeId(76266);
        new ElementTypeId(76267);
        new ElementTypeId(76268);
        new ElementTypeId(31698);
        new ElementTypeId(31697);
        new ElementTypeId(31699);
        new ElementTypeId(40458);
        new ElementTypeId(19498);
        new ElementTypeId(31695);
        new ElementTypeId(31700);
        new ElementTypeId(19501);
        new ElementTypeId(19499);
        new ElementTypeId(19500);
        new ElementTypeId(19502);
        new ElementTypeId(19503);
        new ElementTypeId(19497);
        new ElementTypeId(19495);
        new ElementTypeId(31702);
        new ElementTypeId(19486);
        new ElementTypeId(19732);
        new ElementTypeId(19731);
        new ElementTypeId(19733);
        new ElementTypeId(19492);
        new ElementTypeId(31701);
        new ElementTypeId(34393);
        new ElementTypeId(19491);
        new ElementTypeId(19490);
        new ElementTypeId(19489);
        new ElementTypeId(19487);
        new ElementTypeId(19488);
        new ElementTypeId(19767);
        new ElementTypeId(19494);
        new ElementTypeId(19768);
        new ElementTypeId(19493);
        new ElementTypeId(19496);
        new ElementTypeId(31696);
        new ElementTypeId(49916);
        new ElementTypeId(122244);
        new ElementTypeId(122240);
        new ElementTypeId(70224);
        new ElementTypeId(70225);
        new ElementTypeId(70223);
        new ElementTypeId(70222);
        new ElementTypeId(120178);
        new ElementTypeId(120184);
        new ElementTypeId(36938);
        new ElementTypeId(36939);
        new ElementTypeId(36940);
        new ElementTypeId(36936);
        new ElementTypeId(36935);
        new ElementTypeId(30013);
        new ElementTypeId(30014);
        new ElementTypeId(43406);
        new ElementTypeId(44285);
        // 55882 is the last value built before initialization ends. An entry added after this
        // block would be built after it, and after every field is assigned.
        new ElementTypeId(55882);
    }
}
