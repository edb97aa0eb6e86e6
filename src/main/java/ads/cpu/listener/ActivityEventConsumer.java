/*
 * Routes an AdEntry event to a navigation host for the held activity by the ordinal of the entry's
 * status. Ordinal 3 pops, 4 pushes and 7 removes the entry's value, cast to AdLoadRequest. Any
 * other ordinal, or a null listener, does nothing.
 */
package ads.cpu.listener;

import androidx.fragment.app.FragmentActivity;

import app.model.pair.NavHost;
import app.ad.cache.entry.AdEntry;
import app.ad.slot.model.AdLoadRequest;
import app.func.Consumer;
import app.crypto.xor.ByteStringDecoder;
import runtime.jvm.internal.NullChecks;

public final class ActivityEventConsumer implements Consumer {
    public final NavHost listener;
    public final FragmentActivity activity;

    @Override
    public final void accept(Object event) {
        NavHost listener = this.listener;
        FragmentActivity activity = this.activity;
        // The event is cast without a check, so an event that is not an AdEntry throws
        // ClassCastException.
        AdEntry entry = (AdEntry) event;
        NullChecks.checkNotNull(activity, ByteStringDecoder.decode(new byte[]{}, 172));
        // dispatch by the ordinal of the entry's status
        int ordinal = entry.getStatus().ordinal();
        // Example: an entry whose status ordinal is 4 fails this test, then matches the else
        // branch of the next test and reaches pushTo.
        if (ordinal != 3) {
            if (ordinal != 4) {
                if (ordinal == 7 && listener != null) {
                    listener.removeEntry(activity, (AdLoadRequest) entry.getValue());
                }
            } else if (listener != null) {
                listener.pushTo(activity, (AdLoadRequest) entry.getValue());
            }
        } else if (listener != null) {
            listener.popTo(activity, (AdLoadRequest) entry.getValue());
        }
    }

    public ActivityEventConsumer(NavHost listener, FragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }
}
