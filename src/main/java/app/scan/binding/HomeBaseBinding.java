/*
 * Abstract data-binding base for the home screen that holds a title TextView, five RecyclerViews
 * and a NestedScrollView as final fields, set once in the constructor. Subclasses map their
 * bindings array onto this parameter list, so the order of the arguments decides which view each
 * field ends up holding.
 */
package app.scan.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBaseBinding extends ViewDataBinding {
    public final RecyclerView charaRecycler;
    public final NestedScrollView contentLayout;
    public final RecyclerView headerRecycler;
    public final RecyclerView homeRecycler;
    public final RecyclerView homeRecyclerPlus;
    public final RecyclerView recommendRecycler;
    public final TextView titleTv;

    public HomeBaseBinding(Object databindingComponent, View root, int localFieldCount, TextView textView, RecyclerView recyclerView, FrameLayout frameLayout, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5, TextView textView2, TextView textView3, NestedScrollView nestedScrollView) {
        super(databindingComponent, root, localFieldCount);
        this.titleTv = textView;
        // recyclerView through recyclerView5 fill charaRecycler, headerRecycler, homeRecycler,
        // homeRecyclerPlus and recommendRecycler, in that order.
        this.charaRecycler = recyclerView;
        this.headerRecycler = recyclerView2;
        this.homeRecycler = recyclerView3;
        this.homeRecyclerPlus = recyclerView4;
        this.recommendRecycler = recyclerView5;
        this.contentLayout = nestedScrollView;
    }
}
