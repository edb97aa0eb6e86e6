package app.entry.base

/** The base of the app's entry class ([app.entry.BaseAppEntry]); the first commit gives it no members. */
open class BaseEntry
