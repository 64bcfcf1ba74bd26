/*
 * Holds one integer ID constant as a static field, used without an instance.
 */
package app.resid;

/**
 * ResId Class.
 */
public final class ResIdsThird {

    public static final int ID = 0x7f0d0092;
}
