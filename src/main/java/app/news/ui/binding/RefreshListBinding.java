/*
 * Abstract data binding for a refreshable list screen. It holds a toolbar, cover image, title,
 * swipe-refresh layout, recycler view and root layout as final fields. All of them are assigned
 * once in the constructor after the base ViewDataBinding is built.
 */
package app.news.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.EmptyStatusBarView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final ConfigRepository toolbar;

  public final ImageView coverImage;

  public final TextView titleText;

  public final XSwipeRefreshLayout swipeRefresh;

  public final XRecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  /**
   * Views arrive in a fixed positional order, so a subclass must pass them in exactly this
   * sequence, or the fields receive the wrong views or the call fails to type-check.
   */
  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfigRepository toolbar, ImageView coverImage, ConstraintLayout imageContainer,
      TextView titleText, XSwipeRefreshLayout swipeRefresh, XRecyclerView recyclerView,
      ConstraintLayout rootLayout, EmptyStatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }
}
