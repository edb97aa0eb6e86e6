/*
 * Holds the int constant UNSET, set to 0 in a static initializer that also runs a fixed sequence
 * of calls the first time the class is initialized.
 */
package app.gl.util;

public class GlConstants {
    /**
     * Blank final assigned in the static block rather than at declaration, so it is not a
     * compile-time constant; reading it from another class, as loadTexture in GlUtils does, runs
     * the static block first if it has not yet run.
     */
    public static final int UNSET;

    static {
        UNSET = 0;
        // Each call gets a new empty byte array and an int, and every return value is discarded,
        // so any effect comes only from inside the called methods, in this order.
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 6);
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 228);
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 203);
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 236);
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 198);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 84);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 228);
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 2);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 66);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 52);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 92);
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 187);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 130);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 235);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 50);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 150);
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 143);
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(new byte[]{}, 62);
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 22);
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 232);
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 85);
    }
}
