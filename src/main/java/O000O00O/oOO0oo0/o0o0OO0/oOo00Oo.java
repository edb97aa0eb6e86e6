package O000O00O.oOO0oo0.o0o0OO0;

import StringPool.binding.library.BindingTags;

/** BindingTags under its obfuscated name (the app.binding.layout bindings): hands on to it. */
public final class oOo00Oo {
    public static final int dataBinding = BindingTags.dataBinding;

    private oOo00Oo() {
    }
}
