package app.base.common.core.arch.data

import androidx.lifecycle.MutableLiveData
import com.dn.common.core.data.resource.Resource

/** Live data of a value as it loads ([Resource]). */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
