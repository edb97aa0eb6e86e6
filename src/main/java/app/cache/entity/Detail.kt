package app.cache.entity

import app.crypto.xor.StringDecoder

data class Detail(val id: Long?=0,val name: String?,val code: String?,val pages: Int?,val version: Int?,val url: String?,var status: String?,var owner: String?= StringDecoder.decode(ByteArray(0), 16),val rank: Int?,val note: String?="")
