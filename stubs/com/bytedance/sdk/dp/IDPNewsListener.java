package com.bytedance.sdk.dp;

import java.util.Map;

/** Stand-in for the ByteDance content (DP) SDK's news widget listener (not served): the events the app overrides, doing nothing by default. */
public abstract class IDPNewsListener {
    public void onDPRefreshFinish() {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPNewsDetailEnter(Map<String, Object> map) {
    }

    public void onDPNewsItemClick(Map<String, Object> map) {
    }

    public void onDPNewsDetailExit(Map<String, Object> map) {
    }
}
