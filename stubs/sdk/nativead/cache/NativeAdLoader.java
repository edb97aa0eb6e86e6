// Stand-in for the vimedia ad SDK's native ad loader: hands out the cached material of a loaded ad.
package sdk.nativead.cache;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

public class NativeAdLoader {
    private static final NativeAdLoader INSTANCE = new NativeAdLoader();

    public static NativeAdLoader getInstance() { return INSTANCE; }

    public NativeData getNativeData(ADParam param) {
        return NativeAdCache.getInstance().getDataMap().get(param.getId());
    }
}
