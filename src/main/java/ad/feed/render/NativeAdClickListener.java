package ad.feed.render;

import android.view.View;

import app.core.ad.feed.status.callback.CsLayoutCardScreenBinding;

public final class NativeAdClickListener implements View.OnClickListener {

    public final CsLayoutCardScreenBinding binder;

    @Override
    public final void onClick(View view) {
        CsLayoutCardScreenBinding csLayoutCardScreenBinding = this.binder;
        // Reads the field only so that the class's static initializer runs.
        int i = EarningsSnapshot.initMarker;
        if (csLayoutCardScreenBinding != null) {
            // Default-argument bridge: mask 1 leaves the first argument at its default.
            CsLayoutCardScreenBinding.handleClick$default(csLayoutCardScreenBinding, null, 1, null);
        }
    }

    public NativeAdClickListener(CsLayoutCardScreenBinding csLayoutCardScreenBinding) {
        this.binder = csLayoutCardScreenBinding;
    }
}
