/*
 * Holds three integer ID constants as static fields, used without any instance.
 */
package app.resid;

/**
 * ResId Class.
 */
public final class ResIdsFourth {

    public static final int FIRST_ID = 0x7f150526;
    public static final int SECOND_ID = 0x7f150527;
    public static final int THIRD_ID = 0x7f150528;
}
