/*
 * Forwards the playback events of one feed ad to three consumers: the AdEventReporter singleton,
 * the IDPAdListener registered for the ad's adKey, and the owning page's adCallback. The page is
 * reached by casting the holder's videoListener to DrawFeedPage.AdapterListener, so that field
 * must hold that type or each cast throws. Most of the forwarding only happens when the page's
 * currentPosition equals the position given at construction. onPlayStart sets the holder's
 * hasStarted flag, and onPlayContinue needs that flag before it notifies the listener.
 */
package feed.draw.live;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

import dpsdk.core.impl.ui.widget.ad.AdConfig;
import dpsdk.core.impl.ui.widget.ad.AdEventReporter;
import dpsdk.core.impl.ui.widget.ad.AdListenerRegistry;

/**
 * 广告播放回调
 */
@SuppressWarnings("rawtypes")
public class AdPlayCallback implements AdConfig.AdPlayListener {

    /**
     * Shared with the player side: hasStarted is written here, while adModel, videoListener and
     * feedItem are read on each event.
     */
    public final ResultEvent adHolder;
    public final int position;
    public final AdConfig adItem;
    /**
     * Optional extra key/values merged into every listener payload; may be null.
     */
    public final Map extraParams;

    public AdPlayCallback(ResultEvent adHolder, int position, AdConfig adItem, Map extraParams) {
        this.adHolder = adHolder;
        this.position = position;
        this.adItem = adItem;
        this.extraParams = extraParams;
    }

    @Override
    public void onPlayPrepare() {
    }

    @Override
    public void onPlayStart() {
        // Set before any position check, so a later onPlayContinue can still reach the listener
        // even if this start was not reported.
        adHolder.hasStarted = true;
        if (adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.currentPosition == position) {
            AdEventReporter.getInstance().reportStart(adHolder.adModel);
        }
        if (adHolder.videoListener != null) {
            ((DrawFeedPage.AdapterListener) adHolder.videoListener).bindItem(adHolder.feedItem);
        }
        if (AdListenerRegistry.getInstance().listeners != null && adHolder.adModel != null) {
            // The payload starts with ad_id and request_id, and extraParams is merged afterwards,
            // so an extra entry with either key replaces the built-in value.
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", adHolder.adModel.adId);
            params.put("request_id", adItem.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            // The listener is looked up per ad by adKey; when no entry exists, no callback is made
            // and nothing fails.
            IDPAdListener listener = AdListenerRegistry.getInstance().listeners.get(adHolder.adModel.adKey);
            // Besides a registered listener, this also needs a non-null videoListener whose page
            // is showing this position.
            if (listener != null && adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.currentPosition == position) {
                listener.onDPAdPlayStart(params);
            }
        }
        if (adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.adCallback != null) {
            ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.adCallback.onStart();
        }
    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlayPause() {
        // Pause is reported whatever the current position is, unlike start, continue and complete.
        AdEventReporter.getInstance().reportPause(adHolder.adModel);
        if (AdListenerRegistry.getInstance().listeners != null && adHolder.adModel != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", adHolder.adModel.adId);
            params.put("request_id", adItem.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            IDPAdListener listener = AdListenerRegistry.getInstance().listeners.get(adHolder.adModel.adKey);
            // Only a registered listener is needed here; the position is not checked.
            if (listener != null) {
                listener.onDPAdPlayPause(params);
            }
        }
        if (adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.adCallback != null) {
            ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.adCallback.onPause();
        }
    }

    @Override
    public void onPlayContinue() {
        if (adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.currentPosition == position) {
            AdEventReporter.getInstance().reportContinue(adHolder.adModel);
        }
        // hasStarted means a continue is passed to the listener only after onPlayStart has run on
        // this holder.
        if (AdListenerRegistry.getInstance().listeners != null && adHolder.hasStarted && adHolder.adModel != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", adHolder.adModel.adId);
            params.put("request_id", adItem.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            IDPAdListener listener = AdListenerRegistry.getInstance().listeners.get(adHolder.adModel.adKey);
            if (listener != null && adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.currentPosition == position) {
                listener.onDPAdPlayContinue(params);
            }
        }
        if (adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.adCallback != null) {
            ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.adCallback.onResume();
        }
    }

    @Override
    public void onPlayComplete() {
        // Complete uses the same position check as start, so the item must still be current when
        // playback ends.
        if (adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.currentPosition == position) {
            AdEventReporter.getInstance().reportComplete(adHolder.adModel);
        }
        if (AdListenerRegistry.getInstance().listeners != null && adHolder.adModel != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", adHolder.adModel.adId);
            params.put("request_id", adItem.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            IDPAdListener listener = AdListenerRegistry.getInstance().listeners.get(adHolder.adModel.adKey);
            if (listener != null && adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.currentPosition == position) {
                listener.onDPAdPlayComplete(params);
            }
        }
        if (adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.adCallback != null) {
            ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.adCallback.onEnd();
        }
    }

    @Override
    public void onTimeUpdate(long startTime, long duration) {

    }

    @Override
    public void onVideoProgress(int progress, int total) {
        // Progress goes only to the page callback, without the position check used by the other
        // events.
        if (adHolder.videoListener != null && ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.adCallback != null) {
            ((DrawFeedPage.AdapterListener) adHolder.videoListener).outer.adCallback.onProgress();
        }
    }
}
