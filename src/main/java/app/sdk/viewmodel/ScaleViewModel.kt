package app.sdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.prefs.MmkvStore
import app.crypto.xor.ByteStringDecoder
import runtime.coroutines.CoroutineUtils

class ScaleViewModel private constructor() {
    val scaleMode = MutableLiveData<Int>()
    private val scaleLazy: Lazy<LiveData<Float>> = CoroutineUtils.createLazy {
        Transformations.map(scaleMode, ScaleMapper(this@ScaleViewModel))
    }

    init {
        val stored = MmkvStore.instance.getInt()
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

        fun instance(): ScaleViewModel = instance

        /** The text scale, as its callers name it. */
        val scale: ScaleViewModel
            get() = instance

        /** The instance, under the name the ad startup (`EarningsSnapshot`) calls. */
        fun o00Oo(): ScaleViewModel = instance
    }

    fun getScale(): LiveData<Float> {
        return scaleLazy.value
    }

    val liveData: LiveData<Float>
        get() = getScale()

    val observable: LiveData<Float>
        get() = getScale()

    /** The seek-bar step (0..2) of the stored mode (1..3). */
    fun savedIndex(): Int = (scaleMode.value ?: 2) - 1

    /** The mode (1..3) of a seek-bar step. */
    fun scaleAt(index: Int): Int = index + 1

    /** [scaleAt] and [scaleMode], under the names the ad startup (`EarningsSnapshot`) calls. */
    fun oOOoooOo(index: Int): Int = scaleAt(index)
    val oOo00Oo_4 get() = scaleMode

    val pinnedIds: ScaleViewModel
        get() = this

    /** Applies the mode and keeps it for the next start. */
    fun setScale(mode: Int) {
        scaleMode.value = mode
        MmkvStore.instance.putInt(mode)
    }
}
