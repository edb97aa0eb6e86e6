package app.ad.loader

import app.lib.base.common.lifecycle.livedata.StateLiveData

class ValueHolder<T> : StateLiveData<VersionedResult<T>>()
