/*
 * One adapter object implements many callback interfaces at once. Each instance holds a target b
 * and an integer tag a, both fixed at construction. Each interface method casts b to the type it
 * needs and forwards the call, and some methods switch on a to choose among several targets. A
 * creator must pair each tag with a target of the matching type, or the cast throws
 * ClassCastException when the callback fires. The event-store branches of execute wrap their
 * database work in a transaction that is ended in a finally block.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.core.processing.k;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.trackselection.TrackSelectorAccess;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import app.permission.MetricsUploader;
import app.permission.WorkInitializer;
import app.ui.callbacks.UploadProgress;

import metrics.MetricsBuilder;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.tencent.bugly.proguard.g1_2;
import com.yq0101.android.ireader.widget.page.PageHolder;
import com.yq0101.android.ireader.widget.page.PageLoader;
import com.yq0101.android.ui.base.adapter.AdapterCallback;

import creation.InstanceAllocator;
import creation.InstanceFactory;

import guard.Executable;

import helpers.AccessHelper;

import image.cache.CacheSupplier;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import metrics.ClientMetrics;

import reactive.Emitter;
import reactive.OnSubscribe;

import reflect.ReflectionSupport;

import storage.SQLiteEventStore;

import subtitle.CueOutput;

import transport.TransportContext;

// One class serving many callbacks; the field a selects which one.
public final class a_2 implements CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener,
        ListenerSet.IterationFinishedEvent, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        ReorderingBufferQueue.OutputConsumer, Consumer, NavigationBarView.OnItemSelectedListener, Executable,
        OSSProgressCallback, CacheSupplier, AccessibilityViewCommand, MaterialShapeDrawable.OnCornerSizeChangeListener,
        CanvasCompat.CanvasOperation, AdapterCallback, OnSubscribe, InstanceFactory {
    /**
     * The target every callback forwards to. Its runtime type must match the method being called
     * and, for switching methods, the tag.
     */
    public final Object b;
    /**
     * Selects the branch in a(), accept, attachCompleter, execute and run. Any tag without its own
     * case falls to that switch's default branch. Methods without a switch ignore it.
     */
    public final int a;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public Object a() {
        // Tag 28 treats b as a Constructor and calls it. Every other tag treats b as a Class and
        // asks the shared InstanceAllocator for an instance. Every failure is rethrown as an
        // unchecked RuntimeException that names the constructor or type.
        Object target = b;
        switch (a) {
            case 28:
                {
                    Constructor constructor = (Constructor) target;
                    try {
                        // A null varargs array means zero arguments, so only a no-argument
                        // constructor can succeed here.
                        return constructor.newInstance(null);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor)
                                + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        // The target's own exception becomes the cause, not the reflective
                        // wrapper, so the stack trace points at the constructor's failure.
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor)
                                + "' with no args", e.getCause());
                    } catch (IllegalAccessException e) {
                        // Reading the field initializes ReflectionSupport.
                        AccessHelper helper = ReflectionSupport.accessHelper;
                        throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                e);
                    }
                }
            default:
                {
                    // The default branch expects a Class in b. A Constructor paired with any tag
                    // other than 28 fails this cast.
                    Class type = (Class) target;
                    try {
                        return InstanceAllocator.instance.allocate(type);
                    } catch (Exception e) {
                        // Catching Exception covers both the allocator's checked failures and its
                        // unchecked ones.
                        throw new RuntimeException("Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                e);
                    }
                }
        }
    }

    @Override
    public void accept(Object obj) {
        // Tags 11 and 12 expect a CuesWithTiming value. Tag 26 and every other tag treat b as a
        // PageHolder and pass the value on unchanged.
        switch (a) {
            case 11:
                SubtitleExtractor.a((SubtitleExtractor) b, (CuesWithTiming) obj);
                return;
            case 12:
                {
                    CuesWithTiming timing = (CuesWithTiming) obj;
                    ((CueOutput) b).onCues(timing);
                    return;
                }
            case 26:
                // Tag 26 goes to the update path. Any other tag reaching the default goes to the
                // result path.
                PageLoader.acceptUpdate((PageHolder) b, obj);
                return;
            default:
                PageLoader.acceptResult((PageHolder) b, obj);
                return;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object obj = b;
        // Tags 0 to 3 each select a different camera component. Any other tag casts b to
        // YuvToJpegProcessor. Whatever the target returns is passed back to
        // CallbackToFutureAdapter as the resolver's result.
        switch (a) {
            case 0:
                return WaitForRepeatingRequestStart.b((WaitForRepeatingRequestStart) obj, completer);
            case 1:
                return CameraRepository.b((CameraRepository) obj, completer);
            case 2:
                return DeferrableSurface.a((DeferrableSurface) obj, completer);
            case 3:
                return LiveDataObservable.a((LiveDataObservable) obj, completer);
            default:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) obj, completer);
        }
    }

    @Override
    public void consume(long j, ParsableByteArray parsableByteArray) {
        // Ignores the tag: b must always be a FragmentedMp4Extractor here.
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) b, j, parsableByteArray);
    }

    // DefaultTrackSelector.TrackInfo.Factory is private to the selector, so this is a plain method.
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Ignores the tag and reads b as the selector's Parameters. The group index, track group
        // and support array are passed through as given.
        return TrackSelectorAccess.imageTrackInfos((DefaultTrackSelector.Parameters) b, i, trackGroup, iArr);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // The factory builds adaptive selections with its own random source; asked for this one
        // definition it returns that selection.
        return ((RandomTrackSelection.Factory) b).createTrackSelections(new ExoTrackSelection.Definition[] {definition},
                null, null, null)[0];
    }

    @Override
    public Object execute() {
        Object obj = b;
        // Tags 14 to 16 run event-store maintenance. Any other tag schedules pending uploads.
        // Every branch opens a transaction and ends it in finally, so an exception rolls the work
        // back.
        switch (a) {
            case 14:
                {
                    SQLiteEventStore store = (SQLiteEventStore) obj;
                    // Reading the field initializes ClientMetrics.
                    int defaultCount = ClientMetrics.defaultCount;
                    // The builder starts with no global state, an empty group list, no storage
                    // metrics and an empty session id. It and the map go to the row handler
                    // together with the store.
                    MetricsBuilder builder = new MetricsBuilder(9);
                    builder.globalLogState = null;
                    builder.eventGroups = new ArrayList<>();
                    builder.storageMetricsHolder = null;
                    builder.sessionId = "";
                    HashMap map = new HashMap<>();
                    SQLiteDatabase database = store.getDb();
                    database.beginTransaction();
                    ClientMetrics clientMetrics;
                    try {
                        // The ClientMetrics comes from the row handler passed to tryWithCursor. It
                        // runs over every row of the dropped-event table inside this transaction.
                        clientMetrics = (ClientMetrics) SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]), new k(store, map, 9, builder));
                        // This is reached only if the query and handler finish without throwing.
                        // Otherwise endTransaction rolls back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return clientMetrics;
                }
            case 15:
                {
                    SQLiteEventStore store = (SQLiteEventStore) obj;
                    // Sets the expiry cut-off. For example, a clock of 10000 ms and a cleanUpAge
                    // of 3000 give 7000, so events stamped below 7000 ms expire.
                    long d = store.clock.getTime() - store.config.cleanUpAge;
                    SQLiteDatabase database = store.getDb();
                    database.beginTransaction();
                    int deleted;
                    try {
                        String[] args = {String.valueOf(d)};
                        // Counts the expiring rows per transport with the same cut-off and inside
                        // the same transaction as the delete. The recorded MESSAGE_TOO_OLD counts
                        // therefore describe the rows removed below.
                        Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                args);
                        try {
                            while (rawQuery.moveToNext()) {
                                int count = rawQuery.getInt(0);
                                String transportName = rawQuery.getString(1);
                                store.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
                            }
                        } finally {
                            // The cursor is closed before the delete runs, even when recording a
                            // drop throws.
                            rawQuery.close();
                        }
                        // delete returns the number of rows removed, and that number becomes the
                        // boxed result of execute. It is 0 when nothing is older than the cut-off.
                        deleted = database.delete("events", "timestamp_ms < ?", args);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return deleted;
                }
            case 16:
                {
                    // Here b is a MetricsUploader, and its metricsStore must be a
                    // SQLiteEventStore.
                    SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) ((MetricsUploader) obj).metricsStore;
                    SQLiteDatabase database = sQLiteEventStore.getDb();
                    database.beginTransaction();
                    try {
                        // Clearing the dropped counts and stamping the upload time share one
                        // transaction, so either both take effect or neither does.
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        // The UPDATE has no WHERE clause, so the current clock time goes into
                        // every row of global_log_event_state.
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + sQLiteEventStore.clock.getTime())
                                .execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            default:
                {
                    WorkInitializer initializer = (WorkInitializer) obj;
                    SQLiteDatabase database = ((SQLiteEventStore) initializer.store).getDb();
                    database.beginTransaction();
                    List list;
                    try {
                        // DISTINCT makes the query return each transport context at most once,
                        // however many events it has.
                        list = (List) SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                new String[0]), new androidx.media3.extractor.mp3.a_2(13));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Scheduling runs after endTransaction, outside the database transaction.
                    // Every context with at least one stored event is scheduled with the same
                    // arguments.
                    for (TransportContext context : (List<TransportContext>) list) {
                        initializer.scheduler.schedule(context, 1, false);
                    }
                    return null;
                }
        }
    }

    @Override
    public Object get() {
        // Ignores the tag. Each call builds and returns a new object from b.
        return new com.bumptech.glide.b((com.bumptech.glide.c_2) b);
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        ((Player.Listener) obj).onEvents((SimpleBasePlayer) b, new Player.Events(flagSet));
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Ignores the tag: b must be the View that receives the committed content.
        return commitContentToView((View) b, inputContentInfoCompat, i, bundle);
    }

    /**
     * Committed content goes to the view's content receiver: with the read-permission flag (API 25+)
     * the permission is requested first and the content info travels in the extras. True when the
     * view consumed all of it.
     */
    private static boolean commitContentToView(View view, InputContentInfoCompat info, int flags, Bundle opts) {
        Bundle extras = opts;
        // The permission step runs only when both the API level and the caller's flag allow it.
        // Otherwise opts is passed through unchanged.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Returning false tells the input method that nothing was inserted.
                return false;
            }
            // Works on a copy, so the caller's Bundle never gains the extra entry.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) info.unwrap());
        }
        // The clip holds one item, the content URI, labelled with the info's description.
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(info.getLinkUri())
                .setExtras(extras)
                .build();
        // performReceiveContent returns whatever the view left unhandled, and null means no
        // remainder.
        return ViewCompat.performReceiveContent(view, payload) == null;
    }

    @Override
    public void onCornerSizeChange(float f) {
        // Ignores the tag and forwards the new corner size to the button in b.
        MaterialButton.b((MaterialButton) b, f);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returns whether the navigation controller in b handled the selected item.
        return NavigationUI.onNavDestinationSelected(menuItem, (NavController) b);
    }

    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        UploadProgress progress = (UploadProgress) b;
        // A total of zero or less reports 0 instead of dividing by it. Otherwise the division
        // truncates: 512 of 2048 bytes gives 51200 / 2048 = 25, and 700 of 2048 gives 34.
        long percent = totalSize > 0L ? currentSize * 100 / totalSize : 0L;
        g1_2 update = new g1_2(percent, progress.target);
        // The progress callback may arrive off the main thread, so the update is posted to the
        // activity's UI thread.
        progress.activity.runOnUiThread(update);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Ignores the tag and forwards the view and command arguments to the drag handle in b.
        return BottomSheetDragHandleView.e((BottomSheetDragHandleView) b, view, commandArguments);
    }

    @Override
    public void run(Canvas canvas) {
        // Tag 22 draws through the frame layout. Every other tag treats b as a NavigationView.
        switch (a) {
            case 22:
                MaskableFrameLayout.b((MaskableFrameLayout) b, canvas);
                return;
            default:
                NavigationView.a((NavigationView) b, canvas);
                return;
        }
    }

    @Override
    public void subscribe(Emitter emitter) {
        // Ignores the tag and passes the emitter to the page loader in b.
        PageLoader.subscribeLoad((PageLoader) b, emitter);
    }

    // BinarySearchSeeker.SeekTimestampConverter is protected in the seeker, so this is a plain method.
    public long timeUsToTargetTime(long j) {
        // The seek target is expressed as the stream's sample number at the given time in
        // microseconds.
        return ((FlacStreamMetadata) b).getSampleNumber(j);
    }
}
