package com.yq0101.yqmvvm.ext.util.intent

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * View-less fragment that starts [intent] for a result as soon as it is added and hands the
 * returned data (null when cancelled) to [callback]. The callback removes the fragment.
 */
class GhostFragment : Fragment() {
    /**
     * Must be set before the fragment is added; onActivityResult acts only on this code.
     */
    var requestCode: Int = -1
    var intent: Intent? = null
    var callback: ((Intent?) -> Any?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These fields are not saved in state, so a recreated fragment starts nothing.
        val target = intent
        if (target != null) {
            @Suppress("DEPRECATION")
            startActivityForResult(target, requestCode)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // The result code is not passed on: a cancelled start arrives as null data.
            callback?.invoke(data)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the references frees the caller's lambda and whatever it captured.
        intent = null
        callback = null
    }
}
