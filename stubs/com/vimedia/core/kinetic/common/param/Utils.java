// Stand-in for the vimedia kinetic Utils (the SDK's debug switch).
package com.vimedia.core.kinetic.common.param;

public class Utils {
    private static int db;

    public static void setDB(int on) { db = on; }
}
