/* Stand-in for the Baidu Mobads content-union SDK (not served): the parameters of a content request. */
package com.baidu.mobads.sdk.api;

/**
 * build carries over only the download policy, user id and font size; the list scene, key words
 * and extras set on the Builder are dropped, whereas Baidu's request sends them with the load.
 */
public class CPUAdRequest {
    public final int downloadAppConfirmPolicy;
    public final String customUserId;
    public final CpuLpFontSize lpFontSize;

    private CPUAdRequest(Builder builder) {
        downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
        customUserId = builder.customUserId;
        lpFontSize = builder.lpFontSize;
    }

    public static class Builder {
        private int downloadAppConfirmPolicy;
        private String customUserId = "";
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private int listScene;
        private String keyWords = "";
        private final java.util.Map<String, String> extras = new java.util.HashMap<>();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String userId) {
            customUserId = userId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            lpFontSize = size;
            return this;
        }

        public Builder setListScene(int scene) {
            listScene = scene;
            return this;
        }

        public Builder setKeyWords(String words) {
            keyWords = words;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
