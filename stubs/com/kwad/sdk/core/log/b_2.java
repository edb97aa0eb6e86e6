// Stand-in for the Kuaishou ad SDK's logger (obfuscated name b): debug lines and caught errors go to the log.
package com.kwad.sdk.core.log;

import android.util.Log;

public class b_2 {
    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void b(Throwable t) { Log.w("KsAdSDK", t); }
}
