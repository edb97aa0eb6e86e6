package app.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.crypto.xor.StringDecoder

/**
 * Only status and owner are var, so they can change on an existing instance; owner's default comes
 * from StringDecoder.
 */
@Entity
data class Detail(@PrimaryKey(autoGenerate = true) val id: Long?=0,val name: String?,val code: String?,val pages: Int?,val version: Int?,val url: String?,var status: String?,var owner: String?= StringDecoder.decode(ByteArray(0), 16),val rank: Int?,val note: String?="")
