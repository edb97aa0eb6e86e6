/*
 * Supplies the earningsHolder of a CleanViewHolder as read at each get, throwing
 * NullPointerException instead of returning null when it is unset.
 */
package app.ad.loader;

import java.util.Objects;
import runtime.codec.ByteDecoder;

public final class NonNullFieldFactory implements javax.inject.Provider {
    public final CleanViewHolder holder;

    public NonNullFieldFactory(CleanViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(this.holder.earningsHolder, ByteDecoder.decode(new byte[]{}, 81));
    }
}
