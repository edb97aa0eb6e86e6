package com.bytedance.sdk.dp;

import android.content.Context;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the ByteDance content (DP) SDK's entry (not served): the SDK can't be started here, so a start
 * answers "not started" through the start listener at once.
 */
public final class DPSdk {
    private DPSdk() {
    }

    public static void init(Context context, String config, DPSdkConfig.InitListener listener) {
        listener.onInitComplete(false);
    }

    /** The widget factory; without the SDK its news pages are empty. */
    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
                return Fragment::new;
            }

            @Override
            public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
                return Fragment::new;
            }
        };
    }
}
