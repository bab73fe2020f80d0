/*
 * Turns one function object into several callbacks: caseId picks a branch, and each branch casts
 * both the stored target and the incoming argument to the types that branch expects. Passing a
 * target or argument of the wrong type fails with ClassCastException inside invoke. Cases 5 and 7
 * return a looked-up value, and every other branch returns Unit.
 */
package app.http.util

import android.view.View
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.ui.activity.CommentListActivity
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import jc.u_2
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import app.creation.GalleryCallback
import ra.f_2
import ra.h
import ua.c_2
import ua.e

class ActivityCallback(
    val target: Any,
    val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when(caseId) {
            // The throwable is not inspected; any failure just cancels the target.
            0->{val cause = p0 as Throwable
        (target as ae.r_2).cancel()
        return Unit}
            1->{val descriptor = p0 as c_2
        (target as eb.a_2).b.a(descriptor)
        return Unit}
            // Only the empty string is dropped, so "" sends nothing while " " is still sent as a
            // comment.
            2->{val keyword = p0 as String
        keyword.takeIf { it.isNotEmpty() }
            ?.let { (target as CommentListActivity).sendComment(it) }
        return Unit}
            // Writing into the captured ObjectRef lets the enclosing code read the latest string
            // after this callback runs.
            3->{val it = p0 as String
        (target as Ref.ObjectRef<String>).element = it
        return  Unit}
            4->{val v = p0 as View
        val fragment = target as GalleryChildFragment
        val viewModel = fragment.getViewModel() as CreativeSpaceViewModel
        val actionType = fragment.collectOrLikeType
        // The request uses the fragment's collectOrLikeType, and its LiveData is observed with the
        // fragment as lifecycle owner, so results stop arriving once the fragment's lifecycle
        // ends.
        val data = requestInViewModel(viewModel, RequestDispatcher2(actionType, 2))
        val callbacks = CallbackHolder()
        callbacks.onSuccess = GalleryCallback(fragment, 2)
        val observerBody = androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)
        data.observe(fragment, LiveDataObserver(0, observerBody))
        return Unit}
            5->{val clsFqName = p0 as sb.e
        val module = (target as f_2).k()
        val packageFqName = h.k
        // Case 5 resolves the name inside the scope of package h.k and returns the result only
        // when it is an e; a missing name or another classifier kind throws AssertionError.
        val scope = (module.n(packageFqName) as kotlin.reflect.jvm.internal.impl.descriptors.impl.b).h
        val classifier = scope.e(clsFqName, NoLookupLocation.FROM_BUILTINS)
            ?: throw AssertionError("Built-in class ${packageFqName.c(clsFqName)} is not found")
        if (classifier !is e) {
            throw AssertionError("Must be a class descriptor $clsFqName, but was $classifier")
        }
        return classifier}
            6->{val keyword = p0 as String
        keyword.takeIf { it.isNotEmpty() }
            ?.let {
                (target as IpDetailFragment).listLoader
                    ?.sendComment(it, 0)
            }
        return  Unit}
            7->{val input = p0 as kc.f_2
        val descriptor = (target as xa.a_2).b
        // The argument is unused; the result comes only from invoking b_2 on the target's b.
        return descriptor.b_2.invoke() as u_2}
            else->{val t = p0 as Throwable
        (target as wc.g<Unit>).resumeWith(Result.success(Unit))
        return Unit}
        }
    }
}
