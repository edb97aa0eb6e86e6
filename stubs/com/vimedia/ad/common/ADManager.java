// Stand-in for the vimedia ad aggregator's ADManager. The ad service is not rebuilt: no position is known, so
// every load answers "no this position" (-1), nothing is ever ready, and the app's own fallbacks run.
package com.vimedia.ad.common;

import ad.lifecycle.LoadError;

public class ADManager {
    /** The SDK's ad event listener, as the app implements it. */
    public interface oOo00Oo {
        void oOo00OoO(ADParam param);
        void oOOoooOo(ADParam param, ADDefine.ADResult result, LoadError error);
        void oOo00Oo(ADParam param);
        void o00Oo(ADParam param, int status);
    }

    private static final ADManager INSTANCE = new ADManager();

    public static ADManager getInstance() { return INSTANCE; }

    /** Starts loading a position; a negative answer is the SDK's error code (-1: no such position). */
    public int loadAD(String position) { return -1; }

    public int loadAD(String position, int width, int height) { return -1; }

    public boolean isADReady(String position) { return false; }

    public ADParam getReadyParam(String position) { return null; }

    /** Closes a shown ad. */
    public void dismiss(ADParam param) { param.setStatusClosed(); }
}
