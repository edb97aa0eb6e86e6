package app.ad.loader;

import java.util.Objects;
import runtime.codec.ByteDecoder;

public final class NonNullFieldFactory implements o0O0o0OO.oOo00Oo.oOo00Oo {
    public final CleanViewHolder holder;

    public NonNullFieldFactory(CleanViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(this.holder.earningsHolder, ByteDecoder.decode(new byte[]{}, 81));
    }
}
