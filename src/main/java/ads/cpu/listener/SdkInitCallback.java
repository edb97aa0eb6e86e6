/*
 * Handles the completion callback of the ByteDance DP SDK initialisation. It logs the boolean
 * result under a tag and records it in SdkInitializer's shared init state, and the class exposes
 * one reusable INSTANCE.
 */
package ads.cpu.listener;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.nav.fragment.TagKey;
import app.log.tree.TagLogger;
import app.crypto.xor.ByteStringDecoder;
import runtime.jvm.internal.NullChecks;

public final class SdkInitCallback implements DPSdkConfig.InitListener {
    public static final SdkInitCallback INSTANCE = new SdkInitCallback();

    @Override
    public final void onInitComplete(boolean initialized) {
        SdkInitializer sdkInitializer = SdkInitializer.INSTANCE;
        TagLogger.info(TagKey.INSTANCE, ByteStringDecoder.decode(new byte[]{}, 129),
                NullChecks.appendFlag(ByteStringDecoder.decode(new byte[]{}, 64), initialized));
        SdkInitializer.initState.setInitialized(initialized);
    }
}
