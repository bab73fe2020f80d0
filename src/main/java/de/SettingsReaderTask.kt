package de

/** The reader side of a connection, applying a settings frame it read ([connection] is the Http2Connection). */
class SettingsReaderTask(@JvmField val connection: Any?)
