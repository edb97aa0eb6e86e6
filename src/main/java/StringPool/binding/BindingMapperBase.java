package StringPool.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * The base of the module DataBinderMapperImpl classes: androidx's DataBinderMapper under another name, with its
 * methods renamed differently from module to module. Each group of names below is one method; a mapper
 * overrides one name of each group and the others hand on along the group, so whichever name a mapper uses is
 * reached through the first one (what androidx.databinding.DataBinderMapperImpl calls).
 * <ul>
 * <li>one view: getDataBinder / createBinding</li>
 * <li>several views: getDataBinder(View[]) / getDataBinderForViews / getDataBinders / getDataBinderFromViews /
 * createBindings</li>
 * <li>tag to layout id: getLayoutId / convertBrIdToInt</li>
 * <li>the mappers of the modules this one depends on: collectDependencies / getDataBinderMappers / getMappers</li>
 * </ul>
 * It is not itself an androidx DataBinderMapper: the mappers declare collectDependencies() as a list of this
 * type, which cannot override androidx's list of DataBinderMapper.
 */
public abstract class BindingMapperBase {

    public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
        return createBinding(component, view, layoutId);
    }

    public ViewDataBinding createBinding(BindingComponent component, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
        return getDataBinderForViews(component, views, layoutId);
    }

    public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views, int layoutId) {
        return getDataBinders(component, views, layoutId);
    }

    public ViewDataBinding getDataBinders(BindingComponent component, View[] views, int layoutId) {
        return getDataBinderFromViews(component, views, layoutId);
    }

    public ViewDataBinding getDataBinderFromViews(BindingComponent component, View[] views, int layoutId) {
        return createBindings(component, views, layoutId);
    }

    public ViewDataBinding createBindings(BindingComponent component, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        return convertBrIdToInt(tag);
    }

    public int convertBrIdToInt(String tag) {
        return 0;
    }

    public List<BindingMapperBase> collectDependencies() {
        return getDataBinderMappers();
    }

    public List<BindingMapperBase> getDataBinderMappers() {
        return getMappers();
    }

    public List<BindingMapperBase> getMappers() {
        return Collections.emptyList();
    }
}
