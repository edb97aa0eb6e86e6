package stream.function

/** [support.stream.core.function.ItemSink] of any item. */
typealias ItemSink = support.stream.core.function.ItemSink<Any>
