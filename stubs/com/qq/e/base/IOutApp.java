// Stand-in for the GDT SDK's IOutApp marker interface (an activity shown outside the app).
package com.qq.e.base;

public interface IOutApp { }
