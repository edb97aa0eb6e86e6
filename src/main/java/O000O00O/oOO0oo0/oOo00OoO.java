package O000O00O.oOO0oo0;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

/**
 * BindingMapperBase under its obfuscated name, with the obfuscated method names that the lib_common, kits and
 * pipe mappers override: o00Oo = getDataBinder, oOOoooOo = getDataBinder(View[]), oOo00Oo = collectDependencies,
 * oOo00OoO = getLayoutId. The base's methods hand on to them.
 */
public abstract class oOo00OoO extends BindingMapperBase {

    public abstract ViewDataBinding o00Oo(oOOooO0o component, View view, int layoutId);

    public abstract ViewDataBinding oOOoooOo(oOOooO0o component, View[] views, int layoutId);

    public abstract List<BindingMapperBase> oOo00Oo();

    public abstract int oOo00OoO(String tag);

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
        return o00Oo(component, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
        return oOOoooOo(component, views, layoutId);
    }

    @Override
    public List<BindingMapperBase> collectDependencies() {
        return oOo00Oo();
    }

    @Override
    public int getLayoutId(String tag) {
        return oOo00OoO(tag);
    }
}
