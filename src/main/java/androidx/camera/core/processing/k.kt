/*
 * One class, k, serves as a shared callback for several unrelated interfaces. Each instance keeps
 * three untyped values plus an Int kind, and each interface method casts those values to the types
 * it expects, so callers must put them in the slot order that method reads. In the event-store
 * path, execute logs the event and hands a kind-7 instance holding the store, event and context to
 * the store's runInTransaction, then schedules the context. Apply's kind 7 writes the context,
 * event, payload chunks and metadata rows; kind 8 reads rows back and rejoins chunked payloads;
 * its default branch builds a metrics batch from dropped-event counts and storage figures. The
 * remaining methods pass stored values to media, camera, transition and track-selector helpers,
 * and bindErrorState fills an error layout for an activity (kind 10) or a fragment.
 */
package androidx.camera.core.processing

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.CancellationSignal
import androidx.media3.common.AdViewProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelectorAccess
import androidx.transition.FragmentTransitionSupport
import androidx.transition.Transition
import androidx.transition.TransitionAccess
import com.bumptech.glide.f_2
import com.bumptech.glide.h
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.base.ui.BaseVmActivity
import com.yq0101.yqmvvm.base.ui.BaseVmFragment
import storage.EventStoreConfig
import storage.PersistedEvent
import storage.SQLiteEventStore
import storage.StoreFunction
import app.image.decode.StoreContext
import guard.Executable
import priority.PriorityMapper
import payload.PayloadEncoding
import transport.EncodedPayload
import transport.EventInternal
import transport.TransportContext
import event.EventInternalBuilder
import log.Logger
import app.log.event.DroppedEventCount
import app.log.event.EventBatch
import app.log.event.EventGroup
import app.log.event.EventHolder
import app.log.event.GlobalLogState
import app.log.event.StorageMetrics
import metrics.MetricsBuilder
import click.ClickActionListener
import click.FragmentClickListener
import util.ViewUtils
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

// Shared callback object; [kind] selects what each method does with the three stored values.
public class k public constructor(
    public val first: Any?,
    public val second: Any?,
    public val kind: Int,
    public val third: Any?,
) : Executable, StoreFunction, SurfaceRequest.TransformationInfoListener,
    Consumer<Any?>,
    CancellationSignal.OnCancelListener {
    /**
     * Kind is ignored, so every instance takes the single branch. That branch reads first as a
     * StoreContext, second as a TransportContext and third as an EventInternal, and always returns
     * null.
     */
    public override fun execute(): Any? {
        return when (this.kind) {
            else -> {
                val context = this.first as StoreContext
                val store = context.eventStore as SQLiteEventStore
                val ctx = this.second as TransportContext
                val event = this.third as EventInternal
                Log.d(
                    "TransportRuntime." + "SQLiteEventStore",
                    (("Storing event with priority=" + ctx.priority).toString() + ", name=" + event.transportName + " for destination " + ctx.backendName)
                )
                // The nested instance puts the store in first, the event in second and the context
                // in third with kind 7, which are the slots apply's kind-7 branch reads. The
                // result is cast to Long, so a non-Long result throws ClassCastException.
                val newRowId: Long = store.runInTransaction(
                    k(
                        store,
                        event,
                        7,
                        ctx
                    )
                ) as Long
                // This runs only after runInTransaction has returned, so an exception thrown there
                // skips scheduling. The arguments 1 and false are passed as they stand.
                context.scheduler.schedule(ctx, 1, false)
                null
            }
        }
    }

    /**
     * Kind is not read. First is cast to SurfaceOutput and second and third to SettableSurface,
     * all nullable, and they are passed with the new info to SurfaceProcessorNode.b.
     */
    public override fun onTransformationInfoUpdate(transformationInfo: SurfaceRequest.TransformationInfo) {
        SurfaceProcessorNode.b((
            this.first as SurfaceOutput?),
            this.second as SettableSurface?,
            this.third as SettableSurface?,
            transformationInfo
        )
    }

    /**
     * Kinds 1 and 2 expect param to be a HlsInterstitialsAdsLoader listener. Every other kind
     * expects a MediaSourceEventListener, with first holding an EventDispatcher whose window index
     * is passed along. A mismatched param throws ClassCastException.
     */
    public override fun accept(param: Any) {
        when (this.kind) {
            1 -> HlsInterstitialsAdsLoader.h(
                this.first as AdsMediaSource?,
                this.second,
                this.third as Timeline?,
                param as HlsInterstitialsAdsLoader.Listener?
            )
            // This has the same call shape as kind 1, but first holds a media item and third an ad
            // view provider; second is passed through untyped.
            2 -> HlsInterstitialsAdsLoader.a(
                this.first as MediaItem?,
                this.second,
                this.third as AdViewProvider?,
                param as HlsInterstitialsAdsLoader.Listener?
            )
            else -> (param as MediaSourceEventListener).onDownstreamFormatChanged(
                (this.first as MediaSourceEventListener.EventDispatcher).windowIndex,
                this.second as MediaSource.MediaPeriodId?,
                this.third as MediaLoadData
            )
        }
    }

    /**
     * Cancelling a fragment transition: the given cancel runnable if there is one, else the transition is
     * cancelled and the completion runnable runs.
     */
    public override fun onCancel() {
        val cancel = this.first as Runnable?
        if (cancel != null) {
            cancel.run()
        } else {
            (this.second as Transition?)?.let { TransitionAccess.cancel(it) }
            (this.third as Runnable?)?.run()
        }
    }

    public override fun apply(input: Any?): Any? {
        return when (this.kind) {
            7 -> {
                // Input is the database used for the row inserts, while the size check opens the
                // database through the store.
                val db = input as SQLiteDatabase?
                val store = this.first as SQLiteEventStore
                val logEventDroppedReasonCacheFull = LogEventDropped.Reason.CACHE_FULL
                val statement2 =
                    store.openDatabase().compileStatement("PRAGMA page_count")
                val pageCount =
                    statement2.simpleQueryForLong()
                val statement3 =
                    store.openDatabase().compileStatement("PRAGMA page_size")
                // Current size is page_size times page_count. For example, 4096-byte pages times
                // 2560 pages give 10,485,760 bytes. Reaching the configured limit, equality
                // included, stops the write.
                var currstorage =
                    statement3.simpleQueryForLong() * pageCount
                val maxsize = store.config.maxStorageBytes;
                if (currstorage >= maxsize) {
                    // When the store is full, one dropped event is recorded with reason CACHE_FULL
                    // under the event's transport name. No rows are inserted, and the branch
                    // returns -1.
                    store.recordDropped(
                        1L,
                        logEventDroppedReasonCacheFull,
                        (this.second as EventInternal).transportName
                    );
                } else {
                    val context = this.third as TransportContext
                    // An existing transport_contexts row found for this context is reused.
                    // Otherwise a new row is inserted, so a context that findTransportContextId
                    // matches is not stored twice.
                    val contextId
                        : Long? = SQLiteEventStore.findTransportContextId(db, context)
                    val newRowId: Long
                    if (contextId != null) {
                        newRowId = contextId
                    } else {
                        val backendName = context.backendName
                        // Priority is stored in the form PriorityMapper gives, and next_request_ms
                        // starts at 0.
                        val priority = PriorityMapper.mapPriority(context.priority)
                        val extras: ByteArray? = context.extras
                        val newRowValues = ContentValues()
                        newRowValues.put("backend_name", backendName)
                        newRowValues.put("priority", priority)
                        newRowValues.put("next_request_ms", java.lang.Integer.valueOf(0))
                        if (extras != null) {
                            // Extras, when present, are stored as Base64 text with flag 0
                            // (DEFAULT). A null extras leaves the column unset.
                            newRowValues.put(
                                "extras",
                                Base64.encodeToString(extras, 0)
                            )
                        }
                        // The row id returned by insert becomes the event's context_id.
                        newRowId = db!!.insert("transport_contexts", null, newRowValues)
                    }
                    val eventInternal = this.second as EventInternal
                    val encodedPayload = eventInternal.encodedPayload
                    val payload = encodedPayload.bytes
                    val payloadLength = payload.size
                    val inlineThreshold: Int = store.config.maxInlinePayloadSize
                    // Payloads up to and including maxInlinePayloadSize bytes stay in the events
                    // row; larger ones go to event_payloads.
                    val shouldInline = payloadLength <= inlineThreshold

                    val eventValues = ContentValues()
                    eventValues.put("context_id", newRowId)
                    eventValues.put("transport_name", eventInternal.transportName)
                    eventValues.put("timestamp_ms", java.lang.Long.valueOf(eventInternal.eventMillis))
                    eventValues.put("uptime_ms", java.lang.Long.valueOf(eventInternal.uptimeMillis))
                    eventValues.put("payload_encoding", encodedPayload.encoding.name)
                    eventValues.put("code", eventInternal.code)
                    eventValues.put("num_attempts", java.lang.Integer.valueOf(0))
                    eventValues.put("inline", java.lang.Boolean.valueOf(shouldInline))
                    // Chunked events keep an empty byte array in payload. The inline flag tells
                    // the reader in kind 8 which table holds the bytes.
                    eventValues.put(
                        "payload",
                        if (shouldInline) payload else ByteArray(0)
                    )
                    // The events row goes in first because its id is the event_id that every chunk
                    // and metadata row refers to.
                    val eventId = db!!.insert("events", null, eventValues)

                    // Payloads above the inline limit are split into ordered chunks.
                    if (!shouldInline) {
                        // Chunk count is the ceiling of length over the threshold. With 2500 bytes
                        // and a 1000-byte limit, 3 chunks cover [0,1000), [1000,2000) and
                        // [2000,2500).
                        val totalChunks =
                            Math.ceil(payloadLength.toDouble() / inlineThreshold).toInt()
                        for (seq in 1..totalChunks) {
                            val start = (seq - 1) * inlineThreshold
                            val end = Math.min(seq * inlineThreshold, payloadLength)
                            val chunk = payload.copyOfRange(start, end)
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            // Sequence numbers start at 1, and the reader orders by them when
                            // rejoining the chunks.
                            chunkValues.put("sequence_num", Integer.valueOf(seq))
                            chunkValues.put("bytes", chunk)
                            db!!.insert("event_payloads", null, chunkValues)
                        }
                    }

                    // Each metadata entry becomes its own event_metadata row keyed by the new
                    // event id.
                    for (entry in eventInternal.metadata.entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key)
                        metadataValues.put("value", entry.value)
                        db!!.insert("event_metadata", null, metadataValues)
                    }

                    // Returns the new events row id as a Long.
                    return eventId
                }

                -1L
            }
            8 -> {
                // Kind 8 reads query rows by column position: 0 id, 1 transport name, 2 event
                // time, 3 uptime, 4 encoding name, 5 inline payload, 6 code and 7 inline flag. The
                // column order of the query that feeds this cursor must match.
                val cursor = input as Cursor
                val store = this.first as SQLiteEventStore
                while (cursor.moveToNext()) {
                    val _id: Long = cursor.getLong(0)
                    // A non-zero value in column 7 marks an inline payload, matching the Boolean
                    // that kind 7 wrote.
                    val shouldInline = cursor.getInt(7) != 0

                    val builder = EventInternalBuilder(0)
                    builder.metadata = HashMap()
                    val transport_name = cursor.getString(1)
                    if (transport_name == null) {
                        // A null transport name aborts the whole read with NullPointerException.
                        // Events already added stay in the output list.
                        throw NullPointerException("Null transportName")
                    }
                    builder.transportName = transport_name
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    if (shouldInline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to SQLiteEventStore.DEFAULT_ENCODING.
                        val encoding: PayloadEncoding =
                            if (encodingName == null) SQLiteEventStore.DEFAULT_ENCODING else PayloadEncoding(
                                encodingName
                            )
                        builder.encodedPayload =
                            EncodedPayload(encoding, cursor.getBlob(5))
                    } else {
                        val encodingName2 = cursor.getString(4)
                        val encoding2: PayloadEncoding =
                            if (encodingName2 == null) SQLiteEventStore.DEFAULT_ENCODING else PayloadEncoding(
                                encodingName2
                            )
                        val db: SQLiteDatabase? = store.openDatabase()
                        // Chunk rows for this event come back sorted by sequence_num, which
                        // restores the order they were written in.
                        val payloadCursor: Cursor = db!!.query(
                            "event_payloads",
                            arrayOf<String>("bytes"),
                            "event_id = ?",
                            arrayOf<String>(java.lang.String.valueOf(_id)),
                            null,
                            null,
                            "sequence_num"
                        )
                        val bytes: ByteArray
                        try {
                            val chunks: MutableList<ByteArray> = java.util.ArrayList()
                            var totalLength = 0
                            // The first pass collects chunks and sums their sizes so the result
                            // array is allocated once. With chunks of 1000, 1000 and 500 bytes, it
                            // is 2500 bytes long and filled at offsets 0, 1000 and 2000.
                            while (payloadCursor.moveToNext()) {
                                val bytes2 = payloadCursor.getBlob(0)
                                chunks.add(bytes2)
                                totalLength += bytes2.size
                            }
                            val assembled = ByteArray(totalLength)
                            var pos = 0
                            var i = 0
                            while (i < chunks.size) {
                                val chunk: ByteArray = chunks[i]
                                System.arraycopy(chunk, 0, assembled, pos, chunk.size)
                                pos += chunk.size
                                i++
                            }
                            bytes = assembled
                        } finally {
                            // The chunk cursor is closed even if reading or copying throws.
                            payloadCursor.close()
                        }
                        builder.encodedPayload = EncodedPayload(encoding2, bytes)
                    }
                    // Code keeps the builder's default when column 6 is SQL NULL.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    // Each row is appended to the list in second, paired with its id and the
                    // context held in third. The branch itself returns null.
                    val event: EventInternal = builder.build()
                    (this.second as ArrayList<PersistedEvent>).add(
                        PersistedEvent(
                            _id,
                            this.third as TransportContext?,
                            event
                        )
                    )
                }
                null
            }
            else -> {
                // In the default branch, each row carries a target string (column 0), a reason
                // number (1) and a count (2). Results are grouped per target in the map held in
                // second.
                val cursor = input as Cursor
                val store = this.first as SQLiteEventStore
                val groups: HashMap<String?, MutableList<DroppedEventCount>> =
                    this.second as HashMap<String?, MutableList<DroppedEventCount>>
                while (cursor.moveToNext()) {
                    val targetString: String? = cursor.getString(0)
                    val reason = cursor.getInt(1)
                    var droppedReason = LogEventDropped.Reason.REASON_UNKNOWN
                    // Numbers 0 through 6 map to reasons. Any other value is logged as a warning
                    // and left as REASON_UNKNOWN.
                    when (reason) {
                        0 -> droppedReason =
                            LogEventDropped.Reason.REASON_UNKNOWN

                        1 -> droppedReason = LogEventDropped.Reason.MESSAGE_TOO_OLD

                        2 -> droppedReason = LogEventDropped.Reason.CACHE_FULL

                        3 -> droppedReason =
                            LogEventDropped.Reason.PAYLOAD_TOO_BIG

                        4 -> droppedReason =
                            LogEventDropped.Reason.MAX_RETRIES_REACHED

                        5 -> droppedReason =
                            LogEventDropped.Reason.INVALID_PAYLOD

                        6 -> droppedReason = LogEventDropped.Reason.SERVER_ERROR

                        else -> {
                            Logger.warn(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reason
                            )
                        }
                    }
                    val droppedCount: Long = cursor.getLong(2)
                    // Rows that share a target, including a null target, land in the same list in
                    // cursor order.
                    if (!groups.containsKey(targetString)) {
                        groups.put(targetString, ArrayList())
                    }
                    groups.get(targetString)!!.add(
                        DroppedEventCount(
                            droppedCount,
                            droppedReason
                        )
                    )
                }
                val builder = this.third as MetricsBuilder
                // Each group becomes an EventGroup with a read-only view of its list. Groups are
                // appended to the builder in the map's iteration order, which HashMap does not
                // fix.
                for (entry in groups.entries) {
                    val _groupValue: Int = EventGroup.DEFAULT_VALUE
                    ArrayList<DroppedEventCount>()
                    val group = EventGroup(
                        entry.key,
                        Collections.unmodifiableList(
                            entry.value
                        )
                    )
                    (builder.eventGroups as ArrayList<EventGroup>).add(group)
                }
                val clock = store.clock
                val nowMs: Long = clock.now()

                var globalLogState: GlobalLogState?

                val db: SQLiteDatabase?;
                db = store.openDatabase()

                // The read of last_metrics_upload_ms runs in its own transaction and uses only the
                // first row. The resulting state pairs that value with the clock's current time.
                db!!.beginTransaction()
                try {
                    val cursor: Cursor = db.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOfNulls<String>(0)
                    )
                    try {
                        cursor.moveToNext()
                        val lastMetricsMs = cursor.getLong(0)
                        globalLogState =
                            GlobalLogState(lastMetricsMs, nowMs)
                    } finally {
                        cursor.close()
                    }
                    db.setTransactionSuccessful()
                } finally {
                    // endTransaction runs even when the query throws, and without
                    // setTransactionSuccessful the transaction is rolled back.
                    db.endTransaction()
                }
                builder.globalLogState = globalLogState

                val statement2 =
                    store.openDatabase().compileStatement("PRAGMA page_count")
                val pageCount = statement2.simpleQueryForLong()
                val statement3 =
                    store.openDatabase().compileStatement("PRAGMA page_size")
                // Storage in use is again page_size times page_count. The limit reported here
                // comes from EventStoreConfig.DEFAULT, not from the store's config.
                val curStorageBytes = statement3.simpleQueryForLong() * pageCount
                val maxStorageBytes: Long = EventStoreConfig.DEFAULT.maxStorageBytes
                builder.storageMetricsHolder = EventHolder(
                    StorageMetrics(
                        curStorageBytes,
                        maxStorageBytes
                    )
                )
                // The session id is whatever the store's provider returns, cast to a nullable
                // String. The batch is then built from the builder's fields, with the event groups
                // wrapped read-only.
                builder.sessionId = store.sessionIdProvider.get() as String?
                EventBatch(
                    builder.globalLogState as GlobalLogState?,
                    Collections.unmodifiableList(builder.eventGroups as ArrayList<EventGroup>),
                    builder.storageMetricsHolder as EventHolder?,
                    builder.sessionId as String?
                )
            }
        }
    }


    /**
     * Only first, second and third are read, not kind, so any instance whose first slot holds
     * selector parameters works here.
     */
    public fun create(
        trackType: Int,
        group: TrackGroup,
        order: IntArray,
    ): List<*> {
        // The stored parameters and the two strings go to the selector's text-track helper with the
        // track type, group and order.
        return TrackSelectorAccess.textTrackInfos(
            this.first as DefaultTrackSelector.Parameters,
            this.second as String?,
            this.third as String?,
            trackType,
            group,
            order
        )
    }

    /**
     * Slot order differs by kind. For kind 10, first is the activity, second the error code and
     * third the tip text. For every other kind, first is the code, second the fragment and third
     * the message.
     */
    public fun bindErrorState(errorLayout: View) {
        when (kind) {
            10 -> {
                val errcode = second as String
                val tipText = third as String?
                val initialFlag = BaseVmActivity.initialFlag
                val tv: AppCompatTextView? = errorLayout.findViewById(R.id.state_error_tip)
                val iv = errorLayout.findViewById<ImageView>(R.id.state_error_img)
                val ivBack: ImageView = errorLayout.findViewById<View>(R.id.ivBack) as ImageView
                val activity = first as BaseVmActivity<*>
                // The back view and a ClickActionListener with action 3 go to f_2.e; the refresh
                // view later gets action 4.
                f_2.e(
                    ivBack,
                    ClickActionListener(activity, 3)
                )
                // Back is visible (0) unless the activity is immersive, in which case it is gone
                // (8).
                ivBack.setVisibility(if (!activity.isImmersive) 0 else 8)
                // Non-immersive layouts get top padding equal to the status bar height and keep
                // their other three paddings. Inside this block, the ternary always picks
                // statusBarHeight.
                if (!activity.isImmersive) {
                    val paddingLeft = errorLayout.getPaddingLeft()
                    val top = if (activity.isImmersive) 0 else ViewUtils.statusBarHeight(activity)
                    val paddingRight = errorLayout.getPaddingRight()
                    val paddingBottom = errorLayout.getPaddingBottom()

                    errorLayout.setPadding(paddingLeft,top,paddingRight,paddingBottom)
                }
                val ivRefresh: AppCompatTextView =
                    errorLayout.findViewById<View>(R.id.state_error_refresh) as AppCompatTextView
                f_2.e(
                    ivRefresh,
                    ClickActionListener(activity, 4)
                )

                val imageRes: Int
                // Codes 100600 and 100200 share one drawable, and 4001, 4002 and 4005 share
                // another. Any unlisted code gets the base error image.
                when (errcode) {
                    "100600", "100200" -> imageRes = R.drawable.ic_net_error
                    "4001" -> imageRes = R.drawable.ic_discontinued
                    "4002" -> imageRes = R.drawable.ic_discontinued
                    "4005" -> imageRes = R.drawable.ic_discontinued
                    else -> imageRes = R.drawable.ic_base_error
                }
                iv.setImageResource(imageRes)
                // Code 4001 forces back to be visible, even for immersive activities, and hides
                // refresh.
                if (errcode == "4001") {
                    ivBack.setVisibility(View.VISIBLE)
                    ivRefresh.setVisibility(View.GONE)
                }
                if (tv != null) {
                    tv.setText(tipText)
                    // The tip view is shown only when its text is non-empty.
                    ViewUtils.setVisible(tv, tipText!!.isNotEmpty())
                }

            }
            else -> {
                val errcode = first as String
                val errMsg = third as String?

                val tv: AppCompatTextView? = errorLayout.findViewById<View>(R.id.state_error_tip) as AppCompatTextView?
                val iv: ImageView = errorLayout.findViewById<View>(R.id.state_error_img) as ImageView
                val ivRefresh: AppCompatTextView = errorLayout.findViewById<View>(R.id.state_error_refresh) as AppCompatTextView
                val ivBack: AppCompatImageView = errorLayout.findViewById<View>(R.id.ivBack) as AppCompatImageView
                val fragment: BaseVmFragment<*> = second as BaseVmFragment<*>
                // Back and refresh get FragmentClickListener actions 3 and 4, the same numbers the
                // activity branch uses.
                val fragmentClickListener : FragmentClickListener =  FragmentClickListener(fragment, 3);
                f_2.e(ivBack, fragmentClickListener)
                f_2.e(
                    ivRefresh,
                    FragmentClickListener(fragment, 4)
                )

                val imageRes: Int
                // Unlike the activity branch, 4005 is not listed here, so it falls to the base
                // error image.
                when (errcode) {
                    "100600", "100200" -> imageRes = R.drawable.ic_net_error
                    "4001" -> imageRes = R.drawable.ic_discontinued
                    "4002" -> imageRes = R.drawable.ic_discontinued
                    else -> imageRes = R.drawable.ic_base_error
                }
                iv.setImageResource(imageRes)
                // Code 4002 hides both back and refresh, so the layout shows neither button.
                if (errcode == "4002") {
                    ivBack.setVisibility(View.GONE)
                    ivRefresh.setVisibility(View.GONE)
                }
                // Code 4001 shows back, sets its top margin to the value h.k(30) returns, and
                // hides refresh.
                if (errcode == "4001") {
                    ivBack.setVisibility(View.VISIBLE)
                    val params: ConstraintLayout.LayoutParams = ivBack.getLayoutParams() as ConstraintLayout.LayoutParams
                    params.topMargin = h.k(30)
                    ivRefresh.setVisibility(View.GONE)
                }
                if (tv != null) {
                    tv.setText(errMsg)
                    // The message view is shown only when its text is non-empty.
                    ViewUtils.setVisible(tv, errMsg!!.isNotEmpty())
                }

            }
        }
    }
}
