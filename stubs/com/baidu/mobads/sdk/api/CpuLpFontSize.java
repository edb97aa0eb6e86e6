/* Stand-in for the Baidu Mobads content-union SDK (not served): the landing page's font sizes. */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
