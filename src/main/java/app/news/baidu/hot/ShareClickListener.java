package app.news.baidu.hot;

import android.content.Context;
import android.view.View;

import app.model.pair.NavEntry;
import app.model.pair.NavHost;
import app.crypto.xor.ByteStringDecoder;

import app.news.detail.GFTJ;

import runtime.jvm.internal.NullChecks;

public final class ShareClickListener implements View.OnClickListener {

    public final NewsAdapter.NewsItemBinder owner;

    public ShareClickListener(NewsAdapter.NewsItemBinder owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        NewsAdapter.NewsItemBinder binder = this.owner;
        NullChecks.checkNotNull(binder, ByteStringDecoder.decode(new byte[]{}, 165));
        GFTJ.Launcher launcher = GFTJ.launcher;
        Context context = binder.context;
        NavEntry entry = binder.entry;
        String title = entry.title;
        if (title == null) {
            title = "";
        }
        String description = entry.description;
        launcher.startActivity(context, title, description != null ? description : "", 1, new ToggleConsumer(binder));
        NavHost navHost = (NavHost) this.owner.navHost.getValue();
        if (navHost != null) {
            navHost.onItemClick(this.owner.context, this.owner.entry);
        }
    }

}
