package app.news.data

import app.crypto.xor.ByteStringDecoder

class NewsConfigConstants {

	companion object {
		init {
			// The decoded value is unused; the call only runs once at class initialization.
			ByteStringDecoder.decode(byteArrayOf(), 95)
		}
	}
}
