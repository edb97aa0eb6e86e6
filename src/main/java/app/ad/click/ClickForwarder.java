package app.ad.click;

import android.view.View;

import app.ad.cache.entry.AdInfo;

/**
 * Forwards click events to the listener held by the target, if one is set.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final AdInfo target;

    public ClickForwarder(AdInfo target) {
        this.target = target;
    }

    @Override
    public final void onClick(View clickedView) {
        AdInfo target = this.target;

        View.OnClickListener listener = target.getClickListener();
        if (listener != null) {
            listener.onClick(clickedView);
        }
    }
}
