/*
 * Stand-in for the Baidu Mobads content-union ("CPU") SDK, which is not served: one content item as the app reads it.
 * The stand-in manager never delivers items (see NativeCPUManager), so nothing implements this outside the tests.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getTitle();
    String getType();
    String getDesc();
    String getAuthor();
    String getUpdateTime();
    String getContentClickUrl();
    boolean isNeedDownloadApp();
    String getBaiduLogoUrl();
    String getBrandName();
    String getHotId();
    String getHotWord();
    String getImage();
    int getScore();
    String getThumbUrl();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();

    void onImpression(View view);

    void handleClick(View view);

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onAdStatusChanged(String message, int code);
        void onNotifyPerformance(String status);
        void onAdDownloadWindowShow();
        void onPrivacyClick();
        void onPrivacyLpClose();
        void onPermissionShow();
        void onPermissionClose();
    }
}
