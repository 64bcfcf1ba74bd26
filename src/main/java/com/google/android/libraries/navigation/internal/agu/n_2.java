/*
 * Holds six shared constants, each an a_2 built from an integer id in a static initializer that
 * also constructs many more a_2 values without keeping them; all are created once, in listed
 * order, when the class is first initialized.
 */
package com.google.android.libraries.navigation.internal.agu;

import com.google.android.libraries.navigation.internal.protos.aj_2;
import com.google.android.libraries.navigation.internal.agv.a_2;

public final class n_2 {
  /**
   * Each field is final and set exactly once in the static block below; a_2 must be a subtype of
   * aj_2.a_2 for these assignments to compile.
   */
  public static final aj_2.a_2 a;
  public static final aj_2.a_2 b;
  public static final aj_2.a_2 c;
  public static final aj_2.a_2 d;
  public static final aj_2.a_2 e;
  public static final aj_2.a_2 f;

  // Element type ids; only some of them are kept in fields.
  static {
    // Instances not stored in a field are still constructed, so whatever the a_2 constructor does
    // runs for them too.
    new a_2(10197);
    a = new a_2(10532);
    b = new a_2(10531);
    c = new a_2(11293);
    d = new a_2(10278);
    new a_2(10434);
    new a_2(12479);
    new a_2(12481);
    new a_2(11276);
    new a_2(25357);
    new a_2(30125);
    new a_2(32270);
    new a_2(17171);
    new a_2(17172);
    new a_2(17173);
    new a_2(17174);
    new a_2(30940);
    new a_2(30941);
    new a_2(30942);
    new a_2(175408);
    new a_2(175484);
    new a_2(175485);
    new a_2(9357);
    e = new a_2(9358);
    new a_2(36306);
    f = new a_2(12962);
    new a_2(17976);
    new a_2(19954);
    new a_2(38471);
    new a_2(38470);
    new a_2(38469);
    new a_2(11278);
    new a_2(11280);
    new a_2(11279);
    new a_2(12017);
    new a_2(12013);
    new a_2(11316);
    new a_2(11315);
    new a_2(11277);
    new a_2(20868);
    new a_2(17343);
    new a_2(9474);
    new a_2(9473);
    new a_2(9359);
    new a_2(175409);
    new a_2(175486);
    new a_2(175487);
    new a_2(10707);
    new a_2(36008);
    new a_2(10927);
    new a_2(9790);
    new a_2(11565);
    new a_2(11566);
    new a_2(8723);
    new a_2(7834);
  }
}
