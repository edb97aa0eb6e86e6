package lib.feature.main.util.tab

/** The ad slot that a flow step names (the plaque page's `stepAd1`..`stepAd4`): the step's value is the slot's key. */
fun String.toTabKey(): String = this
