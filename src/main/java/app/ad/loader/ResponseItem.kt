package app.ad.loader

/** A feed item made from an item of a server response, which it keeps as [rawItem] (`CpuClickHandler` reads a Baidu item from it). */
interface ResponseItem {
    val rawItem: Any?
}
