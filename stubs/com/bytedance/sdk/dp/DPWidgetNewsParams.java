package com.bytedance.sdk.dp;

/** Stand-in for the ByteDance content (DP) SDK's news widget parameters (not served): keeps what the app sets. */
public final class DPWidgetNewsParams {
    public boolean allowDetailShowLock;
    public IDPNewsListener listener;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        this.allowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}
