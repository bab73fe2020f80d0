package storage

/** A step run against the event database: takes the database (or a cursor) and returns a result. */
fun interface StoreFunction {
    /**
     * input is a SQLiteDatabase or a Cursor; implementations cast it themselves.
     */
    fun apply(input: Any?): Any?
}
