/*
 * Rebuilds Google Play services module-install responses from a Parcel, with one creator instance
 * per response kind chosen by type. createFromParcel and newArray branch on the same values: 0, 1
 * and 2 give availability, install-intent and install responses, and any other value gives status
 * updates, so the two switches must stay in step. Each branch takes a bound from e.m0 and reads
 * field headers until the parcel position reaches it. It then calls e.B with that bound before it
 * constructs the result.
 */
package app.module.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public final class ModuleResponseCreator implements Parcelable.Creator {
    /** Selects which response type this creator reads and allocates. */
    public final int type;

    public ModuleResponseCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
        case 0: {
            int end = e.m0(parcel);
            boolean field1 = false;
            int field2 = 0;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // The char cast keeps the low 16 bits of the header as the field id: id 1 is the
                // boolean, id 2 the int, and any other id goes to e.i0; a repeated id overwrites
                // the earlier value.
                char c = (char) readInt;
                if (c == 1) {
                    field1 = e.Y(parcel, readInt);
                } else if (c != 2) {
                    e.i0(parcel, readInt);
                } else {
                    field2 = e.d0(parcel, readInt);
                }
            }
            e.B(parcel, end);
            // Fields absent from the parcel keep their defaults, false and 0.
            return new ModuleAvailabilityResponse(field1, field2);
        }
        case 1: {
            int end = e.m0(parcel);
            PendingIntent pendingIntent = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Only id 1 carries data, a PendingIntent read through its CREATOR; if it never
                // appears, the response gets null.
                if (((char) readInt) != 1) {
                    e.i0(parcel, readInt);
                } else {
                    pendingIntent = (PendingIntent) e.u(parcel, readInt, PendingIntent.CREATOR);
                }
            }
            e.B(parcel, end);
            return new ModuleInstallIntentResponse(pendingIntent);
        }
        case 2: {
            int end = e.m0(parcel);
            int field1 = 0;
            boolean field2 = false;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                char c = (char) readInt;
                // Ids are swapped relative to case 0: here id 1 is the int and id 2 the boolean,
                // matching the constructor's argument order.
                if (c == 1) {
                    field1 = e.d0(parcel, readInt);
                } else if (c != 2) {
                    e.i0(parcel, readInt);
                } else {
                    field2 = e.Y(parcel, readInt);
                }
            }
            e.B(parcel, end);
            return new ModuleInstallResponse(field1, field2);
        }
        default: {
            int end = e.m0(parcel);
            int field1 = 0;
            int field2 = 0;
            int field5 = 0;
            Long field3 = null;
            Long field4 = null;
            while (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                char c = (char) readInt;
                if (c == 1) {
                    field1 = e.d0(parcel, readInt);
                } else if (c == 2) {
                    field2 = e.d0(parcel, readInt);
                } else if (c == 3) {
                    // A size of 0 from e.g0 leaves the Long null, so an absent value stays
                    // distinct from 0L; otherwise e.q0 runs with the size and 8, and then one long
                    // is read.
                    int size = e.g0(parcel, readInt);
                    if (size == 0) {
                        field3 = null;
                    } else {
                        e.q0(parcel, size, 8);
                        field3 = Long.valueOf(parcel.readLong());
                    }
                } else if (c == 4) {
                    int size = e.g0(parcel, readInt);
                    if (size == 0) {
                        field4 = null;
                    } else {
                        e.q0(parcel, size, 8);
                        field4 = Long.valueOf(parcel.readLong());
                    }
                } else if (c != 5) {
                    e.i0(parcel, readInt);
                } else {
                    field5 = e.d0(parcel, readInt);
                }
            }
            e.B(parcel, end);
            // The int from id 5 is passed last, after the nullable Longs from ids 3 and 4.
            return new ModuleInstallStatusUpdate(field1, field2, field3, field4, field5);
        }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Array types mirror createFromParcel's mapping; for example, type 7 falls to default and
        // gives ModuleInstallStatusUpdate[i].
        switch (this.type) {
        case 0:
            return new ModuleAvailabilityResponse[i];
        case 1:
            return new ModuleInstallIntentResponse[i];
        case 2:
            return new ModuleInstallResponse[i];
        default:
            return new ModuleInstallStatusUpdate[i];
        }
    }
}
