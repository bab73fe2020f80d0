/*
 * Implements several unrelated callback interfaces in one class. The final int kind, set in the
 * constructor, decides what a() and createExtractors() return, and the other methods ignore it.
 * a() builds an empty collection, createExtractors() hands off to one container format's extractor
 * factory, evaluate() filters ID3 frames, get() probes whether a bitmap workaround is needed, and
 * apply(Object) turns cursor rows into records. The kind never changes, and no other state is kept
 * between calls.
 */
package androidx.media3.extractor.mp3;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.util.Base64;
import android.util.Log;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import image.cache.j;

import com.google.android.datatransport.Priority;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yq0101.android.ui.activity.IpDetailActivity;

import d2.f_2;

import f4.h;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import priority.PriorityMapper;

import v1.i_2;

import app.ui.refresh.c_2;

// Shared implementation of several callback interfaces; the kind picks the behaviour where it matters.
public final class a_2 implements ExtractorsFactory, Id3Decoder.FramePredicate, ShapeAppearanceModel.CornerSizeUnaryOperator, f_2, h, c_2, j, storage.StoreFunction {
    /**
     * One number serves two unrelated switches: a() reads 14 to 21, and createExtractors() reads 0
     * and 2 to 9, so the same kind gives a different default in each.
     */
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    public final Object a() {
        // Each call returns a new empty instance that the caller owns. Any kind outside 14 to 21,
        // including the ones createExtractors() uses, gets an ArrayDeque.
        switch (this.a) {
            case 14:
                return new LinkedTreeMap();
            case 15:
                return new LinkedHashMap();
            case 16:
                return new TreeMap();
            case 17:
                return new ConcurrentHashMap();
            case 18:
                return new ConcurrentSkipListMap();
            case 19:
                return new ArrayList();
            case 20:
                return new LinkedHashSet();
            case 21:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    public final CornerSize apply(CornerSize cornerSize) {
        // Absolute sizes are clamped to half the shorter side of the bounds; others pass through.
        if (cornerSize instanceof AbsoluteCornerSize) {
            float target = ((AbsoluteCornerSize) cornerSize).getCornerSize();
            // The shorter side is read each time the returned size is asked for. For example, a
            // target of 40 with 60x100 bounds gives min(40, 30) = 30, and with 200x200 bounds it
            // gives 40.
            return bounds -> Math.min(target, Math.min(bounds.width(), bounds.height()) / 2f);
        }
        return cornerSize;
    }

    public final void b(int value) {
        int code = IpDetailActivity.defaultCode;
    }

    /**
     * Only the layout is configured. The context is not used.
     */
    public final void b0(Context context, SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setFooterTriggerRate(0.6f);
    }

    public final int countLength(Editable editable) {
        // A null editable counts as length 0 instead of throwing.
        return editable != null ? editable.length() : 0;
    }

    public final Extractor[] createExtractors() {
        int kind = this.a;
        // Kind 1 has no branch of its own. Kind 1, negative kinds and kinds above 9 all fall
        // through to the WAV extractors.
        if (kind == 0) {
            return Mp3Extractor.FACTORY.createExtractors();
        }
        if (kind == 2) {
            return FragmentedMp4Extractor.FACTORY.createExtractors();
        }
        if (kind == 3) {
            return Mp4Extractor.FACTORY.createExtractors();
        }
        if (kind == 4) {
            return OggExtractor.FACTORY.createExtractors();
        }
        if (kind == 5) {
            return Ac3Extractor.FACTORY.createExtractors();
        }
        if (kind == 6) {
            return Ac4Extractor.FACTORY.createExtractors();
        }
        if (kind == 7) {
            return AdtsExtractor.FACTORY.createExtractors();
        }
        if (kind == 8) {
            return PsExtractor.FACTORY.createExtractors();
        }
        if (kind == 9) {
            return TsExtractor.FACTORY.createExtractors();
        }
        return WavExtractor.FACTORY.createExtractors();
    }

    /**
     * For example, with version 3 the ids C,O,M,M pass and C,O,M,X fail. With version 2 the ids
     * C,O,M pass whatever the fourth value is.
     */
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Mp3Extractor's required-frame predicate: COMM and MLLT frames (any 3-char id in v2.2).
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }

    /**
     * This method, setSubtitleParserFactory and the Uri overload read kind but leave the behaviour
     * to the interface defaults.
     */
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecs) {
        int kind = this.a;
        return ExtractorsFactory.super.experimentalSetCodecsToParseWithinGopSampleDependencies(codecs);
    }

    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        int kind = this.a;
        return ExtractorsFactory.super.experimentalSetTextTrackTranscodingEnabled(enabled);
    }

    public final Object get() {
        // Only API level 34 runs the probe. On any other level config stays null, nothing is
        // allocated and the result is false.
        Bitmap.Config config = Build.VERSION.SDK_INT == 34 ? Bitmap.Config.ALPHA_8 : null;
        boolean needsWorkaround = false;
        if (config != null) {
            // A 1x1 ALPHA_8 bitmap is copied into HARDWARE config. A null copy means that
            // conversion fails here, so the workaround is reported as needed.
            Bitmap createBitmap = Bitmap.createBitmap(1, 1, config);
            Bitmap copy = createBitmap.copy(Bitmap.Config.HARDWARE, false);
            // The source is recycled right after copying, and the copy once logging is done, so no
            // bitmap memory stays held after the probe returns.
            createBitmap.recycle();
            if (copy == null) {
                needsWorkaround = true;
            }
            // Level 2 is Log.VERBOSE, so the result is written only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
            }
            if (copy != null) {
                copy.recycle();
            }
        }
        return Boolean.valueOf(needsWorkaround);
    }

    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int kind = this.a;
        return ExtractorsFactory.super.setSubtitleParserFactory(factory);
    }

    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ArrayList arrayList = new ArrayList();
        // Rows are read from the cursor's current position to its end. Column 1 is the backend
        // name, column 2 a priority code mapped by PriorityMapper, and column 3 Base64 extras
        // decoded with flags 0 (DEFAULT).
        while (cursor.moveToNext()) {
            String backendName = cursor.getString(1);
            if (backendName != null) {
                Priority priority = PriorityMapper.valueOf(cursor.getInt(2));
                // A null extras column gives null extras, not an empty array.
                String encodedExtras = cursor.getString(3);
                arrayList.add(new i_2(backendName, encodedExtras == null ? null : Base64.decode(encodedExtras, 0), priority));
            } else {
                // A null backend name ends the whole read with a NullPointerException, and rows
                // already collected are discarded.
                throw new NullPointerException("Null backendName");
            }
        }
        return arrayList;
    }

    public final Extractor[] createExtractors(Uri uri, Map map) {
        int kind = this.a;
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
