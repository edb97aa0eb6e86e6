// Stand-in for the vimedia kinetic native bridge. No strategy is configured for any position.
package com.vimedia.core.kinetic.jni;

public class ADNative {
    private static int debug;

    public static String getStrategyName(String position) { return ""; }

    public static void setDebug(int on) { debug = on; }
}
