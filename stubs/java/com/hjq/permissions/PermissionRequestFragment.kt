// Stand-in for XXPermissions (com.hjq.permissions, its headless request fragment), which the package registries do not serve.
package com.hjq.permissions

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.hjq.permissions.permission.base.IPermission

/**
 * Headless fragment that runs one request: first the runtime dialog for all runtime permissions,
 * then the settings page of each special permission in turn, and finally reports every permission
 * as granted or denied (checked again after the user returns) and removes itself.
 */
internal class PermissionRequestFragment : Fragment() {
    private var all: List<IPermission> = emptyList()
    private var runtimeNames: Array<String> = emptyArray()
    private val specials = ArrayDeque<IPermission>()
    private var callback: OnPermissionCallback? = null
    private var started = false

    private val runtimeLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { nextSpecial() }

    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { nextSpecial() }

    fun setup(all: List<IPermission>, runtime: List<IPermission>, specials: List<IPermission>, callback: OnPermissionCallback?) {
        this.all = all
        this.runtimeNames = runtime.map { it.H() }.distinct().toTypedArray()
        this.specials.clear()
        this.specials.addAll(specials)
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Recreated by the system: the request and its callback are gone, nothing to finish.
            remove()
        }
    }

    override fun onStart() {
        super.onStart()
        if (started || callback == null) return
        started = true
        if (runtimeNames.isNotEmpty()) runtimeLauncher.launch(runtimeNames) else nextSpecial()
    }

    private fun nextSpecial() {
        val context = context ?: return
        while (specials.isNotEmpty()) {
            val intent = specials.removeFirst().settingsIntent(context) ?: continue
            try {
                settingsLauncher.launch(intent)
                return
            } catch (e: Exception) {
                // No settings page for it on this device; it is reported as denied below.
            }
        }
        finishRequest()
    }

    private fun finishRequest() {
        val context = context ?: return
        val granted = ArrayList<IPermission>()
        val denied = ArrayList<IPermission>()
        for (permission in all) {
            if (permission.j(context)) granted.add(permission) else denied.add(permission)
        }
        val target = callback
        callback = null
        remove()
        target?.onResult(granted, denied)
    }

    private fun remove() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
