package app.support

import androidx.lifecycle.MutableLiveData
import com.dn.common.core.data.resource.Resource

object ResourceUtils {
    /** Posts an error with [message] (and what data there is) to [target]. */
    fun <T> postError(message: String, data: T?, target: MutableLiveData<Resource<T>>) {
        target.postValue(Resource.Error(message, data))
    }
}
