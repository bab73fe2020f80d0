/*
 * Key for a seek position in seconds that also carries a range and a numeric flag, with equality
 * and hashing based only on the position.
 */
package app.cast;

public final class SeekKey {
    public final int posInSec;
    public final int range;
    public final boolean numeric;

    public SeekKey(int posInSec, int range, boolean numeric) {
        this.posInSec = posInSec;
        this.range = range;
        this.numeric = numeric;
    }

    // Only the position takes part in equality.
    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof SeekKey && this.posInSec == ((SeekKey) obj).posInSec;
    }

    @Override
    public final int hashCode() {
        // Hashing only posInSec keeps hashCode consistent with equals, so keys that differ only in
        // range or numeric collapse into one entry in hash sets and maps.
        return Integer.valueOf(this.posInSec).hashCode();
    }
}
