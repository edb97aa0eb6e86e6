package app.ad.loader;

public final class NameHolderFactory implements o0O0o0OO.oOo00Oo.oOo00Oo {
    public final o0O0o0OO.oOo00Oo.oOo00Oo<String> nameProvider;

    public NameHolderFactory(o0O0o0OO.oOo00Oo.oOo00Oo<String> nameProvider) {
        this.nameProvider = nameProvider;
    }

    @Override
    public Object get() {
        String name = nameProvider.get();
        return new AdConfig(name);
    }
}
