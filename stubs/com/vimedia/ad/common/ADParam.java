// Stand-in for the vimedia ad aggregator's ADParam (one loaded ad of a position). The real SDK is not served;
// this keeps the members the app calls. No ad is ever loaded, so instances only come from the app's own code.
package com.vimedia.ad.common;

import java.util.HashMap;
import java.util.Map;

import ad.lifecycle.LoadError;

public class ADParam {
    public static final int ADItemStaus_Loading = 0;
    public static final int ADItemStaus_LoadFail = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadUnknow = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private final int id;
    private final String type;
    private String positionName = "";
    /**
     * Nothing here sets the strategy or platform name or the ecpm, so they stay empty and 0; in
     * the SDK they come from the loaded ad.
     */
    private String strategyName = "";
    private String platformName = "";
    private int ecpm;
    private int status = ADItemStaus_Loading;
    private int lockStatus;
    /**
     * No member here sets the load error, so getLoadError gives null for every instance.
     */
    private LoadError loadError;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> extraMap = new HashMap<>();

    public ADParam(int id, String type) { this.id = id; this.type = type; }

    public int getId() { return id; }
    public String getType() { return type; }
    public String getPositionName() { return positionName; }
    public void setPositionName(String name) { positionName = name; }
    public String getStrategyName() { return strategyName; }
    public String getPlatformName() { return platformName; }
    public int getEcpm() { return ecpm; }
    public void setExtraInfo(String key, String value) { extraMap.put(key, value); }
    public Map<String, String> getParams() { return params; }
    public Map<String, String> getExtraMap() { return extraMap; }
    public LoadError getLoadError() { return loadError; }
    public int getStatus() { return status; }
    public boolean isDiscarded() { return status == ADItemStaus_Closed || status == ADItemStaus_LoadFail; }
    public int getLockStatus() { return lockStatus; }
    public void setLockStatus(int lock) { lockStatus = lock; }
    public void setStatusLoadSuccess() { status = ADItemStaus_LoadSuccess; }
    public void setStatusOpened() { status = ADItemStaus_Opened; }
    public void setStatusClosed() { status = ADItemStaus_Closed; }
    public void onSelfShow() { status = ADItemStaus_Opening; }
    public void onADShow() { status = ADItemStaus_Opened; }
}
