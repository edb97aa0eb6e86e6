package StringPool

import StringPool.lifecycle.LifecycleData

object ViewAnimatorCallback : (LifecycleData) -> Unit {
    override fun invoke(data: LifecycleData) {}
}
