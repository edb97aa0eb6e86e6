package app.news.listeners;

import app.ad.cache.entry.AdEntry;
import app.func.Consumer;

public final class ResultConsumer implements Consumer {
    public static final ResultConsumer INSTANCE = new ResultConsumer();

    @Override // app.func.Consumer
    public final void accept(Object obj) {
        // The entry is not used; only BrowserViewModel's static field is read.
        AdEntry adEntry = (AdEntry) obj;
        int i = BrowserViewModel.PROGRESS_NONE;
    }
}
