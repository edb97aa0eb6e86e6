// Stand-in for the Kuaishou ad SDK's reflux ad load manager (obfuscated name f): only the listener type that the
// app's patched request callback (f_2$1) hands its results to.
package com.kwad.components.ad.reward;

public class f_2 {
    /** The load listener: an error code and message, or the number of ads loaded. */
    public interface a_2 {
        void a(int code, String msg);

        void a(int count);
    }
}
