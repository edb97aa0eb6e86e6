/*
 * Supplies an animation-event callback whose invoke ignores the LiveData it receives.
 */
package StringPool

import androidx.lifecycle.MutableLiveData

object ViewAnimatorCallback : (MutableLiveData<app.animation.property.AnimationEvent>) -> Unit {
    override fun invoke(data: MutableLiveData<app.animation.property.AnimationEvent>) {}
}
