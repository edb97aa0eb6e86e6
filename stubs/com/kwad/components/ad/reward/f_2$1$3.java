// Stand-in for the Kuaishou ad SDK's task (obfuscated name f$1$3) that the reflux ad load callback (f_2$1) posts
// after a response: it takes the response's ad templates on. With the stand-in no ad is loaded, so it does nothing.
package com.kwad.components.ad.reward;

import com.kwad.components.core.response.model.AdResultData;

final class f_2$1$3 implements Runnable {
    final f_2$1 callback;
    final AdResultData data;

    f_2$1$3(f_2$1 callback, AdResultData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
    }
}
