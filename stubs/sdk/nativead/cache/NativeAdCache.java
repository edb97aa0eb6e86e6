// Stand-in for the vimedia ad SDK's cache of native ad material, by ad id. The SDK loads no ad, so it stays empty
// unless the app puts material in.
package sdk.nativead.cache;

import com.vimedia.ad.nat.NativeData;

import java.util.HashMap;

public class NativeAdCache {
    private static final NativeAdCache INSTANCE = new NativeAdCache();

    private final HashMap<Integer, NativeData> dataMap = new HashMap<>();

    public static NativeAdCache getInstance() { return INSTANCE; }

    public HashMap<Integer, NativeData> getDataMap() { return dataMap; }
}
