// Stand-in for the vimedia WbWebDraw (an H5 "draw" page with ad slots shown by the SDK). The SDK's web page is
// not rebuilt: opening it shows nothing and closes at once through the callback, so the host finishes.
package com.libVigame.draw;

import android.app.Activity;

import java.util.Map;

public class WbWebDraw {
    /** The page's callbacks to its host. */
    public interface oOo00Oo {
        /** The page was closed. */
        void oOo00OoO();
        /** The page asks for the ad of a slot. */
        void oOo00Oo(String slot);
        /** The page asks whether the ad of a slot is ready. */
        boolean oOOooO0o(String slot);
        /** The page asks for a banner at a place. */
        void oOOoooOo(String slot, int left, int top, int width, int height);
        /** The page drops the banner of a slot. */
        void o00o00O0(String slot);
        /** The page reports an event. */
        void o00Oo(String event, Map<String, String> params);
    }

    private final Activity activity;

    public WbWebDraw(Activity activity) { this.activity = activity; }

    public void openWebDraw(Activity activity, boolean landscape, oOo00Oo callback) {
        callback.oOo00OoO();
    }

    /** Hands the result of an ad request back to the page. */
    public void returnAdResult(String type, int result, String slot) { }
}
