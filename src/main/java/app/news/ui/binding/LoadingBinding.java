/*
 * Abstract data binding for a loading screen. It exposes its progress bar and content layout as
 * final fields, which are set once in the constructor after the base ViewDataBinding is built.
 */
package app.news.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout decorLayout, ProgressBar progressBar, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
  }
}
