// Stand-in for the Kuaishou ad SDK's ad request callback (obfuscated name d): an error, or the response.
package com.kwad.components.core.request;

import com.kwad.components.core.response.model.AdResultData;

public interface d_2 {
    void a(int code, String msg);

    void a(AdResultData data);
}
