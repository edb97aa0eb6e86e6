package app.ad.click;

import android.view.View;

import app.sdk.core.ad.load.model.AdItem;

/**
 * Forwards click events to the listener held by the target, if one is set.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final AdItem target;

    public ClickForwarder(AdItem target) {
        this.target = target;
    }

    @Override
    public final void onClick(View clickedView) {
        AdItem target = this.target;

        View.OnClickListener listener = target.clickListener;
        if (listener != null) {
            listener.onClick(clickedView);
        }
    }
}
