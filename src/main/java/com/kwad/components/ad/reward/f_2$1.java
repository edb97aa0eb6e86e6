/*
 * Receives the outcome of an ad load request and passes it to the stored listener. On error, it
 * logs the code and message and forwards them. On success, it forwards the number of ad templates
 * and then hands the whole result to a second runnable. Each callback runs its work inside a
 * Runnable passed to ay.a.
 */
package com.kwad.components.ad.reward;

import com.kwad.components.core.response.model.AdResultData;
import com.kwad.sdk.core.log.b_2;
import com.kwad.sdk.utils.ay;

import app.common.message.format.StringBuilderDecoder;

public final class f_2$1 implements com.kwad.components.core.request.d_2 {
    public final f_2.a_2 val$a;
    public final int val$b;
    public final long val$c;

    public f_2$1(f_2.a_2 listener, int position, long startTime) {
        this.val$a = listener;
        this.val$b = position;
        this.val$c = startTime;
    }

    @Override // com.kwad.components.core.request.d_2
    public final void a(final int code, final String msg) {
        ay.a(new Runnable() { // from class: com.kwad.components.ad.reward.f_2$1.1
            @Override // java.lang.Runnable
            public final void run() {
                // For example, code 40001 with msg "timeout" logs "loadInnerAd
                // onError:code:40001__msg:timeout".
                b_2.d("RefluxAdLoadManager", StringBuilderDecoder.newBuilder("loadInnerAd onError:")
                        .append(String.format("code:%s__msg:%s", Integer.valueOf(code), msg)).toString());
                f_2$1.this.val$a.a(code, msg);
            }
        });
    }

    @Override // com.kwad.components.core.request.d_2
    public final void a(final AdResultData adResultData) {
        ay.a(new Runnable() { // from class: com.kwad.components.ad.reward.f_2$1.2
            @Override // java.lang.Runnable
            public final void run() {
                try {
                    // A null result or template list throws here; the catch passes it to b_2.b, so
                    // the listener gets no count.
                    f_2$1.this.val$a.a(adResultData.adTemplateList.size());
                } catch (Throwable th) {
                    b_2.b(th);
                }
            }
        });
        // Passed to ay.a after the count runnable.
        ay.a(new f_2$1$3(this, adResultData));
    }
}
