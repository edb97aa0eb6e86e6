/*
 * Builds a PageFragment.ViewModelFactory from three providers, asking each of them again on every
 * get.
 */
package app.ad.loader;

import app.earnings.EarningsHolder;

public final class CombinedDataFactory implements o0O0o0OO.oOo00Oo.oOo00Oo {
    public final o0O0o0OO.oOo00Oo.oOo00Oo<ApiModule.ListApi> firstProvider;
    public final o0O0o0OO.oOo00Oo.oOo00Oo<ChannelContract.ChannelApi> secondProvider;
    public final o0O0o0OO.oOo00Oo.oOo00Oo<EarningsHolder> thirdProvider;

    public CombinedDataFactory(o0O0o0OO.oOo00Oo.oOo00Oo<ApiModule.ListApi> firstProvider, o0O0o0OO.oOo00Oo.oOo00Oo<ChannelContract.ChannelApi> secondProvider, o0O0o0OO.oOo00Oo.oOo00Oo<EarningsHolder> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * The providers are called in order first, second, third, so if thirdProvider throws, the
     * first two have already been asked. Each successful call returns a new factory object.
     */
    @Override
    public Object get() {
        ApiModule.ListApi owner = firstProvider.get();
        ChannelContract.ChannelApi view = secondProvider.get();
        EarningsHolder holder = thirdProvider.get();
        return new PageFragment.ViewModelFactory(owner, view, holder);
    }
}
