package androidx.databinding.library.baseAdapters;

import StringPool.binding.BindingMapperBase;

/**
 * Stands in, in this build, for the mapper of androidx's databinding-adapters library (the class of the same name
 * in its AAR, which only looks up BR ids and maps no layout). Every module mapper lists it among its dependencies,
 * in a list of StringPool.binding.BindingMapperBase, which the AAR's androidx DataBinderMapper is not; this one
 * is that mapper as a BindingMapperBase. It maps no layout and there is no BR in this app.
 */
public class DataBinderMapperImpl extends BindingMapperBase {
}
