package app.ui.feature.kits.databinding;

import android.view.View;

import O000O00O.oOO0oo0.oOOooO0o;
import app.kits.ui.core.databinding.KitsItemTabBinding;

/**
 * The binding of layout/kits_item_tab as the kits mapper (com.tz.gg.kits.DataBinderMapperImpl) makes it: the
 * layout's binding, made from the view.
 */
public class TabItemBinding extends KitsItemTabBinding {

    public TabItemBinding(oOOooO0o bindingComponent, View view) {
        super(view);
    }
}
