/*
 * Abstract binding for a list screen layout. It exposes the back button, recycler view,
 * empty-state text, content layout, logo, title and toolbar as public final fields that the
 * concrete binding fills from its mapped views.
 */
package app.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.pipe.view.AutoInsetView;

public abstract class CameraListBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final ConstraintLayout contentLayout;
    public final ImageView logoImage;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Of the nine view arguments, seven are stored in fields. autoInsetView and titleText1 are
     * accepted but not kept.
     */
    public CameraListBinding(Object bindingComponent, View root
            , int localFieldCount
            , AutoInsetView autoInsetView
            , ImageView backButton
            , RecyclerView recyclerView
            , TextView emptyText
            , ConstraintLayout contentLayout
            , ImageView logoImage
            , TextView titleText
            , Toolbar toolbar
            , TextView titleText1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

}
