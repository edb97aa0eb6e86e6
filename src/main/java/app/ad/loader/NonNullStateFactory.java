/*
 * Supplies the options field of a NamedConfig, read again on each get. A null value throws
 * NullPointerException instead of being returned.
 */
package app.ad.loader;

import app.crypto.xor.StringDecoder;
import java.util.Objects;

public final class NonNullStateFactory implements javax.inject.Provider {
    public final NamedConfig holder;

    public NonNullStateFactory(NamedConfig holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(this.holder.options, StringDecoder.decode(new byte[]{}, 90));
    }
}
