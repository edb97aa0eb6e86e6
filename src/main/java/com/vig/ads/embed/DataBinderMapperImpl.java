package com.vig.ads.embed;

import StringPool.binding.BindingMapperBase;

/**
 * The data-binding mapper of the com.vig.ads.embed module, which the app's module mappers list among their dependencies.
 * No layout of that module is bound through it in this build, so it maps none (the base answers null / 0 /
 * no dependencies).
 */
public class DataBinderMapperImpl extends BindingMapperBase {
}
