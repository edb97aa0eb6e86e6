// Stand-in for the vimedia ad aggregator's NativeData (the material of a native ad). The SDK hands none out,
// since no ad loads; the members are the ones the app reads.
package com.vimedia.ad.nat;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NativeData {
    public List<String> mImageList;
    public String mIconUrl;
    public Bitmap mLogoBitmap;
    private String title;
    private String desc;
    private String buttonText;
    private String renderType = "";

    public String getRenderType() { return renderType; }
    public String oOo00OoO() { return title; }
    public String o00Oo() { return desc; }
    public String oOo00Oo() { return buttonText; }
    /** The SDK's own media view, if it renders one. */
    public View oOOoooOo() { return null; }
    /** Registers the views that take clicks. */
    public void oOOooO0o(ViewGroup group, List<View> clickViews, ViewGroup.LayoutParams params) { }
}
