/*
 * Callback handed to the detail screen: it logs the Boolean it receives, then navigates to the
 * binder's item in the binder's context when the binder's lazy NavHost exists.
 */
package app.news.baidu.hot;

import app.base.util.Logger;
import app.model.pair.NavHost;
import app.func.Consumer;

import runtime.jvm.internal.NullChecks;

import app.crypto.xor.StringDecoder;

public final class ToggleConsumer implements Consumer {
    public final News360Impl.NewsItemBinder owner;

    public ToggleConsumer(News360Impl.NewsItemBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        News360Impl.NewsItemBinder owner = this.owner;
        // A non-Boolean argument fails this cast with ClassCastException, while null passes it.
        Boolean it = (Boolean) obj;
        NullChecks.checkNotNull(owner, StringDecoder.decode(new byte[]{}, 116));
        Logger.INSTANCE.log(StringDecoder.decode(new byte[]{}, 176),
                NullChecks.concat(StringDecoder.decode(new byte[]{}, 134), it));
        NavHost value = (NavHost) owner.getNewsCacheLazy().getValue();
        if (value != null) {
            value.navigateTo(owner.getContext(), owner.getItem());
        }
    }
}
