package app.ad.loader

class ValueHolder<T> : StateLiveData<VersionedResult<T>>()
