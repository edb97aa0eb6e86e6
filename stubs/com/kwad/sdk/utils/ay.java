// Stand-in for the Kuaishou ad SDK's main-thread helper (obfuscated name ay): runs a task on the main thread.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class ay {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void a(Runnable r) { MAIN.post(r); }
}
