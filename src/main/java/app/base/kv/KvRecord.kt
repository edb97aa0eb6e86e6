package app.base.kv

/** A value of [com.dn.common.core.storage.kv.KvLite] as stored (text; "" for none). */
data class KvRecord(val value: String)
