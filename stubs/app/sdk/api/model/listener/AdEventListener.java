// Stand-in for the vimedia ad SDK's show listener of an ad (shown, clicked, closed, rewarded).
package app.sdk.api.model.listener;

import com.vimedia.ad.common.ADParam;

import app.sdk.api.model.AdErrorInfo;

public interface AdEventListener {
    void onShow(ADParam param);
    void onShowFail(ADParam param, AdErrorInfo error);
    void onClick(ADParam param);
    void onClose(ADParam param);
    void onReward(ADParam param);
    void onError();
}
