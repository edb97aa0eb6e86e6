package app.news.hot;

import android.view.View;

/** The empty view of the hot-news page: a tap loads the list again. */
public final class RetryClickListener implements View.OnClickListener {
    public final HotNewsFragment fragment;

    public RetryClickListener(HotNewsFragment hotNewsFragment) {
        this.fragment = hotNewsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.reload();
    }
}
