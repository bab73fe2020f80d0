package storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import payload.PayloadEncoding
import persistence.EventRepository
import priority.PriorityMapper
import provider.ValueSupplier
import timing.TimeSource
import transport.TransportContext

/**
 * SQLite storage of logged events until they are uploaded: events with their metadata and
 * (for big payloads) payload chunks, the transport contexts they belong to, per-source counts of
 * dropped events and the time of the last metrics upload. Callers run their statements through
 * [runInTransaction] or directly on [db].
 */
class SQLiteEventStore @JvmOverloads constructor(
    context: Context,
    @JvmField val config: EventStoreConfig = EventStoreConfig.DEFAULT,
    @JvmField val clock: TimeSource = TimeSource(TimeSource.WALL),
    @JvmField val sessionIdProvider: ValueSupplier = ValueSupplier { "" },
    databaseName: String = DATABASE_NAME,
) : EventRepository {

    // Foreign keys must be on for every connection, or the ON DELETE CASCADE clauses never fire
    // and rows left behind by deleted contexts or events stay.
    private val helper = object : SQLiteOpenHelper(context.applicationContext, databaseName, null, SCHEMA_VERSION) {
        override fun onConfigure(db: SQLiteDatabase) {
            db.setForeignKeyConstraintsEnabled(true)
        }

        override fun onCreate(db: SQLiteDatabase) {
            SCHEMA.forEach(db::execSQL)
            // Seeds the single global_log_event_state row with the creation time, so the first
            // metrics upload is measured from when the database was created.
            db.execSQL("INSERT INTO global_log_event_state VALUES (${clock.getTime()})")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Drops every table, so stored events are lost on any schema version change. The list
            // names referencing tables before the ones they reference.
            TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
            onCreate(db)
        }
    }

    /** The writable database, opened (and created) on first use. */
    val db: SQLiteDatabase
        get() = helper.writableDatabase

    fun openDatabase(): SQLiteDatabase = db

    /** Runs [function] on the database in one transaction and returns its result. */
    fun runInTransaction(function: StoreFunction): Any? {
        val database = db
        database.beginTransaction()
        try {
            // If function throws, setTransactionSuccessful is skipped and endTransaction rolls
            // everything back.
            val result = function.apply(database)
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    /** Adds [count] events of [transportName] dropped for [reason] to the dropped-event counts. */
    fun recordDropped(count: Long, reason: Any?, transportName: String?) {
        runInTransaction { input ->
            val database = input as SQLiteDatabase
            val code = reasonCode(reason)
            val source = transportName ?: ""
            val args = arrayOf(source, code.toString())
            // The check and the update or insert share one transaction, so they are not split by
            // another write in this store.
            val exists = tryWithCursor(
                database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)
            ) { (it as Cursor).count > 0 } as Boolean
            if (exists) {
                database.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + $count" +
                        " WHERE log_source = ? AND reason = ?",
                    args
                )
            } else {
                val values = ContentValues()
                values.put("log_source", source)
                values.put("reason", code)
                values.put("events_dropped_count", count)
                database.insert("log_event_dropped", null, values)
            }
            null
        }
    }

    /** Same as [recordDropped]. */
    fun recordLogEventDropped(count: Long, reason: Any?, transportName: String?) =
        recordDropped(count, reason, transportName)

    companion object {
        const val DATABASE_NAME = "com.google.android.datatransport.events"
        private const val SCHEMA_VERSION = 1

        /** Encoding of payloads stored without one. */
        @JvmField
        val DEFAULT_ENCODING = PayloadEncoding("proto")

        private val TABLES = listOf(
            "event_metadata", "event_payloads", "events", "transport_contexts",
            "log_event_dropped", "global_log_event_state"
        )

        private val SCHEMA = listOf(
            "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL," +
                " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)",
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL," +
                " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL," +
                " payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL," +
                " inline BOOLEAN NOT NULL DEFAULT 1," +
                " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)",
            "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL," +
                " name TEXT NOT NULL, value TEXT NOT NULL," +
                " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
            "CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL," +
                " bytes BLOB NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE," +
                " PRIMARY KEY (sequence_num, event_id))",
            "CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL," +
                " events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))",
            "CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)",
            "CREATE INDEX events_backend_id on events(context_id)",
            "CREATE UNIQUE INDEX contexts_backend_priority on transport_contexts(backend_name, priority)",
        )

        // The position in this list is the stored reason code, so entries must never be reordered,
        // and the spelling must match the reason names.
        private val REASON_CODES = listOf(
            "REASON_UNKNOWN", "MESSAGE_TOO_OLD", "CACHE_FULL", "PAYLOAD_TOO_BIG",
            "MAX_RETRIES_REACHED", "INVALID_PAYLOD", "SERVER_ERROR"
        )

        /** The stored code of a drop reason (0 to 6); an unknown reason is stored as 0. */
        private fun reasonCode(reason: Any?): Int {
            val name = (reason as? Enum<*>)?.name ?: reason?.toString()
            // indexOf gives -1 for a name not in the list, which is stored as 0. For example,
            // "CACHE_FULL" is stored as 2.
            return REASON_CODES.indexOf(name).coerceAtLeast(0)
        }

        /** Runs [function] on [cursor] and closes the cursor afterwards. */
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: StoreFunction): Any? {
            try {
                return function.apply(cursor)
            } finally {
                // The cursor is closed even when function throws.
                cursor.close()
            }
        }

        /** Row id of [context] in transport_contexts, or null when it has none yet. */
        @JvmStatic
        fun findTransportContextId(db: SQLiteDatabase?, context: TransportContext): Long? {
            val selection = StringBuilder("backend_name = ? and priority = ?")
            val args = arrayListOf(context.backendName, PriorityMapper.mapPriority(context.priority).toString())
            val extras = context.extras
            if (extras != null) {
                selection.append(" and extras = ?")
                // Matches only rows whose extras were stored as the same Base64.DEFAULT text.
                args.add(Base64.encodeToString(extras, Base64.DEFAULT))
            } else {
                // "= ?" never matches a NULL column in SQL, so a missing extras needs its own "is
                // null" test.
                selection.append(" and extras is null")
            }
            // A null db throws NullPointerException here.
            val cursor = db!!.query(
                "transport_contexts", arrayOf("_id"), selection.toString(), args.toTypedArray(),
                null, null, null
            )
            // Only the first matching row's id is returned.
            return tryWithCursor(cursor) { if ((it as Cursor).moveToNext()) it.getLong(0) else null } as Long?
        }
    }
}
