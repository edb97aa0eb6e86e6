package app.ads.loader2

typealias StringDecoder = stringpool.decoder.StringDecoder
