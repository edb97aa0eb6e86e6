package com.dn.vi.app.scaffold

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands a fragment's result code on to its host: a fragment result under the fragment's tag (or its class name),
 * with the code under [KEY_CODE].
 */
class BtnInterfaceObserver(private val fragment: Fragment) {

    fun dispatch(code: Int) {
        if (!fragment.isAdded) return
        val result = Bundle()
        result.putInt(KEY_CODE, code)
        fragment.parentFragmentManager.setFragmentResult(fragment.tag ?: fragment.javaClass.name, result)
    }

    companion object {
        const val KEY_CODE = "code"
    }
}
