/*
 * Logs every ad entry it receives, using a decoded tag and a decoded message prefix followed by
 * the entry's string form.
 */
package ad.load.impl;

import app.ad.cache.entry.AdEntry;
import app.ad.slot.model.AdLoadRequest;
import app.log.tree.TagLogger;
import app.func.Consumer;
import app.crypto.xor.ByteStringDecoder;
import app.crypto.xor.StringDecoder;

public final class AdShowTracker implements Consumer<AdEntry<AdLoadRequest>> {
    /**
     * The class holds no state, so one shared instance serves all callers.
     */
    public static final AdShowTracker INSTANCE = new AdShowTracker();

    @Override
    public final void accept(AdEntry<AdLoadRequest> entry) {
        TagLogger.info(DefaultTagProvider.INSTANCE,
                ByteStringDecoder.decode(new byte[0], 179),
                StringDecoder.decode(new byte[0], 178) + entry);
    }
}
