/* Stand-in for AMap's location SDK (its servers can't be reached here): the listener that the client reports to. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
