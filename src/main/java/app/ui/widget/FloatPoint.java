/*
 * Immutable pair of float coordinates with value equality.
 */
package app.ui.widget;

public final class FloatPoint {
  public final float x;
  public final float y;

  public FloatPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FloatPoint)) {
      return false;
    }
    FloatPoint other = (FloatPoint) obj;
    // Float.compare makes NaN equal to NaN and makes 0.0f differ from -0.0f, and hashCode uses
    // floatToIntBits to agree; for example, (0f, 1f) and (-0f, 1f) are unequal.
    return Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0;
  }

  @Override
  public int hashCode() {
    int result = Float.floatToIntBits(x);
    result = 31 * result + Float.floatToIntBits(y);
    return result;
  }

  @Override
  public String toString() {
    return "PointF(x=" + x + ", y=" + y + ")";
  }
}
