package app.news.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.news.ui.feed.ViewIds;
import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class ArticleItemBinding extends NewsItemViews {
  // maps view ids to their index in the mapped bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(ViewIds.item_title_tv, 1);
    viewIdMap.put(ViewIds.item_desc_tv, 2);
    viewIdMap.put(ViewIds.item_author_tv, 3);
  }

  public long dirtyFlags = -1L;

  public ArticleItemBinding(BindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ArticleItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FontScaleTextView) bindings[3], (FontScaleTextView) bindings[2],
        (FontScaleTextView) bindings[1], (ConstraintLayout) bindings[0]);
    this.itemLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    o0Oo0oO0();
  }

  @Override
  public void o0Oo0oO0() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    ooO0o00o();
  }

  @Override
  public boolean oO0oOOOo() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int propertyId) {
    return false ;
  }

  @Override
  public void o0o00O00() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }
}
