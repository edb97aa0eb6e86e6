package com.bytedance.sdk.dp;

/** Stand-in for the ByteDance content (DP) SDK's start configuration (not served): only the start listener's type. */
public final class DPSdkConfig {
    private DPSdkConfig() {
    }

    public interface InitListener {
        void onInitComplete(boolean initialized);
    }
}
