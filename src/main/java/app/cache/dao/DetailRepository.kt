package app.cache.dao

import app.cache.entity.Detail

interface DetailRepository {

    fun findAll() : List<Detail?>?

    fun findByIds(ids: List<String?>?) : List<Detail?>?

    fun findByNames(names: List<String?>?) : List<Detail?>?
}
