/*
 * Adapts a two-argument callback into a call on the held NativeData. acceptPair casts its
 * arguments to a container view group and a list, then passes both to the native ad object
 * together with new layout parameters.
 */
package ad.feed.render;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.func.BiConsumer;
import app.crypto.xor.ByteStringDecoder;

import runtime.lang.internal.NullChecks;

public final class NativeAdBinder implements BiConsumer {

    public final NativeData nativeData;

    @Override
    public final void acceptPair(Object obj, Object obj2) {
        NativeData nativeData = this.nativeData;
        ViewGroup viewGroup = (ViewGroup) obj;
        List list = (List) obj2;
        NullChecks.checkNotNull(nativeData, ByteStringDecoder.decode(new byte[]{}, 189));
        // Both -1 values are MATCH_PARENT, so the ad fills the container in width and height.
        nativeData.oOOooO0o(viewGroup, list, new FrameLayout.LayoutParams(-1, -1));
    }

    public NativeAdBinder(NativeData nativeData) {
        this.nativeData = nativeData;
    }
}
