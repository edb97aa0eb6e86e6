/*
 * Wires a PageFragment from a NamedConfig instead of a CleanViewHolder. The provider built on
 * NameHolderFactory fills the first slot of CombinedDataFactory, and NamedConfig.options fills the
 * third. The presenter comes from ConfigRepository, as in ActivityMembersInjector.
 */
package app.ad.loader;

import app.earnings.EarningsHolder;

public final class ViewMembersInjector extends ResultEvent {
    public o0O0o0OO.oOo00Oo.oOo00Oo<PageFragment.ViewModelFactory> resultProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<String> stateProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<AdConfig> holderProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<ChannelContract.ChannelApi> viewProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<EarningsHolder> factoryProvider;

    public ViewMembersInjector(final NamedConfig model, final TabPagerDefaults callbackHandler, final ViewMembersInjector.Callback callback) {
        stateProvider = new LscLayoutBatChaKlContainerBinding(model);
        // stateProvider must be assigned before this line, because NameHolderFactory receives the
        // field's value when it is constructed.
        o0O0o0OO.oOo00Oo.oOo00Oo provider = new NameHolderFactory(stateProvider);
        Object uninitialized = oo00OO0.oOo00Oo.oOo00Oo.oOOoooOo;
        // shared providers are wrapped once, unless they already are
        holderProvider = provider instanceof oo00OO0.oOo00Oo.oOo00Oo ? provider : new oo00OO0.oOo00Oo.oOo00Oo(provider);
        provider = new ConfigRepository(callbackHandler, CountdownDialogBinding.Holder.INSTANCE);
        viewProvider = provider instanceof oo00OO0.oOo00Oo.oOo00Oo ? provider : new oo00OO0.oOo00Oo.oOo00Oo(provider);
        factoryProvider = new NonNullStateFactory(model);
        provider = new CombinedDataFactory((o0O0o0OO.oOo00Oo.oOo00Oo) holderProvider, viewProvider, factoryProvider);
        resultProvider = provider instanceof oo00OO0.oOo00Oo.oOo00Oo ? provider : new oo00OO0.oOo00Oo.oOo00Oo(provider);
    }

    @Override
    public void inject(PageFragment object) {
        // The factory is pulled before the presenter, so a NullPointerException from a null
        // options on the NamedConfig stops inject before presenter is assigned.
        object.viewModelFactory = resultProvider.get();
        object.presenter = viewProvider.get();
    }

    public interface Callback {
    }
}
