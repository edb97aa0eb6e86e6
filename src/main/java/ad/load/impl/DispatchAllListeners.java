package ad.load.impl;

import app.ad.cache.entry.AdEntry;
import app.ad.slot.model.AdLoadRequest;
import app.func.Consumer;

/**
 * Passes each entry to the wrapped {@link Consumer}, then to every listener registered in
 * {@link EarningsSnapshot}.
 */
public final class DispatchAllListeners implements Consumer<AdEntry<AdLoadRequest>> {
    public final Consumer<AdEntry<AdLoadRequest>> delegate;

    public DispatchAllListeners(Consumer<AdEntry<AdLoadRequest>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(AdEntry<AdLoadRequest> entry) {
        Consumer<AdEntry<AdLoadRequest>> delegate = this.delegate;

        delegate.accept(entry);

        for (Consumer<AdEntry<AdLoadRequest>> listener : AdCache.Companion.getInstance().getListeners()) {
            listener.accept(entry);
        }
    }
}
