/*
 * View model exposing one observable list of untyped items, starting with no value set.
 */
package app.wallpaper.model

import ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

/**
 * 操作处理器，持有一个对象列表
 * 
 * @property items 列表数据，支持响应式更新
 */
public class ActionHandler : BaseViewModel() {
    val items = MutableLiveData<List<Any>>()
}
