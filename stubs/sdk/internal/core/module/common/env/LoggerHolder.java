package sdk.internal.core.module.common.env;

import android.content.Context;

/** Stand-in for the ByteDance content (DP) SDK's holder of the context it was started with (not served); null until the SDK is started, which this build never does. */
public final class LoggerHolder {
    public static Context context;

    private LoggerHolder() {
    }
}
