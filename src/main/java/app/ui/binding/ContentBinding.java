/*
 * Abstract data-binding base that keeps the binding of an included photo view as a final field,
 * set in the constructor after the superclass call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.common.header.IncludedItemBinding;

public abstract class ContentBinding extends ViewDataBinding {
  public final IncludedItemBinding photoView;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, FrameLayout contentLayoutAll, IncludedItemBinding photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }
}
