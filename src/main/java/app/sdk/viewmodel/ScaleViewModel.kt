package app.sdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as LifecycleData
import support.common.util.binding.TextBinder
import app.prefs.MmkvStore
import app.crypto.xor.ByteStringDecoder
import runtime.coroutines.CoroutineUtils

class ScaleViewModel private constructor() {
    val scaleMode = LifecycleData<Int>()
    private val scaleLazy: Lazy<LiveData<Float>> = CoroutineUtils.createLazy {
        TextBinder.map(scaleMode, ScaleMapper(this@ScaleViewModel))
    }

    init {
        val stored = MmkvStore.getStoredInt().get()
        scaleMode.setValue(if (stored in 1..3) stored else 2)
    }

    companion object {
        private val instanceLazy: Lazy<ScaleViewModel> = CoroutineUtils.createLazy {
            ScaleViewModel()
        }

        init {
            ByteStringDecoder.decode(byteArrayOf(), 132)
        }

        val instance: ScaleViewModel
            get() = instanceLazy.value
    }

    fun getScale(): LiveData<Float> {
        return scaleLazy.value
    }
}
