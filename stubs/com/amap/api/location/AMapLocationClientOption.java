/* Stand-in for AMap's location SDK (its servers can't be reached here): the client's options that the app sets. */
package com.amap.api.location;

/**
 * Only holds the options the app sets: the stub client reads just the HTTP timeout, putting it in
 * its failure message, and nothing reads the protocol, whereas AMap's client locates by these
 * options.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    public enum GeoLanguage { DEFAULT, ZH, EN }

    private static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean gpsFirst;
    private long httpTimeOut = 30000;
    private long interval = 2000;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean sensorEnable;
    private boolean mockEnable = true;
    private boolean wifiScan = true;
    private boolean locationCacheEnable = true;
    private GeoLanguage geoLanguage = GeoLanguage.DEFAULT;

    public static void setLocationProtocol(AMapLocationProtocol value) { protocol = value; }

    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode value) { locationMode = value; }
    public boolean isGpsFirst() { return gpsFirst; }
    public void setGpsFirst(boolean value) { gpsFirst = value; }
    public long getHttpTimeOut() { return httpTimeOut; }
    public void setHttpTimeOut(long value) { httpTimeOut = value; }
    public long getInterval() { return interval; }
    public void setInterval(long value) { interval = value; }
    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean value) { needAddress = value; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean value) { onceLocation = value; }
    public boolean isOnceLocationLatest() { return onceLocationLatest; }
    public void setOnceLocationLatest(boolean value) { onceLocationLatest = value; }
    public boolean isSensorEnable() { return sensorEnable; }
    public void setSensorEnable(boolean value) { sensorEnable = value; }
    public boolean isMockEnable() { return mockEnable; }
    public void setMockEnable(boolean value) { mockEnable = value; }
    public boolean isWifiScan() { return wifiScan; }
    public void setWifiScan(boolean value) { wifiScan = value; }
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
    public void setLocationCacheEnable(boolean value) { locationCacheEnable = value; }
    public GeoLanguage getGeoLanguage() { return geoLanguage; }
    public void setGeoLanguage(GeoLanguage value) { geoLanguage = value; }
}
