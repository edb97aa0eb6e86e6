package app.camera.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The base of CameraHomeBinding (the magic camera home): the app bar with its header, the back-to-top button, the
 * loading spinner and tip, the tabs and their pager, and the two included layouts (the list part and the red packet).
 * The layout has no variables, so setVariable binds none.
 */
public abstract class CameraHomeBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBarContainer;
    public final LinearLayout contentLayout;
    public final ImageButton button;
    public final TextView loadTip;
    public final SpinKitView loadingView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final CameraListBinding listLayout;
    public final CameraRedBaseBinding redLayout;

    protected CameraHomeBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarContainer, LinearLayout contentLayout, ImageButton button, TextView loadTip,
            SpinKitView loadingView, TabLayout tabLayout, ViewPager2 viewPager, CameraListBinding listLayout,
            CameraRedBaseBinding redLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBarContainer = appBarContainer;
        this.contentLayout = contentLayout;
        this.button = button;
        this.loadTip = loadTip;
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.listLayout = listLayout;
        this.redLayout = redLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
