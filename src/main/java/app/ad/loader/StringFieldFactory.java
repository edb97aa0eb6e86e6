package app.ad.loader;

import app.crypto.xor.StringDecoder;
import java.util.Objects;

public final class StringFieldFactory implements o0O0o0OO.oOo00Oo.oOo00Oo {
    public final CleanViewHolder holder;

    public StringFieldFactory(CleanViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(this.holder.pinnedIds, StringDecoder.decode(new byte[]{}, 145));
    }
}
