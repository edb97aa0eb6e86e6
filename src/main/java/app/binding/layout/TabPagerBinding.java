/*
 * Abstract base for a tabbed pager layout that keeps a task panel, a tab bar, a TabLayout and a
 * ViewPager2 as final fields. It overrides no ViewDataBinding methods, so subclasses must supply
 * setVariable and the binding logic.
 */
package app.binding.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.media.modules.common.widget.TaskPanel;

public abstract class TabPagerBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final TaskPanel taskLl;
    public final LinearLayout tabBar;
    public final TabLayout tabLayout;
    public final ViewPager2 videoPager;

    public TabPagerBinding(Object bindingComponent, View root, int localFieldCount, TaskPanel taskLl, LinearLayout tabBar, TabLayout tabLayout, ViewPager2 videoPager) {
        super(bindingComponent, root, localFieldCount);
        this.taskLl = taskLl;
        this.tabBar = tabBar;
        this.tabLayout = tabLayout;
        this.videoPager = videoPager;
    }
}
