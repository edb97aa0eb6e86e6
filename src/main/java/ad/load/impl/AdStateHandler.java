/*
 * Handles status updates for an ad shown in an activity. Each entry is logged, then ignored if the
 * activity is finishing or destroyed. Otherwise it goes to the listener in the activity class's
 * shared soft reference, and its status ordinal decides what changes on screen.
 */
package ad.load.impl;

import com.vellafen.api.biz.ad.AdActivity;

import java.lang.ref.SoftReference;

import app.ad.cache.entry.AdEntry;
import app.ad.slot.model.AdLoadRequest;
import app.log.tree.TagLogger;
import app.storage.prefs.ValueHolder;
import app.sdk.core.databinding.AdActivityBinding;
import app.func.Consumer;
import app.crypto.xor.ByteStringDecoder;
import app.crypto.xor.StringDecoder;

public final class AdStateHandler implements Consumer<AdEntry<AdLoadRequest>> {
    public final AdActivity activity;
    public final AdActivity.AdInfo info;


    public AdStateHandler(AdActivity activity, AdActivity.AdInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void accept(AdEntry<AdLoadRequest> entry) {
        AdActivity activity = this.activity;
        final AdActivity.AdInfo info = this.info;

        AdActivity.Launcher launcher = AdActivity.Launcher;

        TagLogger.info(ValueHolder.INSTANCE, StringDecoder.decode(new byte[0], 83),
                ByteStringDecoder.decode(new byte[0], 145) + entry);

        // This check comes before the listener call and the binding access, so neither runs for a
        // closing activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        Consumer<AdEntry<AdLoadRequest>> consumer;
        SoftReference<Consumer<AdEntry<AdLoadRequest>>> ref = AdActivity.listenerRef;
        if (ref != null && (consumer = ref.get()) != null) {
            consumer.accept(entry);
        }

        switch (entry.getStatus().ordinal()) {
            // Ordinal 3 hides the banner, since 8 is View.GONE, and records that in the info.
            case 3: {
                ((AdActivityBinding) activity.getBinding()).banner.setVisibility(8);
                info.hideBanner = true;
                break;
            }
            case 6:
            case 7: {
                // Clearing the shared reference first means later entries skip the listener at the
                // check above.
                AdActivity.listenerRef = null;
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
