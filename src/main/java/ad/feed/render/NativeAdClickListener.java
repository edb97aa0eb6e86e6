/*
 * Forwards a view click to the held AdTracker's onClick, passing null instead of the clicked view;
 * when no tracker was given, the click is ignored.
 */
package ad.feed.render;

import android.view.View;

import app.ad.callback.AdTracker;

public final class NativeAdClickListener implements View.OnClickListener {

    public final AdTracker binder;

    @Override
    public final void onClick(View view) {
        AdTracker csLayoutCardScreenBinding = this.binder;
        if (csLayoutCardScreenBinding != null) {
            csLayoutCardScreenBinding.onClick(null);
        }
    }

    public NativeAdClickListener(AdTracker csLayoutCardScreenBinding) {
        this.binder = csLayoutCardScreenBinding;
    }
}
