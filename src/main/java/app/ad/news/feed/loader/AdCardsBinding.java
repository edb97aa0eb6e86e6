/*
 * Supplies the Android Context of a holder's view as a value that other providers can depend on.
 */
package app.ad.news.feed.loader;

import android.content.Context;

import javax.inject.Provider;
import app.crypto.xor.StringDecoder;

import java.util.Objects;

public final class AdCardsBinding implements Provider {
    public final CleanViewHolder holder;

    public AdCardsBinding(CleanViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        // A null context throws a NullPointerException here with a decoded message, so callers
        // never receive null.
        Context context = this.holder.view.getContext();
        Objects.requireNonNull(context,StringDecoder.decode(new byte[]{}, 126));
        return context;
    }
}
