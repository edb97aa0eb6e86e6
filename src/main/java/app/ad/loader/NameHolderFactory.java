/*
 * Turns the name from nameProvider into a FeedDataSource. Each get asks nameProvider again and
 * builds a fresh instance.
 */
package app.ad.loader;

public final class NameHolderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<String> nameProvider;

    public NameHolderFactory(javax.inject.Provider<String> nameProvider) {
        this.nameProvider = nameProvider;
    }

    @Override
    public Object get() {
        String name = nameProvider.get();
        return new FeedDataSource(name);
    }
}
