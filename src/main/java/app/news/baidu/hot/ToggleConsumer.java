package app.news.baidu.hot;

import app.base.util.Logger;
import app.model.pair.NavHost;
import app.main.common.base.ext.LoggerExt;
import app.main.common.func.ResultConsumer;

import runtime.jvm.internal.NullChecks;

import app.crypto.xor.StringDecoder;

public final class ToggleConsumer implements ResultConsumer {
    public final NewsAdapter.NewsItemBinder owner;

    public ToggleConsumer(NewsAdapter.NewsItemBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NewsAdapter.NewsItemBinder owner = this.owner;
        Boolean it = (Boolean) obj;
        NullChecks.checkNotNull(owner, StringDecoder.decode(new byte[]{}, 116));
        LoggerExt.log(Logger.INSTANCE, StringDecoder.decode(new byte[]{}, 176),
                NullChecks.concat(StringDecoder.decode(new byte[]{}, 134), it), null, 4, null);
        NavHost value = (NavHost) owner.navHost.getValue();
        if (value != null) {
            value.onItemResult(owner.context, owner.entry);
        }
    }
}
