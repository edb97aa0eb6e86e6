/*
 * Supplies the pinnedIds of a CleanViewHolder on each get and throws NullPointerException when it
 * is null. The injectors use it as their String nameProvider.
 */
package app.ad.loader;

import app.crypto.xor.StringDecoder;
import java.util.Objects;

public final class StringFieldFactory implements javax.inject.Provider {
    public final CleanViewHolder holder;

    public StringFieldFactory(CleanViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(this.holder.pinnedIds, StringDecoder.decode(new byte[]{}, 145));
    }
}
