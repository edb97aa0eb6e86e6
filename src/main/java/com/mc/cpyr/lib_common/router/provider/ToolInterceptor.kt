/*
 * Declares an interface that ARouter can look up as an IProvider service.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import app.core.base.kit.util.router.CleanViewHolder

interface ToolInterceptor : CleanViewHolder.CsLayoutCardScreenBinding, IProvider
