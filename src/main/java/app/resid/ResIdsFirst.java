/*
 * Holds two integer ID constants as static fields, used without an instance.
 */
package app.resid;

/**
 * ResId Class.
 */
public final class ResIdsFirst {

    public static final int FIRST_ID = 0x7f0800a7;
    public static final int SECOND_ID = 0x7f0800a8;
}
