// Stand-in for the GDT SDK's IBase marker interface (an activity of the app's own, as the SDK sees it).
package com.qq.e.base;

public interface IBase { }
