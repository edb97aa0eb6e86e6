package app.bridge.delegate

/** An [AdsSdk]'s settings ([AdsSdk.getConfig]). */
interface Fallback
