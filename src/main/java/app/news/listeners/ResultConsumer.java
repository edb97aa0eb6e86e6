package app.news.listeners;

import app.ad.cache.entry.AdEntry;
import app.ad.slot.model.AdLoadRequest;
import app.func.Consumer;

public final class ResultConsumer implements Consumer<AdEntry<AdLoadRequest>> {
    public static final ResultConsumer INSTANCE = new ResultConsumer();

    @Override // app.func.Consumer
    public final void accept(AdEntry<AdLoadRequest> obj) {
        // The entry is not used; only BrowserViewModel's static field is read.
        AdEntry adEntry = obj;
        int i = BrowserViewModel.PROGRESS_NONE;
    }
}
