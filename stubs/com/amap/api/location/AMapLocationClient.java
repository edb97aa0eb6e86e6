/*
 * Stand-in for AMap's location client. The served SDK locates through AMap's servers, which can't be reached here, and
 * no key may be made for it; so this client reports to its listener, at once, what a device reports when AMap's
 * servers can't be reached: AMap's network error code and no place. The program's own locate step then goes on to
 * the system's fix and the weather server.
 */
package com.amap.api.location;

import android.content.Context;
import android.provider.Settings;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    /** The device's id: its Android id. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The privacy notice's state; the stand-in sends nothing anywhere, so it keeps none. */
    public static void updatePrivacyShow(Context context, boolean shown, boolean contained) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation("lbs", AMapLocation.ERROR_CODE_FAILURE_CONNECTION,
                    "network unreachable (http timeout " + option.getHttpTimeOut() + " ms)"));
        }
    }
}
