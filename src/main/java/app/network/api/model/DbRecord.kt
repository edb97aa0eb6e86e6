package app.network.api.model

/** The record a junk setting (`app.junk.config.Settings2`) points at; its one user only holds it, so it has no members yet. */
class DbRecord
