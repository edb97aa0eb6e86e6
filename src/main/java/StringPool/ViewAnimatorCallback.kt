package StringPool

import androidx.lifecycle.MutableLiveData as LifecycleData

object ViewAnimatorCallback : (LifecycleData) -> Unit {
    override fun invoke(data: LifecycleData) {}
}
