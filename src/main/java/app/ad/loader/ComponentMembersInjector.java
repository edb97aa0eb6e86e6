/*
 * Wires a PageFragment like the other injectors, except that its presenter comes from
 * LoggerHolder, built from a Placeholder and a TextCallbackHandler provider. The holder's
 * pinnedIds reaches both CpuFeedFactory and StringHolderFactory through the one nameProvider.
 */
package app.ad.loader;

import android.content.Context;
import app.ad.loader.cpu.CpuFeedFactory;
import app.ads.cpu.feed.view.CpuSession;
import app.earnings.EarningsHolder;

public final class ComponentMembersInjector extends BaseModel {
    public o0O0o0OO.oOo00Oo.oOo00Oo<PageFragment.ViewModelFactory> resultProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<CpuSession> ownerProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<String> nameProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<TextCallbackHandler> holderProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<Context> contextProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<String> titleProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<ChannelContract.ChannelApi> viewProvider;
    public o0O0o0OO.oOo00Oo.oOo00Oo<EarningsHolder> factoryProvider;

    public ComponentMembersInjector(final CleanViewHolder model, final Placeholder callbackHandler, final ComponentMembersInjector.Callback callback) {
        // This field is assigned first because CpuFeedFactory and StringHolderFactory are both
        // handed it.
        nameProvider = new StringFieldFactory(model);
        contextProvider = new ContextProvider(model);
        titleProvider = new NameFactory(model);
        o0O0o0OO.oOo00Oo.oOo00Oo provider = new CpuFeedFactory(this.nameProvider, this.contextProvider, this.titleProvider);
        Object uninitialized = oo00OO0.oOo00Oo.oOo00Oo.oOOoooOo;
        // shared providers are wrapped once, unless they already are
        ownerProvider = provider instanceof oo00OO0.oOo00Oo.oOo00Oo ? provider : new oo00OO0.oOo00Oo.oOo00Oo(provider);
        // Not wrapped, so each get on holderProvider builds a new TextCallbackHandler from the
        // pinnedIds read at that moment.
        holderProvider = new StringHolderFactory(nameProvider);
        provider = new LoggerHolder(callbackHandler, holderProvider);
        viewProvider = provider instanceof oo00OO0.oOo00Oo.oOo00Oo ? provider : new oo00OO0.oOo00Oo.oOo00Oo(provider);
        factoryProvider = new NonNullFieldFactory(model);
        // viewProvider is assigned above, and inject reads that same provider object again for the
        // presenter.
        provider = new CombinedDataFactory((o0O0o0OO.oOo00Oo.oOo00Oo) ownerProvider, viewProvider, factoryProvider);
        resultProvider = provider instanceof oo00OO0.oOo00Oo.oOo00Oo ? provider : new oo00OO0.oOo00Oo.oOo00Oo(provider);
    }

    @Override
    public void inject(PageFragment object) {
        // The factory is pulled before the presenter, so a NullPointerException from a null
        // earningsHolder stops inject before presenter is assigned.
        object.viewModelFactory = resultProvider.get();
        object.presenter = viewProvider.get();
    }

    public interface Callback {
    }
}
