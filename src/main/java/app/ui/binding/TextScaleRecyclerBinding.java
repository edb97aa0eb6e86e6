/*
 * Abstract data-binding base that exposes a title TextScaleTextView, a RecyclerView and a subtitle
 * TextScaleTextView as final fields. They are assigned once in the constructor after the
 * superclass records the component, root and observed-field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.kits.textscale.TextScaleTextView;

public abstract class TextScaleRecyclerBinding extends ViewDataBinding {
  public final TextScaleTextView titleText;

  public final RecyclerView itemList;

  public final TextScaleTextView subtitleText;

  public TextScaleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextScaleTextView titleText, RecyclerView itemList, TextScaleTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
  }
}
