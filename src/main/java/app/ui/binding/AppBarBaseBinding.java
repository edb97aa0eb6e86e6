/*
 * Abstract data-binding base for an app-bar layout: it keeps two FrameLayout containers and the
 * binding of an included header as final fields. They are set once in the constructor, after the
 * superclass records the component, root and observed-field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.common.header.IncludedItemBinding;

public abstract class AppBarBaseBinding extends ViewDataBinding {
  public final FrameLayout contentLayout;

  public final FrameLayout headerLayout;

  public final IncludedItemBinding toolbarPhoto;

  public AppBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout contentLayout, FrameLayout headerLayout,
      IncludedItemBinding toolbarPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.toolbarPhoto = toolbarPhoto;
  }
}
