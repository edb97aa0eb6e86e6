package StringPool

import androidx.lifecycle.MutableLiveData as LifecycleData

object ViewAnimatorCallback : (LifecycleData<app.animation.property.AnimationEvent>) -> Unit {
    override fun invoke(data: LifecycleData<app.animation.property.AnimationEvent>) {}
}
