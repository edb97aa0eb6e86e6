/*
 * Returns the TextCallbackHandler from the wrapped provider after checking that both it and the
 * placeholder are non-null. Apart from that null check, the placeholder is not used.
 */
package app.ad.news.feed.loader;

import app.crypto.text.TextDecoder;
import binding.source.ValueProvider;
import runtime.jvm.internal.NullChecks;

import java.util.Objects;

public final class LoggerHolder implements ValueProvider {
    public final Placeholder placeholder;
    public final ValueProvider<TextCallbackHandler> provider;

    public LoggerHolder(Placeholder placeholder, ValueProvider<TextCallbackHandler> provider) {
        this.placeholder = placeholder;
        this.provider = provider;
    }

    @Override
    public Object get() {
        Placeholder placeholder = this.placeholder;
        TextCallbackHandler cdiObj = this.provider.get();
        Objects.requireNonNull(placeholder);
        // A null handler fails here with a decoded message, so null is never returned.
        NullChecks.checkNotNull(cdiObj,TextDecoder.decode(new byte[]{}, 139));
        // Decoded value is not used
        TextDecoder.decode(new byte[]{}, 234);
        return cdiObj;
    }
}
