/*
 * Holds three captured values and an id, and when called casts the values for that id and makes
 * one call. Id 0 cleans the peer certificate chain from a handshake against the address's host,
 * using the pinner's chain cleaner. Ids 1 and 2 pass their values in a fixed order to other calls.
 * Any other id binds an assets item into a TextView and returns Unit.
 */
package app.net.call

import android.widget.TextView
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.composer.gapbuffer.changelist.a
import androidx.compose.runtime.internal.AwaiterQueue
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.AssetsDetailActivity
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import kotlin.jvm.internal.Ref.IntRef

/** No-argument callbacks selected by [id], working on up to three captured values. */
class DeferredAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Int,
    @JvmField val third: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // Throws if the pinner has no chain cleaner.
                val cleaner = (first as CertificatePinner).chainCleaner!!
                val certificates = (second as Handshake).peerCertificates()
                return cleaner.clean((third as Address).url.host, certificates)
            }
            1 -> {
                val context = third as OperationErrorContext
                return a(first as GapAnchor, second as SlotWriter, context)
            }
            2 -> {
                val queue = second as AwaiterQueue
                val ref = third as IntRef
                return AwaiterQueue.a(first as AwaiterQueue.Awaiter, queue, ref)
            }
            else -> {
                (first as AssetsDetailActivity.bindVPItemDate).bindText(second as AssetsBean, third as TextView)
                // Unit is returned because the binding call gives no value.
                return Unit
            }
        }
    }
}
