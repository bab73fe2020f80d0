/*
 * Static helpers over the Compose Path, most of them one Path call with the arguments passed
 * through. A, B, C, y and z are default-argument bridges: when the 2 bit of the mask is set, the
 * default replaces the second parameter, and any non-null superCall throws before the path is
 * touched. The boolean set operations build a fresh Path and fill it with op, while f goes through
 * Path.plus. Methods m through x only forward to a through l in the same order, so both names
 * reach the same code.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect

/**
 * Abstract with nothing but a companion, so callers use its static members and never an instance.
 */
abstract class m_2 {
    companion object {
        init {
            val companion = Path.Companion
        }

        @JvmStatic
        fun A(path: Path, rect: Rect, direction: Path.Direction, defaultsMask: Int, superCall: Any?) {
            if (superCall != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addRect")
            }
            // Mask 2 means the direction was omitted, so CounterClockwise is used; mask 0 keeps
            // the passed direction, and other bits are ignored.
            path.addRect(rect, if ((defaultsMask and 2) != 0) Path.Direction.CounterClockwise else direction)
        }

        @JvmStatic
        fun B(path: Path, roundRect: RoundRect, direction: Path.Direction, defaultsMask: Int, superCall: Any?) {
            if (superCall != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addRoundRect")
            }
            path.addRoundRect(roundRect, if ((defaultsMask and 2) != 0) Path.Direction.CounterClockwise else direction)
        }

        @JvmStatic
        fun C(
            path: Path,
            conicEvaluation: PathIterator.ConicEvaluation,
            tolerance: Float,
            defaultsMask: Int,
            superCall: Any?,
        ): PathIterator {
            if (superCall != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: iterator")
            }
            // With the 2 bit set the tolerance falls back to 0.25f; for example, mask 2 with
            // tolerance 1f still iterates at 0.25f.
            return path.iterator(conicEvaluation, if ((defaultsMask and 2) != 0) 0.25f else tolerance)
        }

        @JvmStatic
        fun a(path: Path, other: Path): Path {
            // The intersection is written into a new Path, so the caller gets a fresh object, and
            // neither argument is the target of op.
            val result = Path()
            result.op(path, other, PathOperation.Intersect)
            return result
        }

        @JvmStatic
        fun b(path: Path, rect: Rect, startAngleRadians: Float, sweepAngleRadians: Float, forceMoveTo: Boolean) {
            // The angles arrive in radians and are converted with degrees before arcTo; for
            // example, a sweep of PI/2 becomes 90 degrees.
            path.arcTo(rect, degrees(startAngleRadians), degrees(sweepAngleRadians), forceMoveTo)
        }

        @JvmStatic
        fun c(path: Path): PathIterator {
            // Here the iterator uses PathIterator's own defaults, while d passes the conic mode
            // and tolerance straight through.
            return PathIterator(path)
        }

        @JvmStatic
        fun d(path: Path, conicEvaluation: PathIterator.ConicEvaluation, tolerance: Float): PathIterator {
            return PathIterator(path, conicEvaluation, tolerance)
        }

        @JvmStatic
        fun e(path: Path, other: Path): Path {
            val result = Path()
            // Difference is order-dependent: the result is path minus other, so swapping the
            // arguments gives a different shape.
            result.op(path, other, PathOperation.Difference)
            return result
        }

        @JvmStatic
        fun f(path: Path, other: Path): Path {
            // Unlike a, e, g and l, no Path is created here; the result is whatever Path.plus
            // returns.
            return path.plus(other)
        }

        @JvmStatic
        fun g(path: Path, other: Path): Path {
            val result = Path()
            result.op(path, other, PathOperation.Union)
            return result
        }

        @JvmStatic
        fun h(path: Path, x1: Float, y1: Float, x2: Float, y2: Float) {
            path.quadraticBezierTo(x1, y1, x2, y2)
        }

        @JvmStatic
        fun i(path: Path, dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
            // The deltas are relative to the current point, unlike h, whose control and end points
            // are absolute coordinates.
            path.relativeQuadraticBezierTo(dx1, dy1, dx2, dy2)
        }

        @JvmStatic
        fun j(path: Path) {
            path.reset()
        }

        @JvmStatic
        fun k(path: Path, matrix: FloatArray) {
        }

        @JvmStatic
        fun l(path: Path, other: Path): Path {
            val result = Path()
            // Xor keeps the regions covered by exactly one of the two paths and drops their
            // overlap.
            result.op(path, other, PathOperation.Xor)
            return result
        }

        @JvmStatic
        fun m(path: Path, other: Path): Path {
            return a(path, other)
        }

        @JvmStatic
        fun n(path: Path, rect: Rect, startAngleRadians: Float, sweepAngleRadians: Float, forceMoveTo: Boolean) {
            b(path, rect, startAngleRadians, sweepAngleRadians, forceMoveTo)
        }

        @JvmStatic
        fun o(path: Path): PathIterator {
            return c(path)
        }

        @JvmStatic
        fun p(path: Path, conicEvaluation: PathIterator.ConicEvaluation, tolerance: Float): PathIterator {
            return d(path, conicEvaluation, tolerance)
        }

        @JvmStatic
        fun q(path: Path, other: Path): Path {
            return e(path, other)
        }

        @JvmStatic
        fun r(path: Path, other: Path): Path {
            return f(path, other)
        }

        @JvmStatic
        fun s(path: Path, other: Path): Path {
            return g(path, other)
        }

        @JvmStatic
        fun t(path: Path, x1: Float, y1: Float, x2: Float, y2: Float) {
            h(path, x1, y1, x2, y2)
        }

        @JvmStatic
        fun u(path: Path, dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
            i(path, dx1, dy1, dx2, dy2)
        }

        @JvmStatic
        fun v(path: Path) {
            j(path)
        }

        @JvmStatic
        fun w(path: Path, matrix: FloatArray) {
            k(path, matrix)
        }

        @JvmStatic
        fun x(path: Path, other: Path): Path {
            return l(path, other)
        }

        @JvmStatic
        fun y(path: Path, ovalBounds: Rect, direction: Path.Direction, defaultsMask: Int, superCall: Any?) {
            if (superCall != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addOval")
            }
            // The bit test matches A and B: with the 2 bit set the oval is added CounterClockwise,
            // whatever direction is passed.
            path.addOval(ovalBounds, if ((defaultsMask and 2) != 0) Path.Direction.CounterClockwise else direction)
        }

        @JvmStatic
        @JvmName("z")
        fun z(path: Path, other: Path, offset: Offset, defaultsMask: Int, superCall: Any?) {
            if (superCall != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPath-Uv8p0NA")
            }
            // With the 2 bit set the other path is added at Offset.Zero instead of at the given
            // offset.
            path.addPath(other, if ((defaultsMask and 2) != 0) Offset.Zero else offset)
        }
    }
}
