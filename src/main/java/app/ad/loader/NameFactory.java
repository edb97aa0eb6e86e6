/*
 * Supplies the title of a CleanViewHolder, reading the field on each get and throwing
 * NullPointerException if it is null.
 */
package app.ad.loader;

import java.util.Objects;
import runtime.codec.ByteDecoder;

public final class NameFactory implements javax.inject.Provider {
    public final CleanViewHolder holder;

    public NameFactory(CleanViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(this.holder.title, ByteDecoder.decode(new byte[]{}, 133));
    }
}
