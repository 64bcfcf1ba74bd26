/*
 * Builds a long, fixed sequence of agv.a_2 objects from integer arguments and publishes 49 of them
 * through public static final fields declared as aj_2.a_2. The class has no methods, and its
 * static block is the only code. That block runs on the class's first active use, such as the
 * first read of any field, and constructs every object in textual order before that read returns.
 * Fields are named a through z and then A through W, in the order their assignments appear, so a
 * field's letter says nothing about the size of its argument. The JVM runs the block exactly once
 * and makes the finished fields visible to all threads. If any constructor throws, the class fails
 * to initialize and no field can be read.
 */
package com.google.android.libraries.navigation.internal.agu;

import com.google.android.libraries.navigation.internal.protos.aj_2;

/**
 * Holds only static state. The implicit public no-argument constructor creates instances that
 * carry none of that state, and final prevents subclassing.
 */
public final class j_2 {
    /**
     * Set once, in the static block, to the object built with 5277. Thirty constructions run
     * before that assignment. The field's type is aj_2.a_2, so readers use only that type's
     * members, and the assignment compiles only because agv.a_2 is assignable to it.
     */
    public static final aj_2.a_2 a;
    /**
     * Refers to the object built with 14848. Three other constructions run between a's assignment
     * and b's.
     */
    public static final aj_2.a_2 b;
    /**
     * Refers to the object built with 10033, assigned in the statement right after b. Its argument
     * is below b's, which shows that field letters follow statement order, not argument size.
     */
    public static final aj_2.a_2 c;
    /**
     * Refers to the object built with 4977, the smallest argument given to any stored field.
     * Twelve constructions run between c's assignment and d's.
     */
    public static final aj_2.a_2 d;
    /**
     * Refers to the object built with 8847. Its assignment comes directly after the construction
     * with 5004 and directly before f's.
     */
    public static final aj_2.a_2 e;
    /**
     * Refers to the object built with 5172, assigned right after e even though its argument is
     * smaller than e's.
     */
    public static final aj_2.a_2 f;
    /**
     * Refers to the object built with 8503. Two constructions, with 43097 and 5413, separate its
     * assignment from f's.
     */
    public static final aj_2.a_2 g;
    /**
     * Refers to the object built with 4988. The construction with 4987 runs two statements
     * earlier, and i receives 4986 six statements later.
     */
    public static final aj_2.a_2 h;
    /**
     * Refers to the object built with 4986. Five constructions separate its assignment from h's,
     * so i's argument is below h's even though i is assigned later.
     */
    public static final aj_2.a_2 i;
    /**
     * Refers to the object built with 14152, assigned after the constructions with 29483 and
     * 28252.
     */
    public static final aj_2.a_2 j;
    /**
     * Refers to the object built with 12760, assigned right after j. Eighty-one constructions then
     * run before l, the next stored field.
     */
    public static final aj_2.a_2 k;
    /**
     * Refers to the object built with 79166. It opens the group of stored fields l through r,
     * which spans twelve statements.
     */
    public static final aj_2.a_2 l;
    /**
     * Refers to the object built with 81758, the largest argument among l through r. Two
     * constructions separate its assignment from l's.
     */
    public static final aj_2.a_2 m;
    /**
     * Refers to the object built with 79142. It is assigned one statement after the construction
     * with 83430 and directly before o.
     */
    public static final aj_2.a_2 n;
    /**
     * Refers to the object built with 79144, two above n's argument.
     */
    public static final aj_2.a_2 o;
    /**
     * Refers to the object built with 79141, one below n's. So n, o and p, taken in letter order,
     * carry 79142, 79144 and 79141.
     */
    public static final aj_2.a_2 p;
    /**
     * Refers to the object built with 75820, assigned one statement after the construction with
     * 83431.
     */
    public static final aj_2.a_2 q;
    /**
     * Refers to the object built with 77602, assigned right after q. Three hundred ninety-two
     * constructions then run before s, the next stored field.
     */
    public static final aj_2.a_2 r;
    /**
     * Refers to the object built with 112085. That is the highest of the eight arguments 112078 to
     * 112085, which s through z use one each.
     */
    public static final aj_2.a_2 s;
    /**
     * Refers to the object built with 112084, one below s's argument.
     */
    public static final aj_2.a_2 t;
    /**
     * Refers to the object built with 112082, lower than v's 112083 even though u is assigned
     * first.
     */
    public static final aj_2.a_2 u;
    /**
     * Refers to the object built with 112083, one above u's. This makes u and v the first pair in
     * the run that breaks a strictly descending order.
     */
    public static final aj_2.a_2 v;
    /**
     * Refers to the object built with 112081, two below v's argument and one above x's.
     */
    public static final aj_2.a_2 w;
    /**
     * Refers to the object built with 112080, one below w's argument and two above y's.
     */
    public static final aj_2.a_2 x;
    /**
     * Refers to the object built with 112078, the lowest argument among s through z.
     */
    public static final aj_2.a_2 y;
    /**
     * Refers to the object built with 112079, one above y's. z is the last lowercase field and is
     * assigned right after y, so y and z form a second out-of-order pair like u and v.
     */
    public static final aj_2.a_2 z;
    /**
     * Refers to the object built with 62438. The construction with 62439 runs in the statement
     * just before it, and twenty-five constructions separate A's assignment from z's.
     */
    public static final aj_2.a_2 A;
    /**
     * Refers to the object built with 42544. That is the lowest of twelve consecutive arguments,
     * 42544 to 42555, all of which this block builds. Ten of them go to B, C, J, K, Q, R, T, U, V
     * and W.
     */
    public static final aj_2.a_2 B;
    /**
     * Refers to the object built with 42545, assigned directly after B.
     */
    public static final aj_2.a_2 C;
    /**
     * Refers to the object built with 7639, assigned directly after C.
     */
    public static final aj_2.a_2 D;
    /**
     * Refers to the object built with 7640, one above D's argument, in the statement after D's.
     */
    public static final aj_2.a_2 E;
    /**
     * Refers to the object built with 7696, assigned directly after E.
     */
    public static final aj_2.a_2 F;
    /**
     * Refers to the object built with 5397. G and H take consecutive arguments in consecutive
     * statements.
     */
    public static final aj_2.a_2 G;
    public static final aj_2.a_2 H;
    /**
     * Refers to the object built with 19879. It is assigned between the construction with 7795 and
     * J's assignment.
     */
    public static final aj_2.a_2 I;
    /**
     * Refers to the object built with 42548, three above C's argument. The two values between them
     * go to T and U.
     */
    public static final aj_2.a_2 J;
    /**
     * Refers to the object built with 42549, assigned right after J.
     */
    public static final aj_2.a_2 K;
    /**
     * Refers to the object built with 7638. It is assigned right after K and before a construction
     * with 7590.
     */
    public static final aj_2.a_2 L;
    /**
     * Refers to the object built with 74140. M and N take consecutive arguments in consecutive
     * statements.
     */
    public static final aj_2.a_2 M;
    /**
     * Refers to the object built with 74141, assigned right after M and right before O.
     */
    public static final aj_2.a_2 N;
    /**
     * Refers to the object built with 169009, the largest argument given to any stored field.
     */
    public static final aj_2.a_2 O;
    /**
     * Refers to the object built with 65536. Four constructions separate its assignment from O's.
     */
    public static final aj_2.a_2 P;
    /**
     * Refers to the object built with 42550. Q and R continue after J and K's 42548 and 42549,
     * taking 42550 and 42551.
     */
    public static final aj_2.a_2 Q;
    /**
     * Refers to the object built with 42551, assigned right after Q.
     */
    public static final aj_2.a_2 R;
    /**
     * Refers to the object built with 5424, assigned right after R. The next two statements
     * construct with 42552 and 42553 without assigning a field.
     */
    public static final aj_2.a_2 S;
    /**
     * Refers to the object built with 42546. It and U are assigned after S and two further
     * constructions.
     */
    public static final aj_2.a_2 T;
    /**
     * Refers to the object built with 42547, one above T's argument.
     */
    public static final aj_2.a_2 U;
    /**
     * Refers to the object built with 42554, assigned directly after U.
     */
    public static final aj_2.a_2 V;
    /**
     * Refers to the object built with 42555. It is the highest of the 42544 to 42555 run and the
     * last field the block assigns.
     */
    public static final aj_2.a_2 W;

    static {
        // Statements run top to bottom, exactly once, during class initialization. If none throws,
        // every constructor here has finished before the access that triggered initialization goes
        // on. A thread that reads a field while another thread is initializing the class waits
        // until initialization ends. Only code reached from these constructors on the initializing
        // thread itself could see a field still null.
        new com.google.android.libraries.navigation.internal.agv.a_2(41151);
        new com.google.android.libraries.navigation.internal.agv.a_2(41141);
        new com.google.android.libraries.navigation.internal.agv.a_2(41150);
        new com.google.android.libraries.navigation.internal.agv.a_2(26223);
        new com.google.android.libraries.navigation.internal.agv.a_2(26222);
        new com.google.android.libraries.navigation.internal.agv.a_2(26221);
        new com.google.android.libraries.navigation.internal.agv.a_2(26220);
        new com.google.android.libraries.navigation.internal.agv.a_2(26219);
        new com.google.android.libraries.navigation.internal.agv.a_2(41145);
        new com.google.android.libraries.navigation.internal.agv.a_2(41137);
        new com.google.android.libraries.navigation.internal.agv.a_2(41139);
        new com.google.android.libraries.navigation.internal.agv.a_2(41138);
        new com.google.android.libraries.navigation.internal.agv.a_2(41140);
        new com.google.android.libraries.navigation.internal.agv.a_2(41143);
        new com.google.android.libraries.navigation.internal.agv.a_2(41144);
        new com.google.android.libraries.navigation.internal.agv.a_2(41142);
        new com.google.android.libraries.navigation.internal.agv.a_2(45686);
        new com.google.android.libraries.navigation.internal.agv.a_2(67440);
        new com.google.android.libraries.navigation.internal.agv.a_2(13081);
        new com.google.android.libraries.navigation.internal.agv.a_2(11576);
        new com.google.android.libraries.navigation.internal.agv.a_2(75731);
        new com.google.android.libraries.navigation.internal.agv.a_2(11575);
        new com.google.android.libraries.navigation.internal.agv.a_2(64334);
        new com.google.android.libraries.navigation.internal.agv.a_2(51820);
        new com.google.android.libraries.navigation.internal.agv.a_2(13277);
        new com.google.android.libraries.navigation.internal.agv.a_2(83683);
        new com.google.android.libraries.navigation.internal.agv.a_2(79416);
        new com.google.android.libraries.navigation.internal.agv.a_2(59971);
        new com.google.android.libraries.navigation.internal.agv.a_2(88576);
        new com.google.android.libraries.navigation.internal.agv.a_2(6387);
        // First assignment to a final field. Java requires each of the 49 static finals to be
        // definitely assigned exactly once by the end of this block. That holds here because the
        // block has no branches or loops, so removing or repeating any assignment fails to
        // compile.
        a = new com.google.android.libraries.navigation.internal.agv.a_2(5277);
        new com.google.android.libraries.navigation.internal.agv.a_2(70106);
        new com.google.android.libraries.navigation.internal.agv.a_2(25876);
        new com.google.android.libraries.navigation.internal.agv.a_2(5823);
        // If any constructor before this statement throws, b and every field assigned later stay
        // unset. The JVM then throws ExceptionInInitializerError to the triggering access, and
        // NoClassDefFoundError on every later use of the class.
        b = new com.google.android.libraries.navigation.internal.agv.a_2(14848);
        c = new com.google.android.libraries.navigation.internal.agv.a_2(10033);
        new com.google.android.libraries.navigation.internal.agv.a_2(26808);
        new com.google.android.libraries.navigation.internal.agv.a_2(5822);
        new com.google.android.libraries.navigation.internal.agv.a_2(31561);
        new com.google.android.libraries.navigation.internal.agv.a_2(63560);
        new com.google.android.libraries.navigation.internal.agv.a_2(38462);
        new com.google.android.libraries.navigation.internal.agv.a_2(38259);
        new com.google.android.libraries.navigation.internal.agv.a_2(38507);
        new com.google.android.libraries.navigation.internal.agv.a_2(63562);
        new com.google.android.libraries.navigation.internal.agv.a_2(31416);
        new com.google.android.libraries.navigation.internal.agv.a_2(31418);
        new com.google.android.libraries.navigation.internal.agv.a_2(31417);
        new com.google.android.libraries.navigation.internal.agv.a_2(37390);
        d = new com.google.android.libraries.navigation.internal.agv.a_2(4977);
        new com.google.android.libraries.navigation.internal.agv.a_2(92585);
        new com.google.android.libraries.navigation.internal.agv.a_2(5004);
        e = new com.google.android.libraries.navigation.internal.agv.a_2(8847);
        f = new com.google.android.libraries.navigation.internal.agv.a_2(5172);
        new com.google.android.libraries.navigation.internal.agv.a_2(43097);
        new com.google.android.libraries.navigation.internal.agv.a_2(5413);
        g = new com.google.android.libraries.navigation.internal.agv.a_2(8503);
        new com.google.android.libraries.navigation.internal.agv.a_2(26160);
        new com.google.android.libraries.navigation.internal.agv.a_2(4987);
        new com.google.android.libraries.navigation.internal.agv.a_2(42498);
        h = new com.google.android.libraries.navigation.internal.agv.a_2(4988);
        new com.google.android.libraries.navigation.internal.agv.a_2(87011);
        new com.google.android.libraries.navigation.internal.agv.a_2(87133);
        new com.google.android.libraries.navigation.internal.agv.a_2(17953);
        new com.google.android.libraries.navigation.internal.agv.a_2(17954);
        new com.google.android.libraries.navigation.internal.agv.a_2(17955);
        i = new com.google.android.libraries.navigation.internal.agv.a_2(4986);
        new com.google.android.libraries.navigation.internal.agv.a_2(29483);
        new com.google.android.libraries.navigation.internal.agv.a_2(28252);
        j = new com.google.android.libraries.navigation.internal.agv.a_2(14152);
        k = new com.google.android.libraries.navigation.internal.agv.a_2(12760);
        new com.google.android.libraries.navigation.internal.agv.a_2(88371);
        new com.google.android.libraries.navigation.internal.agv.a_2(88369);
        new com.google.android.libraries.navigation.internal.agv.a_2(88370);
        new com.google.android.libraries.navigation.internal.agv.a_2(70006);
        new com.google.android.libraries.navigation.internal.agv.a_2(88805);
        new com.google.android.libraries.navigation.internal.agv.a_2(81352);
        new com.google.android.libraries.navigation.internal.agv.a_2(164605);
        new com.google.android.libraries.navigation.internal.agv.a_2(59832);
        new com.google.android.libraries.navigation.internal.agv.a_2(69875);
        new com.google.android.libraries.navigation.internal.agv.a_2(69682);
        new com.google.android.libraries.navigation.internal.agv.a_2(58031);
        new com.google.android.libraries.navigation.internal.agv.a_2(58030);
        new com.google.android.libraries.navigation.internal.agv.a_2(58032);
        new com.google.android.libraries.navigation.internal.agv.a_2(58029);
        new com.google.android.libraries.navigation.internal.agv.a_2(68209);
        new com.google.android.libraries.navigation.internal.agv.a_2(63103);
        // The eight constructions starting here use 112086 plus 7, 6, 4, 5, 3, 2, 0 and 1, in that
        // order. s through z later apply the same offset order to base 112078.
        new com.google.android.libraries.navigation.internal.agv.a_2(112093);
        new com.google.android.libraries.navigation.internal.agv.a_2(112092);
        new com.google.android.libraries.navigation.internal.agv.a_2(112090);
        new com.google.android.libraries.navigation.internal.agv.a_2(112091);
        new com.google.android.libraries.navigation.internal.agv.a_2(112089);
        new com.google.android.libraries.navigation.internal.agv.a_2(112088);
        new com.google.android.libraries.navigation.internal.agv.a_2(112086);
        new com.google.android.libraries.navigation.internal.agv.a_2(112087);
        new com.google.android.libraries.navigation.internal.agv.a_2(37179);
        new com.google.android.libraries.navigation.internal.agv.a_2(37189);
        new com.google.android.libraries.navigation.internal.agv.a_2(37188);
        new com.google.android.libraries.navigation.internal.agv.a_2(37178);
        new com.google.android.libraries.navigation.internal.agv.a_2(37177);
        new com.google.android.libraries.navigation.internal.agv.a_2(173708);
        new com.google.android.libraries.navigation.internal.agv.a_2(113592);
        new com.google.android.libraries.navigation.internal.agv.a_2(113594);
        new com.google.android.libraries.navigation.internal.agv.a_2(113595);
        new com.google.android.libraries.navigation.internal.agv.a_2(113593);
        new com.google.android.libraries.navigation.internal.agv.a_2(113596);
        new com.google.android.libraries.navigation.internal.agv.a_2(129146);
        new com.google.android.libraries.navigation.internal.agv.a_2(129148);
        new com.google.android.libraries.navigation.internal.agv.a_2(129147);
        new com.google.android.libraries.navigation.internal.agv.a_2(129149);
        new com.google.android.libraries.navigation.internal.agv.a_2(176814);
        new com.google.android.libraries.navigation.internal.agv.a_2(176815);
        new com.google.android.libraries.navigation.internal.agv.a_2(53317);
        new com.google.android.libraries.navigation.internal.agv.a_2(56522);
        new com.google.android.libraries.navigation.internal.agv.a_2(54843);
        new com.google.android.libraries.navigation.internal.agv.a_2(54842);
        new com.google.android.libraries.navigation.internal.agv.a_2(54841);
        new com.google.android.libraries.navigation.internal.agv.a_2(64594);
        new com.google.android.libraries.navigation.internal.agv.a_2(57668);
        new com.google.android.libraries.navigation.internal.agv.a_2(57666);
        new com.google.android.libraries.navigation.internal.agv.a_2(73401);
        new com.google.android.libraries.navigation.internal.agv.a_2(73402);
        new com.google.android.libraries.navigation.internal.agv.a_2(73400);
        new com.google.android.libraries.navigation.internal.agv.a_2(57667);
        new com.google.android.libraries.navigation.internal.agv.a_2(55563);
        new com.google.android.libraries.navigation.internal.agv.a_2(55562);
        new com.google.android.libraries.navigation.internal.agv.a_2(55561);
        new com.google.android.libraries.navigation.internal.agv.a_2(57665);
        new com.google.android.libraries.navigation.internal.agv.a_2(63592);
        new com.google.android.libraries.navigation.internal.agv.a_2(57664);
        new com.google.android.libraries.navigation.internal.agv.a_2(53314);
        new com.google.android.libraries.navigation.internal.agv.a_2(53313);
        new com.google.android.libraries.navigation.internal.agv.a_2(53920);
        new com.google.android.libraries.navigation.internal.agv.a_2(63593);
        new com.google.android.libraries.navigation.internal.agv.a_2(53315);
        new com.google.android.libraries.navigation.internal.agv.a_2(53316);
        new com.google.android.libraries.navigation.internal.agv.a_2(55567);
        new com.google.android.libraries.navigation.internal.agv.a_2(166548);
        new com.google.android.libraries.navigation.internal.agv.a_2(166543);
        new com.google.android.libraries.navigation.internal.agv.a_2(166545);
        new com.google.android.libraries.navigation.internal.agv.a_2(166544);
        new com.google.android.libraries.navigation.internal.agv.a_2(55565);
        new com.google.android.libraries.navigation.internal.agv.a_2(55566);
        new com.google.android.libraries.navigation.internal.agv.a_2(55564);
        new com.google.android.libraries.navigation.internal.agv.a_2(113549);
        new com.google.android.libraries.navigation.internal.agv.a_2(29468);
        new com.google.android.libraries.navigation.internal.agv.a_2(26191);
        new com.google.android.libraries.navigation.internal.agv.a_2(26190);
        new com.google.android.libraries.navigation.internal.agv.a_2(26182);
        new com.google.android.libraries.navigation.internal.agv.a_2(26189);
        new com.google.android.libraries.navigation.internal.agv.a_2(26192);
        new com.google.android.libraries.navigation.internal.agv.a_2(77847);
        // l is the first of seven stored fields, l through r, whose assignments fall within twelve
        // statements mixed with other constructions. Their arguments all lie between 75820 and
        // 81758.
        l = new com.google.android.libraries.navigation.internal.agv.a_2(79166);
        new com.google.android.libraries.navigation.internal.agv.a_2(106714);
        new com.google.android.libraries.navigation.internal.agv.a_2(77660);
        m = new com.google.android.libraries.navigation.internal.agv.a_2(81758);
        new com.google.android.libraries.navigation.internal.agv.a_2(83430);
        n = new com.google.android.libraries.navigation.internal.agv.a_2(79142);
        o = new com.google.android.libraries.navigation.internal.agv.a_2(79144);
        new com.google.android.libraries.navigation.internal.agv.a_2(77662);
        p = new com.google.android.libraries.navigation.internal.agv.a_2(79141);
        new com.google.android.libraries.navigation.internal.agv.a_2(83431);
        q = new com.google.android.libraries.navigation.internal.agv.a_2(75820);
        r = new com.google.android.libraries.navigation.internal.agv.a_2(77602);
        // The constructions from here until s's assignment all run inside the same initialization.
        // So whichever access first touches any field, even an uppercase one, pays for all of
        // them.
        new com.google.android.libraries.navigation.internal.agv.a_2(106614);
        new com.google.android.libraries.navigation.internal.agv.a_2(106613);
        new com.google.android.libraries.navigation.internal.agv.a_2(106615);
        new com.google.android.libraries.navigation.internal.agv.a_2(106606);
        new com.google.android.libraries.navigation.internal.agv.a_2(106608);
        new com.google.android.libraries.navigation.internal.agv.a_2(107079);
        new com.google.android.libraries.navigation.internal.agv.a_2(105099);
        new com.google.android.libraries.navigation.internal.agv.a_2(109190);
        new com.google.android.libraries.navigation.internal.agv.a_2(109189);
        new com.google.android.libraries.navigation.internal.agv.a_2(109188);
        new com.google.android.libraries.navigation.internal.agv.a_2(106601);
        new com.google.android.libraries.navigation.internal.agv.a_2(106602);
        new com.google.android.libraries.navigation.internal.agv.a_2(106605);
        new com.google.android.libraries.navigation.internal.agv.a_2(106619);
        new com.google.android.libraries.navigation.internal.agv.a_2(106610);
        new com.google.android.libraries.navigation.internal.agv.a_2(106609);
        new com.google.android.libraries.navigation.internal.agv.a_2(106611);
        new com.google.android.libraries.navigation.internal.agv.a_2(106612);
        new com.google.android.libraries.navigation.internal.agv.a_2(106607);
        new com.google.android.libraries.navigation.internal.agv.a_2(105097);
        new com.google.android.libraries.navigation.internal.agv.a_2(116389);
        new com.google.android.libraries.navigation.internal.agv.a_2(116391);
        new com.google.android.libraries.navigation.internal.agv.a_2(116390);
        new com.google.android.libraries.navigation.internal.agv.a_2(114928);
        new com.google.android.libraries.navigation.internal.agv.a_2(105096);
        new com.google.android.libraries.navigation.internal.agv.a_2(105748);
        new com.google.android.libraries.navigation.internal.agv.a_2(102634);
        new com.google.android.libraries.navigation.internal.agv.a_2(105749);
        new com.google.android.libraries.navigation.internal.agv.a_2(107078);
        new com.google.android.libraries.navigation.internal.agv.a_2(105102);
        new com.google.android.libraries.navigation.internal.agv.a_2(105101);
        new com.google.android.libraries.navigation.internal.agv.a_2(105103);
        new com.google.android.libraries.navigation.internal.agv.a_2(105113);
        new com.google.android.libraries.navigation.internal.agv.a_2(105105);
        new com.google.android.libraries.navigation.internal.agv.a_2(105110);
        new com.google.android.libraries.navigation.internal.agv.a_2(105112);
        new com.google.android.libraries.navigation.internal.agv.a_2(105111);
        new com.google.android.libraries.navigation.internal.agv.a_2(172987);
        new com.google.android.libraries.navigation.internal.agv.a_2(172988);
        new com.google.android.libraries.navigation.internal.agv.a_2(172989);
        new com.google.android.libraries.navigation.internal.agv.a_2(117154);
        new com.google.android.libraries.navigation.internal.agv.a_2(130281);
        new com.google.android.libraries.navigation.internal.agv.a_2(130279);
        new com.google.android.libraries.navigation.internal.agv.a_2(130278);
        new com.google.android.libraries.navigation.internal.agv.a_2(130280);
        new com.google.android.libraries.navigation.internal.agv.a_2(130267);
        new com.google.android.libraries.navigation.internal.agv.a_2(130266);
        new com.google.android.libraries.navigation.internal.agv.a_2(130265);
        new com.google.android.libraries.navigation.internal.agv.a_2(130271);
        new com.google.android.libraries.navigation.internal.agv.a_2(130274);
        new com.google.android.libraries.navigation.internal.agv.a_2(130272);
        new com.google.android.libraries.navigation.internal.agv.a_2(130270);
        new com.google.android.libraries.navigation.internal.agv.a_2(130269);
        new com.google.android.libraries.navigation.internal.agv.a_2(130273);
        new com.google.android.libraries.navigation.internal.agv.a_2(130361);
        new com.google.android.libraries.navigation.internal.agv.a_2(130360);
        new com.google.android.libraries.navigation.internal.agv.a_2(130359);
        new com.google.android.libraries.navigation.internal.agv.a_2(130268);
        new com.google.android.libraries.navigation.internal.agv.a_2(130264);
        new com.google.android.libraries.navigation.internal.agv.a_2(130277);
        new com.google.android.libraries.navigation.internal.agv.a_2(130275);
        new com.google.android.libraries.navigation.internal.agv.a_2(130282);
        new com.google.android.libraries.navigation.internal.agv.a_2(130276);
        new com.google.android.libraries.navigation.internal.agv.a_2(109462);
        new com.google.android.libraries.navigation.internal.agv.a_2(128229);
        new com.google.android.libraries.navigation.internal.agv.a_2(153474);
        new com.google.android.libraries.navigation.internal.agv.a_2(116151);
        new com.google.android.libraries.navigation.internal.agv.a_2(116068);
        new com.google.android.libraries.navigation.internal.agv.a_2(116067);
        new com.google.android.libraries.navigation.internal.agv.a_2(116069);
        new com.google.android.libraries.navigation.internal.agv.a_2(119023);
        new com.google.android.libraries.navigation.internal.agv.a_2(119022);
        new com.google.android.libraries.navigation.internal.agv.a_2(122166);
        new com.google.android.libraries.navigation.internal.agv.a_2(122169);
        new com.google.android.libraries.navigation.internal.agv.a_2(122322);
        new com.google.android.libraries.navigation.internal.agv.a_2(122170);
        new com.google.android.libraries.navigation.internal.agv.a_2(124639);
        new com.google.android.libraries.navigation.internal.agv.a_2(124638);
        new com.google.android.libraries.navigation.internal.agv.a_2(122167);
        new com.google.android.libraries.navigation.internal.agv.a_2(122168);
        new com.google.android.libraries.navigation.internal.agv.a_2(134124);
        new com.google.android.libraries.navigation.internal.agv.a_2(134123);
        new com.google.android.libraries.navigation.internal.agv.a_2(156580);
        new com.google.android.libraries.navigation.internal.agv.a_2(147821);
        new com.google.android.libraries.navigation.internal.agv.a_2(108436);
        new com.google.android.libraries.navigation.internal.agv.a_2(98778);
        new com.google.android.libraries.navigation.internal.agv.a_2(98779);
        new com.google.android.libraries.navigation.internal.agv.a_2(94318);
        new com.google.android.libraries.navigation.internal.agv.a_2(98775);
        new com.google.android.libraries.navigation.internal.agv.a_2(141836);
        new com.google.android.libraries.navigation.internal.agv.a_2(141835);
        new com.google.android.libraries.navigation.internal.agv.a_2(94317);
        new com.google.android.libraries.navigation.internal.agv.a_2(101780);
        new com.google.android.libraries.navigation.internal.agv.a_2(119021);
        new com.google.android.libraries.navigation.internal.agv.a_2(117792);
        new com.google.android.libraries.navigation.internal.agv.a_2(94319);
        new com.google.android.libraries.navigation.internal.agv.a_2(113569);
        new com.google.android.libraries.navigation.internal.agv.a_2(113568);
        new com.google.android.libraries.navigation.internal.agv.a_2(94315);
        new com.google.android.libraries.navigation.internal.agv.a_2(94314);
        new com.google.android.libraries.navigation.internal.agv.a_2(159480);
        new com.google.android.libraries.navigation.internal.agv.a_2(146098);
        new com.google.android.libraries.navigation.internal.agv.a_2(98540);
        new com.google.android.libraries.navigation.internal.agv.a_2(128935);
        new com.google.android.libraries.navigation.internal.agv.a_2(94320);
        new com.google.android.libraries.navigation.internal.agv.a_2(128934);
        new com.google.android.libraries.navigation.internal.agv.a_2(94321);
        new com.google.android.libraries.navigation.internal.agv.a_2(113227);
        new com.google.android.libraries.navigation.internal.agv.a_2(94322);
        new com.google.android.libraries.navigation.internal.agv.a_2(95977);
        new com.google.android.libraries.navigation.internal.agv.a_2(95978);
        new com.google.android.libraries.navigation.internal.agv.a_2(109571);
        new com.google.android.libraries.navigation.internal.agv.a_2(95545);
        new com.google.android.libraries.navigation.internal.agv.a_2(94316);
        new com.google.android.libraries.navigation.internal.agv.a_2(99884);
        new com.google.android.libraries.navigation.internal.agv.a_2(94323);
        new com.google.android.libraries.navigation.internal.agv.a_2(120217);
        new com.google.android.libraries.navigation.internal.agv.a_2(118452);
        new com.google.android.libraries.navigation.internal.agv.a_2(118453);
        new com.google.android.libraries.navigation.internal.agv.a_2(180775);
        new com.google.android.libraries.navigation.internal.agv.a_2(95142);
        new com.google.android.libraries.navigation.internal.agv.a_2(106318);
        new com.google.android.libraries.navigation.internal.agv.a_2(106317);
        new com.google.android.libraries.navigation.internal.agv.a_2(106319);
        new com.google.android.libraries.navigation.internal.agv.a_2(121886);
        new com.google.android.libraries.navigation.internal.agv.a_2(134127);
        new com.google.android.libraries.navigation.internal.agv.a_2(134125);
        new com.google.android.libraries.navigation.internal.agv.a_2(134126);
        new com.google.android.libraries.navigation.internal.agv.a_2(134128);
        new com.google.android.libraries.navigation.internal.agv.a_2(154011);
        new com.google.android.libraries.navigation.internal.agv.a_2(99691);
        new com.google.android.libraries.navigation.internal.agv.a_2(95467);
        new com.google.android.libraries.navigation.internal.agv.a_2(95465);
        new com.google.android.libraries.navigation.internal.agv.a_2(98405);
        new com.google.android.libraries.navigation.internal.agv.a_2(95468);
        new com.google.android.libraries.navigation.internal.agv.a_2(95466);
        new com.google.android.libraries.navigation.internal.agv.a_2(107071);
        new com.google.android.libraries.navigation.internal.agv.a_2(106535);
        new com.google.android.libraries.navigation.internal.agv.a_2(128425);
        new com.google.android.libraries.navigation.internal.agv.a_2(128426);
        new com.google.android.libraries.navigation.internal.agv.a_2(165315);
        new com.google.android.libraries.navigation.internal.agv.a_2(128427);
        new com.google.android.libraries.navigation.internal.agv.a_2(128428);
        new com.google.android.libraries.navigation.internal.agv.a_2(128993);
        new com.google.android.libraries.navigation.internal.agv.a_2(128995);
        new com.google.android.libraries.navigation.internal.agv.a_2(128429);
        new com.google.android.libraries.navigation.internal.agv.a_2(128990);
        new com.google.android.libraries.navigation.internal.agv.a_2(128991);
        new com.google.android.libraries.navigation.internal.agv.a_2(128992);
        new com.google.android.libraries.navigation.internal.agv.a_2(128989);
        new com.google.android.libraries.navigation.internal.agv.a_2(128994);
        new com.google.android.libraries.navigation.internal.agv.a_2(128636);
        new com.google.android.libraries.navigation.internal.agv.a_2(128630);
        new com.google.android.libraries.navigation.internal.agv.a_2(128627);
        new com.google.android.libraries.navigation.internal.agv.a_2(158333);
        new com.google.android.libraries.navigation.internal.agv.a_2(148821);
        new com.google.android.libraries.navigation.internal.agv.a_2(145885);
        new com.google.android.libraries.navigation.internal.agv.a_2(145887);
        new com.google.android.libraries.navigation.internal.agv.a_2(145886);
        new com.google.android.libraries.navigation.internal.agv.a_2(100546);
        new com.google.android.libraries.navigation.internal.agv.a_2(100547);
        new com.google.android.libraries.navigation.internal.agv.a_2(100549);
        new com.google.android.libraries.navigation.internal.agv.a_2(101460);
        new com.google.android.libraries.navigation.internal.agv.a_2(101461);
        new com.google.android.libraries.navigation.internal.agv.a_2(100548);
        new com.google.android.libraries.navigation.internal.agv.a_2(100551);
        new com.google.android.libraries.navigation.internal.agv.a_2(100550);
        new com.google.android.libraries.navigation.internal.agv.a_2(100552);
        new com.google.android.libraries.navigation.internal.agv.a_2(117637);
        new com.google.android.libraries.navigation.internal.agv.a_2(117638);
        new com.google.android.libraries.navigation.internal.agv.a_2(117639);
        new com.google.android.libraries.navigation.internal.agv.a_2(120419);
        new com.google.android.libraries.navigation.internal.agv.a_2(120417);
        new com.google.android.libraries.navigation.internal.agv.a_2(120418);
        new com.google.android.libraries.navigation.internal.agv.a_2(117640);
        new com.google.android.libraries.navigation.internal.agv.a_2(117641);
        new com.google.android.libraries.navigation.internal.agv.a_2(117642);
        new com.google.android.libraries.navigation.internal.agv.a_2(131223);
        new com.google.android.libraries.navigation.internal.agv.a_2(125892);
        new com.google.android.libraries.navigation.internal.agv.a_2(126535);
        new com.google.android.libraries.navigation.internal.agv.a_2(127466);
        new com.google.android.libraries.navigation.internal.agv.a_2(126536);
        new com.google.android.libraries.navigation.internal.agv.a_2(117192);
        new com.google.android.libraries.navigation.internal.agv.a_2(117222);
        new com.google.android.libraries.navigation.internal.agv.a_2(117221);
        new com.google.android.libraries.navigation.internal.agv.a_2(117208);
        new com.google.android.libraries.navigation.internal.agv.a_2(117207);
        new com.google.android.libraries.navigation.internal.agv.a_2(129668);
        new com.google.android.libraries.navigation.internal.agv.a_2(117486);
        new com.google.android.libraries.navigation.internal.agv.a_2(117487);
        new com.google.android.libraries.navigation.internal.agv.a_2(117484);
        new com.google.android.libraries.navigation.internal.agv.a_2(117485);
        new com.google.android.libraries.navigation.internal.agv.a_2(122589);
        new com.google.android.libraries.navigation.internal.agv.a_2(131656);
        new com.google.android.libraries.navigation.internal.agv.a_2(132132);
        new com.google.android.libraries.navigation.internal.agv.a_2(117224);
        new com.google.android.libraries.navigation.internal.agv.a_2(117223);
        new com.google.android.libraries.navigation.internal.agv.a_2(117209);
        new com.google.android.libraries.navigation.internal.agv.a_2(117226);
        new com.google.android.libraries.navigation.internal.agv.a_2(117225);
        new com.google.android.libraries.navigation.internal.agv.a_2(117210);
        new com.google.android.libraries.navigation.internal.agv.a_2(125889);
        new com.google.android.libraries.navigation.internal.agv.a_2(125888);
        new com.google.android.libraries.navigation.internal.agv.a_2(134300);
        new com.google.android.libraries.navigation.internal.agv.a_2(110268);
        new com.google.android.libraries.navigation.internal.agv.a_2(110269);
        new com.google.android.libraries.navigation.internal.agv.a_2(110267);
        new com.google.android.libraries.navigation.internal.agv.a_2(110266);
        new com.google.android.libraries.navigation.internal.agv.a_2(121573);
        new com.google.android.libraries.navigation.internal.agv.a_2(121574);
        new com.google.android.libraries.navigation.internal.agv.a_2(124623);
        new com.google.android.libraries.navigation.internal.agv.a_2(124624);
        new com.google.android.libraries.navigation.internal.agv.a_2(97154);
        new com.google.android.libraries.navigation.internal.agv.a_2(97153);
        new com.google.android.libraries.navigation.internal.agv.a_2(113218);
        new com.google.android.libraries.navigation.internal.agv.a_2(89040);
        new com.google.android.libraries.navigation.internal.agv.a_2(113221);
        new com.google.android.libraries.navigation.internal.agv.a_2(97155);
        new com.google.android.libraries.navigation.internal.agv.a_2(95979);
        new com.google.android.libraries.navigation.internal.agv.a_2(121575);
        new com.google.android.libraries.navigation.internal.agv.a_2(113760);
        new com.google.android.libraries.navigation.internal.agv.a_2(103222);
        new com.google.android.libraries.navigation.internal.agv.a_2(91987);
        new com.google.android.libraries.navigation.internal.agv.a_2(113657);
        new com.google.android.libraries.navigation.internal.agv.a_2(91986);
        new com.google.android.libraries.navigation.internal.agv.a_2(113658);
        new com.google.android.libraries.navigation.internal.agv.a_2(113660);
        new com.google.android.libraries.navigation.internal.agv.a_2(113656);
        new com.google.android.libraries.navigation.internal.agv.a_2(91988);
        new com.google.android.libraries.navigation.internal.agv.a_2(115139);
        new com.google.android.libraries.navigation.internal.agv.a_2(115138);
        new com.google.android.libraries.navigation.internal.agv.a_2(95751);
        new com.google.android.libraries.navigation.internal.agv.a_2(95753);
        new com.google.android.libraries.navigation.internal.agv.a_2(95752);
        new com.google.android.libraries.navigation.internal.agv.a_2(95754);
        new com.google.android.libraries.navigation.internal.agv.a_2(95755);
        new com.google.android.libraries.navigation.internal.agv.a_2(148592);
        new com.google.android.libraries.navigation.internal.agv.a_2(148591);
        new com.google.android.libraries.navigation.internal.agv.a_2(148590);
        new com.google.android.libraries.navigation.internal.agv.a_2(172931);
        new com.google.android.libraries.navigation.internal.agv.a_2(157000);
        new com.google.android.libraries.navigation.internal.agv.a_2(96684);
        new com.google.android.libraries.navigation.internal.agv.a_2(96685);
        new com.google.android.libraries.navigation.internal.agv.a_2(96686);
        new com.google.android.libraries.navigation.internal.agv.a_2(138318);
        new com.google.android.libraries.navigation.internal.agv.a_2(138319);
        new com.google.android.libraries.navigation.internal.agv.a_2(138320);
        new com.google.android.libraries.navigation.internal.agv.a_2(113148);
        new com.google.android.libraries.navigation.internal.agv.a_2(179026);
        new com.google.android.libraries.navigation.internal.agv.a_2(179027);
        new com.google.android.libraries.navigation.internal.agv.a_2(113659);
        new com.google.android.libraries.navigation.internal.agv.a_2(97151);
        new com.google.android.libraries.navigation.internal.agv.a_2(113219);
        new com.google.android.libraries.navigation.internal.agv.a_2(89039);
        new com.google.android.libraries.navigation.internal.agv.a_2(119996);
        new com.google.android.libraries.navigation.internal.agv.a_2(91990);
        new com.google.android.libraries.navigation.internal.agv.a_2(91989);
        new com.google.android.libraries.navigation.internal.agv.a_2(91991);
        new com.google.android.libraries.navigation.internal.agv.a_2(103326);
        new com.google.android.libraries.navigation.internal.agv.a_2(103327);
        new com.google.android.libraries.navigation.internal.agv.a_2(103323);
        new com.google.android.libraries.navigation.internal.agv.a_2(103324);
        new com.google.android.libraries.navigation.internal.agv.a_2(103325);
        new com.google.android.libraries.navigation.internal.agv.a_2(114900);
        new com.google.android.libraries.navigation.internal.agv.a_2(120000);
        new com.google.android.libraries.navigation.internal.agv.a_2(120001);
        new com.google.android.libraries.navigation.internal.agv.a_2(120002);
        new com.google.android.libraries.navigation.internal.agv.a_2(119998);
        new com.google.android.libraries.navigation.internal.agv.a_2(120003);
        new com.google.android.libraries.navigation.internal.agv.a_2(119997);
        new com.google.android.libraries.navigation.internal.agv.a_2(119999);
        new com.google.android.libraries.navigation.internal.agv.a_2(75634);
        new com.google.android.libraries.navigation.internal.agv.a_2(95582);
        new com.google.android.libraries.navigation.internal.agv.a_2(95581);
        new com.google.android.libraries.navigation.internal.agv.a_2(75633);
        new com.google.android.libraries.navigation.internal.agv.a_2(75635);
        new com.google.android.libraries.navigation.internal.agv.a_2(75636);
        new com.google.android.libraries.navigation.internal.agv.a_2(96880);
        new com.google.android.libraries.navigation.internal.agv.a_2(96882);
        new com.google.android.libraries.navigation.internal.agv.a_2(96884);
        new com.google.android.libraries.navigation.internal.agv.a_2(96881);
        new com.google.android.libraries.navigation.internal.agv.a_2(96883);
        new com.google.android.libraries.navigation.internal.agv.a_2(96885);
        new com.google.android.libraries.navigation.internal.agv.a_2(96888);
        new com.google.android.libraries.navigation.internal.agv.a_2(96886);
        new com.google.android.libraries.navigation.internal.agv.a_2(96889);
        new com.google.android.libraries.navigation.internal.agv.a_2(96891);
        new com.google.android.libraries.navigation.internal.agv.a_2(96890);
        new com.google.android.libraries.navigation.internal.agv.a_2(96887);
        new com.google.android.libraries.navigation.internal.agv.a_2(77838);
        new com.google.android.libraries.navigation.internal.agv.a_2(63870);
        new com.google.android.libraries.navigation.internal.agv.a_2(61511);
        new com.google.android.libraries.navigation.internal.agv.a_2(61510);
        new com.google.android.libraries.navigation.internal.agv.a_2(63869);
        new com.google.android.libraries.navigation.internal.agv.a_2(61509);
        new com.google.android.libraries.navigation.internal.agv.a_2(87510);
        new com.google.android.libraries.navigation.internal.agv.a_2(85798);
        new com.google.android.libraries.navigation.internal.agv.a_2(95580);
        new com.google.android.libraries.navigation.internal.agv.a_2(73580);
        new com.google.android.libraries.navigation.internal.agv.a_2(93744);
        new com.google.android.libraries.navigation.internal.agv.a_2(100170);
        new com.google.android.libraries.navigation.internal.agv.a_2(100171);
        new com.google.android.libraries.navigation.internal.agv.a_2(100169);
        new com.google.android.libraries.navigation.internal.agv.a_2(100167);
        new com.google.android.libraries.navigation.internal.agv.a_2(100168);
        new com.google.android.libraries.navigation.internal.agv.a_2(100166);
        new com.google.android.libraries.navigation.internal.agv.a_2(84585);
        new com.google.android.libraries.navigation.internal.agv.a_2(84584);
        new com.google.android.libraries.navigation.internal.agv.a_2(84583);
        new com.google.android.libraries.navigation.internal.agv.a_2(84582);
        new com.google.android.libraries.navigation.internal.agv.a_2(96892);
        new com.google.android.libraries.navigation.internal.agv.a_2(96893);
        new com.google.android.libraries.navigation.internal.agv.a_2(96894);
        new com.google.android.libraries.navigation.internal.agv.a_2(72639);
        new com.google.android.libraries.navigation.internal.agv.a_2(72640);
        new com.google.android.libraries.navigation.internal.agv.a_2(72641);
        new com.google.android.libraries.navigation.internal.agv.a_2(72642);
        new com.google.android.libraries.navigation.internal.agv.a_2(100165);
        new com.google.android.libraries.navigation.internal.agv.a_2(72643);
        new com.google.android.libraries.navigation.internal.agv.a_2(72644);
        new com.google.android.libraries.navigation.internal.agv.a_2(65888);
        new com.google.android.libraries.navigation.internal.agv.a_2(69630);
        new com.google.android.libraries.navigation.internal.agv.a_2(65889);
        new com.google.android.libraries.navigation.internal.agv.a_2(99034);
        new com.google.android.libraries.navigation.internal.agv.a_2(138677);
        new com.google.android.libraries.navigation.internal.agv.a_2(138678);
        new com.google.android.libraries.navigation.internal.agv.a_2(101573);
        new com.google.android.libraries.navigation.internal.agv.a_2(90183);
        new com.google.android.libraries.navigation.internal.agv.a_2(89379);
        new com.google.android.libraries.navigation.internal.agv.a_2(90184);
        new com.google.android.libraries.navigation.internal.agv.a_2(74796);
        new com.google.android.libraries.navigation.internal.agv.a_2(89380);
        new com.google.android.libraries.navigation.internal.agv.a_2(65891);
        new com.google.android.libraries.navigation.internal.agv.a_2(90089);
        new com.google.android.libraries.navigation.internal.agv.a_2(89381);
        new com.google.android.libraries.navigation.internal.agv.a_2(89382);
        new com.google.android.libraries.navigation.internal.agv.a_2(66958);
        new com.google.android.libraries.navigation.internal.agv.a_2(74711);
        new com.google.android.libraries.navigation.internal.agv.a_2(74722);
        new com.google.android.libraries.navigation.internal.agv.a_2(79418);
        new com.google.android.libraries.navigation.internal.agv.a_2(71890);
        new com.google.android.libraries.navigation.internal.agv.a_2(95578);
        new com.google.android.libraries.navigation.internal.agv.a_2(71891);
        new com.google.android.libraries.navigation.internal.agv.a_2(60993);
        new com.google.android.libraries.navigation.internal.agv.a_2(71892);
        new com.google.android.libraries.navigation.internal.agv.a_2(71893);
        new com.google.android.libraries.navigation.internal.agv.a_2(94030);
        new com.google.android.libraries.navigation.internal.agv.a_2(94031);
        new com.google.android.libraries.navigation.internal.agv.a_2(94032);
        new com.google.android.libraries.navigation.internal.agv.a_2(60965);
        new com.google.android.libraries.navigation.internal.agv.a_2(84840);
        new com.google.android.libraries.navigation.internal.agv.a_2(60994);
        new com.google.android.libraries.navigation.internal.agv.a_2(102346);
        new com.google.android.libraries.navigation.internal.agv.a_2(91510);
        new com.google.android.libraries.navigation.internal.agv.a_2(91507);
        new com.google.android.libraries.navigation.internal.agv.a_2(91509);
        new com.google.android.libraries.navigation.internal.agv.a_2(91508);
        new com.google.android.libraries.navigation.internal.agv.a_2(84221);
        new com.google.android.libraries.navigation.internal.agv.a_2(90846);
        new com.google.android.libraries.navigation.internal.agv.a_2(83939);
        new com.google.android.libraries.navigation.internal.agv.a_2(63871);
        new com.google.android.libraries.navigation.internal.agv.a_2(80238);
        new com.google.android.libraries.navigation.internal.agv.a_2(64360);
        new com.google.android.libraries.navigation.internal.agv.a_2(64361);
        new com.google.android.libraries.navigation.internal.agv.a_2(176003);
        new com.google.android.libraries.navigation.internal.agv.a_2(136419);
        new com.google.android.libraries.navigation.internal.agv.a_2(136417);
        new com.google.android.libraries.navigation.internal.agv.a_2(136418);
        new com.google.android.libraries.navigation.internal.agv.a_2(118752);
        new com.google.android.libraries.navigation.internal.agv.a_2(118755);
        new com.google.android.libraries.navigation.internal.agv.a_2(118754);
        new com.google.android.libraries.navigation.internal.agv.a_2(118753);
        new com.google.android.libraries.navigation.internal.agv.a_2(175285);
        new com.google.android.libraries.navigation.internal.agv.a_2(175286);
        new com.google.android.libraries.navigation.internal.agv.a_2(167846);
        new com.google.android.libraries.navigation.internal.agv.a_2(167919);
        new com.google.android.libraries.navigation.internal.agv.a_2(162753);
        new com.google.android.libraries.navigation.internal.agv.a_2(178577);
        new com.google.android.libraries.navigation.internal.agv.a_2(167850);
        new com.google.android.libraries.navigation.internal.agv.a_2(167849);
        new com.google.android.libraries.navigation.internal.agv.a_2(167851);
        new com.google.android.libraries.navigation.internal.agv.a_2(167852);
        new com.google.android.libraries.navigation.internal.agv.a_2(178836);
        new com.google.android.libraries.navigation.internal.agv.a_2(167847);
        new com.google.android.libraries.navigation.internal.agv.a_2(176002);
        new com.google.android.libraries.navigation.internal.agv.a_2(176005);
        new com.google.android.libraries.navigation.internal.agv.a_2(166854);
        new com.google.android.libraries.navigation.internal.agv.a_2(138792);
        new com.google.android.libraries.navigation.internal.agv.a_2(138790);
        new com.google.android.libraries.navigation.internal.agv.a_2(138791);
        new com.google.android.libraries.navigation.internal.agv.a_2(139005);
        new com.google.android.libraries.navigation.internal.agv.a_2(138793);
        // s through z are assigned in eight consecutive statements with nothing else between them.
        // Their arguments are 112078 plus 7, 6, 4, 5, 3, 2, 0 and 1 in turn, so they are out of
        // numeric order.
        s = new com.google.android.libraries.navigation.internal.agv.a_2(112085);
        t = new com.google.android.libraries.navigation.internal.agv.a_2(112084);
        u = new com.google.android.libraries.navigation.internal.agv.a_2(112082);
        v = new com.google.android.libraries.navigation.internal.agv.a_2(112083);
        w = new com.google.android.libraries.navigation.internal.agv.a_2(112081);
        x = new com.google.android.libraries.navigation.internal.agv.a_2(112080);
        y = new com.google.android.libraries.navigation.internal.agv.a_2(112078);
        z = new com.google.android.libraries.navigation.internal.agv.a_2(112079);
        new com.google.android.libraries.navigation.internal.agv.a_2(64928);
        new com.google.android.libraries.navigation.internal.agv.a_2(64929);
        new com.google.android.libraries.navigation.internal.agv.a_2(64930);
        new com.google.android.libraries.navigation.internal.agv.a_2(64931);
        new com.google.android.libraries.navigation.internal.agv.a_2(63406);
        new com.google.android.libraries.navigation.internal.agv.a_2(63295);
        new com.google.android.libraries.navigation.internal.agv.a_2(66103);
        new com.google.android.libraries.navigation.internal.agv.a_2(136630);
        new com.google.android.libraries.navigation.internal.agv.a_2(136631);
        new com.google.android.libraries.navigation.internal.agv.a_2(76677);
        new com.google.android.libraries.navigation.internal.agv.a_2(76678);
        new com.google.android.libraries.navigation.internal.agv.a_2(76679);
        new com.google.android.libraries.navigation.internal.agv.a_2(76680);
        new com.google.android.libraries.navigation.internal.agv.a_2(64851);
        new com.google.android.libraries.navigation.internal.agv.a_2(64852);
        new com.google.android.libraries.navigation.internal.agv.a_2(64853);
        new com.google.android.libraries.navigation.internal.agv.a_2(64854);
        new com.google.android.libraries.navigation.internal.agv.a_2(54861);
        new com.google.android.libraries.navigation.internal.agv.a_2(97427);
        new com.google.android.libraries.navigation.internal.agv.a_2(85834);
        new com.google.android.libraries.navigation.internal.agv.a_2(97426);
        new com.google.android.libraries.navigation.internal.agv.a_2(63294);
        new com.google.android.libraries.navigation.internal.agv.a_2(66104);
        new com.google.android.libraries.navigation.internal.agv.a_2(68835);
        new com.google.android.libraries.navigation.internal.agv.a_2(62439);
        // A is the first uppercase field. Reading it triggers the same single initialization as
        // reading any lowercase field, because all fields share this one block.
        A = new com.google.android.libraries.navigation.internal.agv.a_2(62438);
        new com.google.android.libraries.navigation.internal.agv.a_2(136595);
        new com.google.android.libraries.navigation.internal.agv.a_2(133842);
        new com.google.android.libraries.navigation.internal.agv.a_2(133843);
        new com.google.android.libraries.navigation.internal.agv.a_2(133844);
        new com.google.android.libraries.navigation.internal.agv.a_2(131525);
        new com.google.android.libraries.navigation.internal.agv.a_2(131526);
        new com.google.android.libraries.navigation.internal.agv.a_2(131956);
        new com.google.android.libraries.navigation.internal.agv.a_2(67022);
        new com.google.android.libraries.navigation.internal.agv.a_2(67023);
        new com.google.android.libraries.navigation.internal.agv.a_2(67021);
        new com.google.android.libraries.navigation.internal.agv.a_2(67024);
        new com.google.android.libraries.navigation.internal.agv.a_2(67578);
        new com.google.android.libraries.navigation.internal.agv.a_2(67020);
        new com.google.android.libraries.navigation.internal.agv.a_2(91058);
        new com.google.android.libraries.navigation.internal.agv.a_2(91059);
        new com.google.android.libraries.navigation.internal.agv.a_2(91060);
        new com.google.android.libraries.navigation.internal.agv.a_2(21256);
        new com.google.android.libraries.navigation.internal.agv.a_2(21257);
        new com.google.android.libraries.navigation.internal.agv.a_2(21258);
        new com.google.android.libraries.navigation.internal.agv.a_2(21493);
        new com.google.android.libraries.navigation.internal.agv.a_2(33650);
        new com.google.android.libraries.navigation.internal.agv.a_2(33652);
        new com.google.android.libraries.navigation.internal.agv.a_2(33654);
        new com.google.android.libraries.navigation.internal.agv.a_2(33653);
        new com.google.android.libraries.navigation.internal.agv.a_2(21259);
        new com.google.android.libraries.navigation.internal.agv.a_2(21419);
        new com.google.android.libraries.navigation.internal.agv.a_2(21420);
        new com.google.android.libraries.navigation.internal.agv.a_2(21261);
        new com.google.android.libraries.navigation.internal.agv.a_2(21260);
        new com.google.android.libraries.navigation.internal.agv.a_2(21418);
        new com.google.android.libraries.navigation.internal.agv.a_2(129118);
        new com.google.android.libraries.navigation.internal.agv.a_2(129117);
        new com.google.android.libraries.navigation.internal.agv.a_2(135120);
        new com.google.android.libraries.navigation.internal.agv.a_2(129119);
        new com.google.android.libraries.navigation.internal.agv.a_2(62280);
        new com.google.android.libraries.navigation.internal.agv.a_2(43923);
        // B through H are assigned in seven consecutive statements. Only the run s through z is
        // longer.
        B = new com.google.android.libraries.navigation.internal.agv.a_2(42544);
        C = new com.google.android.libraries.navigation.internal.agv.a_2(42545);
        D = new com.google.android.libraries.navigation.internal.agv.a_2(7639);
        E = new com.google.android.libraries.navigation.internal.agv.a_2(7640);
        F = new com.google.android.libraries.navigation.internal.agv.a_2(7696);
        G = new com.google.android.libraries.navigation.internal.agv.a_2(5397);
        H = new com.google.android.libraries.navigation.internal.agv.a_2(5398);
        new com.google.android.libraries.navigation.internal.agv.a_2(7795);
        I = new com.google.android.libraries.navigation.internal.agv.a_2(19879);
        J = new com.google.android.libraries.navigation.internal.agv.a_2(42548);
        K = new com.google.android.libraries.navigation.internal.agv.a_2(42549);
        // L's 7638 sits just below D's 7639 and E's 7640, so these three consecutive arguments are
        // stored out of letter order.
        L = new com.google.android.libraries.navigation.internal.agv.a_2(7638);
        new com.google.android.libraries.navigation.internal.agv.a_2(7590);
        // M, N and O are assigned in three consecutive statements, and O's argument is much larger
        // than M's and N's.
        M = new com.google.android.libraries.navigation.internal.agv.a_2(74140);
        N = new com.google.android.libraries.navigation.internal.agv.a_2(74141);
        O = new com.google.android.libraries.navigation.internal.agv.a_2(169009);
        new com.google.android.libraries.navigation.internal.agv.a_2(35807);
        new com.google.android.libraries.navigation.internal.agv.a_2(37380);
        new com.google.android.libraries.navigation.internal.agv.a_2(37381);
        new com.google.android.libraries.navigation.internal.agv.a_2(35808);
        P = new com.google.android.libraries.navigation.internal.agv.a_2(65536);
        new com.google.android.libraries.navigation.internal.agv.a_2(7794);
        new com.google.android.libraries.navigation.internal.agv.a_2(107416);
        new com.google.android.libraries.navigation.internal.agv.a_2(22566);
        new com.google.android.libraries.navigation.internal.agv.a_2(23478);
        // Q, R and S are assigned in three consecutive statements. The first two continue the
        // 4254x run, and S's argument is far smaller.
        Q = new com.google.android.libraries.navigation.internal.agv.a_2(42550);
        R = new com.google.android.libraries.navigation.internal.agv.a_2(42551);
        S = new com.google.android.libraries.navigation.internal.agv.a_2(5424);
        new com.google.android.libraries.navigation.internal.agv.a_2(42552);
        new com.google.android.libraries.navigation.internal.agv.a_2(42553);
        // With T's 42546 and U's 47, the stored fields B, C, T, U, J, K, Q and R together cover
        // 42544 to 42551 without a gap.
        T = new com.google.android.libraries.navigation.internal.agv.a_2(42546);
        U = new com.google.android.libraries.navigation.internal.agv.a_2(42547);
        // V and W are the final field assignments. Once W is set, every one of the 49 finals holds
        // its object.
        V = new com.google.android.libraries.navigation.internal.agv.a_2(42554);
        W = new com.google.android.libraries.navigation.internal.agv.a_2(42555);
        // The thirty-three constructions from here to the end still run during initialization. A
        // throw in any of them fails the whole class, even though every field has already been
        // assigned.
        new com.google.android.libraries.navigation.internal.agv.a_2(50678);
        new com.google.android.libraries.navigation.internal.agv.a_2(50677);
        new com.google.android.libraries.navigation.internal.agv.a_2(11018);
        new com.google.android.libraries.navigation.internal.agv.a_2(11019);
        new com.google.android.libraries.navigation.internal.agv.a_2(10002);
        new com.google.android.libraries.navigation.internal.agv.a_2(12809);
        new com.google.android.libraries.navigation.internal.agv.a_2(10009);
        new com.google.android.libraries.navigation.internal.agv.a_2(10010);
        new com.google.android.libraries.navigation.internal.agv.a_2(10012);
        new com.google.android.libraries.navigation.internal.agv.a_2(10011);
        new com.google.android.libraries.navigation.internal.agv.a_2(10016);
        new com.google.android.libraries.navigation.internal.agv.a_2(10014);
        new com.google.android.libraries.navigation.internal.agv.a_2(25264);
        new com.google.android.libraries.navigation.internal.agv.a_2(10022);
        new com.google.android.libraries.navigation.internal.agv.a_2(10023);
        new com.google.android.libraries.navigation.internal.agv.a_2(10106);
        new com.google.android.libraries.navigation.internal.agv.a_2(10015);
        new com.google.android.libraries.navigation.internal.agv.a_2(10018);
        new com.google.android.libraries.navigation.internal.agv.a_2(10021);
        new com.google.android.libraries.navigation.internal.agv.a_2(55842);
        new com.google.android.libraries.navigation.internal.agv.a_2(10020);
        new com.google.android.libraries.navigation.internal.agv.a_2(10019);
        new com.google.android.libraries.navigation.internal.agv.a_2(10017);
        new com.google.android.libraries.navigation.internal.agv.a_2(8727);
        new com.google.android.libraries.navigation.internal.agv.a_2(8728);
        new com.google.android.libraries.navigation.internal.agv.a_2(10003);
        new com.google.android.libraries.navigation.internal.agv.a_2(25158);
        new com.google.android.libraries.navigation.internal.agv.a_2(25156);
        new com.google.android.libraries.navigation.internal.agv.a_2(25157);
        new com.google.android.libraries.navigation.internal.agv.a_2(12637);
        new com.google.android.libraries.navigation.internal.agv.a_2(10004);
        new com.google.android.libraries.navigation.internal.agv.a_2(10006);
        // Last statement of the block. When it returns, initialization completes and any threads
        // waiting on the class go on to read its fields.
        new com.google.android.libraries.navigation.internal.agv.a_2(15094);
    }
}
