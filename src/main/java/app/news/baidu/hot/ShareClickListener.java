/*
 * Opens the detail screen for a clicked news item, with a ToggleConsumer built on the same binder
 * as its callback. Then it lets the binder's lazily supplied NavHost, if present, open the same
 * item.
 */
package app.news.baidu.hot;

import android.content.Context;
import android.view.View;

import app.model.pair.NavEntry;
import app.model.pair.NavHost;
import app.crypto.xor.ByteStringDecoder;

import app.news.detail.NewsDetailActivity;

import runtime.jvm.internal.NullChecks;

public final class ShareClickListener implements View.OnClickListener {

    public final News360Impl.NewsItemBinder owner;

    public ShareClickListener(News360Impl.NewsItemBinder owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        News360Impl.NewsItemBinder binder = this.owner;
        NullChecks.checkNotNull(binder, ByteStringDecoder.decode(new byte[]{}, 165));
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        Context context = binder.getContext();
        NavEntry entry = binder.getItem();
        String title = entry.title;
        // A missing title or URL becomes an empty string, so the launcher never receives null
        // text.
        if (title == null) {
            title = "";
        }
        String description = entry.url;
        launcher.startActivity(context, title, description != null ? description : "", 1, new ToggleConsumer(binder));
        // The lazy holder may give back null, in which case only the detail screen opens.
        NavHost navHost = (NavHost) this.owner.getNewsCacheLazy().getValue();
        if (navHost != null) {
            navHost.open(this.owner.getContext(), this.owner.getItem());
        }
    }

}
