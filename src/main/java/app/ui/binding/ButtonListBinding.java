/*
 * Abstract data-binding base that exposes a layout's action Button and RecyclerView as final
 * fields, set once in the constructor after the superclass records the component, root and
 * observed-field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {
  public final Button actionButton;

  public final RecyclerView itemList;

  public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.itemList = itemList;
  }
}
