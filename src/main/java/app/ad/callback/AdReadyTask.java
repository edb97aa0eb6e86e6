/*
 * Runnable that, when run, checks that the stored consumer is not null and then passes
 * Boolean.TRUE to it.
 */
package app.ad.callback;

import app.func.Consumer;
import app.crypto.xor.ByteStringDecoder;

import runtime.lang.internal.NullChecks;

public final class AdReadyTask implements Runnable {

    public final Consumer callback;

    @Override
    public final void run() {
        Consumer callback = this.callback;
        NullChecks.checkNotNull(callback, ByteStringDecoder.decode(new byte[]{}, 86));
        callback.accept(Boolean.TRUE);
    }

    public AdReadyTask(Consumer consumer) {
        this.callback = consumer;
    }
}
