/*
 * Consumer that relays one ad status and its placement id to an AdBaseCallback, gated by flags
 * held on that callback. accept reads the three stored values, checks them against null, and uses
 * the status ordinal to pick a flag; onStatusChanged is called only after the switch lets the
 * status through. Because the flags belong to the owner, all listeners built for one owner share a
 * single gate per status group.
 */
package app.ad.callback;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

import app.func.Consumer;
import app.crypto.xor.ByteStringDecoder;

import runtime.lang.internal.NullChecks;

public final class AdStatusListener implements Consumer {

    public final AdStatus status;

    public final AdBaseCallback owner;

    public final String placementId;

    @Override
    public final void accept(Object obj) {
        AdStatus adStatus = this.status;
        AdBaseCallback adBaseCallback = this.owner;
        String str = this.placementId;
        Boolean bool = (Boolean) obj;
        NullChecks.checkNotNull(adStatus, ByteStringDecoder.decode(new byte[]{}, 43));
        NullChecks.checkNotNull(adBaseCallback, ByteStringDecoder.decode(new byte[]{}, 153));
        NullChecks.checkNotNull(str, ByteStringDecoder.decode(new byte[]{}, 120));
        // Each status is forwarded only once, except the one at ordinal 6, which is always forwarded.
        switch (adStatus.ordinal()) {
            case 1:
                // compareAndSet succeeds only for the first caller that finds the flag false, so
                // two racing listeners cannot both forward; for example, a second ordinal-1 status
                // returns here.
                if (!adBaseCallback.startedFlag.compareAndSet(false, true))
                    return;
                break;
            case 2:
                if (!adBaseCallback.completedFlag.compareAndSet(false, true))
                    return;
                break;
            // Ordinals 3 and 9 share failedFlag, so whichever of them arrives first is forwarded
            // and any later one is dropped.
            case 3:
            case 9:
                if (!adBaseCallback.failedFlag.compareAndSet(false, true))
                    return;
                break;
            case 4:
                if (!adBaseCallback.cancelledFlag.compareAndSet(false, true))
                    return;
                break;
            // Ordinals 5 and 10 likewise share shownFlag.
            case 5:
            case 10:
                if (!adBaseCallback.shownFlag.compareAndSet(false, true))
                    return;
                break;
            case 6:
                // Set without a check, so it only records that ordinal 6 has been seen at least
                // once.
                adBaseCallback.closedFlag.set(true);
                break;
            case 7:
                if (!adBaseCallback.clickedFlag.compareAndSet(false, true))
                    return;
                break;
            case 8:
                if (!adBaseCallback.rewardedFlag.compareAndSet(false, true))
                    return;
                break;
            case 11:
                if (!adBaseCallback.expiredFlag.compareAndSet(false, true))
                    return;
                break;
            // Ordinal 0 and any ordinal above 11 end here and are never forwarded.
            default:
                return;
        }
        adBaseCallback.onStatusChanged(adStatus, str);
    }

    public AdStatusListener(AdStatus adStatus, AdBaseCallback adBaseCallback, String str) {
        this.status = adStatus;
        this.owner = adBaseCallback;
        this.placementId = str;
    }
}
