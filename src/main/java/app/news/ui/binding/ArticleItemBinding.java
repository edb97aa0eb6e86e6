/*
 * Data-binding class for a news article item layout. It maps three text views by id and hands
 * them, with the root layout, to NewsItemViews. A dirty-flag word tracks pending work, and because
 * no variables are bound, executeBindings only clears that word.
 */
package app.news.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.kits.textscale.TextScaleTextView;

import app.news.ui.feed.ViewIds;
import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class ArticleItemBinding extends NewsItemViews {
  // maps view ids to their index in the mapped bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // These ids take indexes 1 to 3 in the bindings array. Index 0 holds the ConstraintLayout
    // passed last to the superclass.
    viewIdMap.put(ViewIds.item_title_tv, 1);
    viewIdMap.put(ViewIds.item_desc_tv, 2);
    viewIdMap.put(ViewIds.item_author_tv, 3);
  }

  /**
   * Starts at -1 (all bits set), so the binding counts as pending until invalidateAll or
   * executeBindings resets the word.
   */
  public long dirtyFlags = -1L;

  public ArticleItemBinding(BindingComponent bindingComponent, View root) {
    // The count 4 sizes the bindings array to cover index 0 plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ArticleItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextScaleTextView) bindings[3], (TextScaleTextView) bindings[2],
        (TextScaleTextView) bindings[1], (ConstraintLayout) bindings[0]);
    this.itemLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  public static ArticleItemBinding bind(View view) {
    return new ArticleItemBinding(null, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 1 marks a full rebind as pending. hasPendingBindings reports true until
        // executeBindings sets the word to zero.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }
}
