/*
 * Holds one integer ID constant as a static field, used without an instance.
 */
package app.resid;

/**
 * ResId Class.
 */
public final class ResIdsSecond {

    public static final int ID = 0x7f0a00a3;
}
