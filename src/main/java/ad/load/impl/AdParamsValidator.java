/*
 * Prepares an ad load request from the stored ad info. It always installs a full native renderer
 * as the request's fallback, and it adds the info's source and title as one parameter pair when
 * both are set.
 */
package ad.load.impl;

import app.ad.render.nativead.FullNativeAdRenderer;

import com.vellafen.api.biz.ad.AdActivity;

import app.ad.slot.model.AdLoadRequest;
import app.func.Consumer;

public final class AdParamsValidator implements Consumer<AdLoadRequest> {
    public final AdActivity.AdInfo adInfo;

    public AdParamsValidator(AdActivity.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public final void accept(AdLoadRequest request) {
        AdActivity.AdInfo info = adInfo;

        AdActivity.Launcher launcher = AdActivity.Launcher;

        request.setFallback(new FullNativeAdRenderer());

        String source = info.source;
        String title = info.title;
        // A null or zero-length value counts as missing, so a source with an empty title adds no
        // parameter.
        boolean missingSource = source == null || source.length() == 0;
        boolean missingTitle = title == null || title.length() == 0;

        // Only pass the pair on when both values are present.
        if (!missingSource && !missingTitle) {
            request.addParam(source, title);
        }
    }
}
