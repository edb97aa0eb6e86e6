package app.news.data

import crypto.xor.codec.text.ByteStringDecoder

class NewsConfigConstants {

	companion object {
		init {
			// The decoded value is unused; the call only runs once at class initialization.
			ByteStringDecoder.decode(byteArrayOf(), 95)
		}
	}
}
