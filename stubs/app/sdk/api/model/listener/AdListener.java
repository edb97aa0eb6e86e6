// Stand-in for the vimedia ad SDK's load listener of an ad position.
package app.sdk.api.model.listener;

import com.vimedia.ad.common.ADParam;

import app.sdk.api.model.AdErrorInfo;

public interface AdListener {
    void onLoaded(ADParam param);
    void onComplete();
    void onLoadFail(ADParam param, AdErrorInfo error);
    void onFailed();
}
