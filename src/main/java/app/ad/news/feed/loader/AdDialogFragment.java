/*
 * Builds a chain of value providers in the constructor and later gives their results to a
 * NewsFeedListFragment through inject. The binding's pinnedIds string feeds both the data source
 * and the text handler, and the text handler together with the placeholder yields the presenter.
 * The data source, the presenter and the task executor then combine into the view model factory.
 * The constructor order matters because each provider takes earlier ones as arguments.
 */
package app.ad.news.feed.loader;

import app.base.ads.media.common.tasks.TaskExecutor;
import binding.source.ValueProvider;
import caching.support.CachingProvider;

public final class AdDialogFragment extends BaseHandler {
    public ValueProvider<NewsFeedListFragment.ViewModelFactory> entriesProvider;
    public ValueProvider<ChannelContract.ChannelApi> fileProvider;
    public ValueProvider<FeedDataSource> contextProvider;
    public ValueProvider<TaskExecutor> executorProvider;
    public ValueProvider<TextCallbackHandler> pageProvider;
    public ValueProvider<String> cacheDirProvider;

    public AdDialogFragment(EsContentAdViewBinding esContentAdViewBinding, Placeholder placeholder, AdDialogFragment.Callbacks callbacks) {
        this.cacheDirProvider = new LscLayoutBatChaKlContainerBinding(esContentAdViewBinding);
        ValueProvider key=new Action(this.cacheDirProvider);
        Object initialValue = CachingProvider.NO_VALUE;
        // Providers are wrapped in a caching provider unless they already are one
        this.contextProvider = key instanceof CachingProvider ? key : new CachingProvider(key);
        this.pageProvider = new NfFragmentScenesPreAppInstallBinding(this.cacheDirProvider);
        ValueProvider key2 = new LoggerHolder(placeholder, this.pageProvider);
        this.fileProvider =key2 instanceof CachingProvider ? key2 : new CachingProvider(key2);
        this.executorProvider = new MediaSimpleAdBinding(esContentAdViewBinding);
        // This passes in the wrapped contextProvider and fileProvider, so the factory and the
        // fragment's presenter both draw on the same fileProvider object.
        ValueProvider key3 = new CombinedDataFactory(this.contextProvider, this.fileProvider, this.executorProvider);
        this.entriesProvider = key3 instanceof CachingProvider ? key3 : new CachingProvider(key3);
    }

    @Override
    public void inject(NewsFeedListFragment newsFeedListFragment) {
        // The chain first runs here when get is called, and resolving entriesProvider also pulls
        // fileProvider before the presenter is read.
        newsFeedListFragment.viewModelFactory = entriesProvider.get();
        newsFeedListFragment.presenter = fileProvider.get();
    }
}
