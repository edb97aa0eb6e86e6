package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import StringPool.binding.BindingComponent;
import StringPool.binding.BindingMapperBase;

/**
 * The app-level mapper that DataBindingUtil instantiates by name (Android's build generates it). It registers the
 * mapper of the app's own layouts (buildtools/DataBinding.java) and the module mappers that are in the build. Those extend StringPool.binding.BindingMapperBase (androidx's
 * DataBinderMapper under another name), so they are registered through one DataBinderMapper that hands on to them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.nbandroidxx.bbbctsoptic.GeneratedBinderMapper());
        addMapper(new ModuleMappers(
                new androidx.databinding.library.baseAdapters.DataBinderMapperImpl()));
    }

    /** The module mappers and the ones they depend on, each class once, asked in turn as MergedDataBinderMapper does. */
    static final class ModuleMappers extends DataBinderMapper {
        private final List<BindingMapperBase> mappers = new ArrayList<>();
        private final Set<Class<?>> classes = new HashSet<>();

        ModuleMappers(BindingMapperBase... roots) {
            for (BindingMapperBase mapper : roots) {
                add(mapper);
            }
        }

        private void add(BindingMapperBase mapper) {
            if (classes.add(mapper.getClass())) {
                mappers.add(mapper);
                for (BindingMapperBase dependency : mapper.collectDependencies()) {
                    add(dependency);
                }
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            for (BindingMapperBase mapper : mappers) {
                ViewDataBinding binding = mapper.getDataBinder((BindingComponent) component, view, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            for (BindingMapperBase mapper : mappers) {
                ViewDataBinding binding = mapper.getDataBinder((BindingComponent) component, views, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            for (BindingMapperBase mapper : mappers) {
                int layoutId = mapper.getLayoutId(tag);
                if (layoutId != 0) {
                    return layoutId;
                }
            }
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null; // the app has no BR ids
        }
    }
}
