/*
 * Exposes the binding's pinnedIds string as a value, reading it from the binding again on each get
 * call.
 */
package app.ad.news.feed.loader;

import javax.inject.Provider;
import app.crypto.xor.StringDecoder;

import java.util.Objects;

public final class LscLayoutBatChaKlContainerBinding implements Provider {
    public final EsContentAdViewBinding binding;

    public LscLayoutBatChaKlContainerBinding(EsContentAdViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public Object get() {
        String pinnedIds = this.binding.pinnedIds;
        // A null pinnedIds throws a NullPointerException here instead of being handed on to
        // dependent providers.
        Objects.requireNonNull(pinnedIds,StringDecoder.decode(new byte[]{}, 156));
        return pinnedIds;
    }
}
