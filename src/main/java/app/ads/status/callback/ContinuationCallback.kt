/*
 * Bridges a ResultCallback to a coroutine by resuming the stored Continuation with the nullable
 * granted value, ignoring the fragment.
 */
package app.ads.status.callback

import androidx.fragment.app.Fragment
import app.func.ResultCallback
import kotlin.Result
import kotlin.coroutines.Continuation

class ContinuationCallback<T, O>(
	@JvmField val continuation: Continuation<Boolean?>,
) : ResultCallback<Fragment?, Boolean?> {
	override fun onResult(fragment: Fragment?, granted: Boolean?) {
		continuation.resumeWith(Result.success(granted))
	}
}
