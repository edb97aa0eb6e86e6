/*
 * Stand-in for the Baidu Mobads content-union SDK (not served): the content loader. No content source is known, so
 * every load answers through onAdError (no content), and the app's own error paths run.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    public static final int ERROR_NO_CONTENT = -1;

    private final String appSid;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.appSid = appSid;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public void loadAd(int pageIndex, int channelId, boolean isShowAd) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError("no content", ERROR_NO_CONTENT));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);
        void onAdError(String message, int code);
        void onDisLikeAdClick(int position, String reason);
        void onLpCustomEventCallBack(HashMap<String, Object> params);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onExitLp();
    }
}
