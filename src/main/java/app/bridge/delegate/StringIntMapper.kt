package app.bridge.delegate

/** What an [AdsSdk] hands its callbacks and events to. */
interface StringIntMapper
