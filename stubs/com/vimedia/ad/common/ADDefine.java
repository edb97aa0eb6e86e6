// Stand-in for the vimedia ad aggregator's ADDefine (result codes of an ad load).
package com.vimedia.ad.common;

public class ADDefine {
    public enum ADResult { SUCCESS, FAIL }
}
