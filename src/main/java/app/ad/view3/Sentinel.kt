package app.ad.view3

open class Sentinel : AdListener {
    companion object
}
