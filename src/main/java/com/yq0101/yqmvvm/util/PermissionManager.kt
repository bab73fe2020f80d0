package com.yq0101.yqmvvm.util

import android.app.Activity
import android.content.Context
import android.os.Build

import androidx.fragment.app.Fragment

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

/**
 * 权限管理器
 * 封装 XXPermissions 库，提供简洁的请求权限回调接口
 */
object PermissionManager {
    
    /**
     * Each slot holds one pending callback per request kind; a second request of the same kind
     * before the first returns replaces it, so only the newer caller is answered when either
     * result arrives.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null
    private var installCallback: ((Boolean) -> Unit)? = null
    private var overlayCallback: ((Boolean) -> Unit)? = null
    private var settingCallback: ((Boolean) -> Unit)? = null
    
    /**
     * 请求权限
     * @param context Context 用于检查和跳转权限设置
     * @param permissions 需要请求的权限数组，使用 PermissionLists 提供的权限
     * @param callback 权限请求回调，参数为是否全部授予
     */
    fun requestPermissions(context: Context, permissions: Array<IPermission>, callback: (Boolean) -> Unit) {
        permissionCallback = callback
        
        XXPermissions.with(context)
            .permissions(permissions)
            .request { permissions: MutableList<IPermission>, denied: MutableList<IPermission> ->
                permissionCallback?.invoke(denied.isEmpty())
                // Cleared after the first delivery so a retained lambda is not invoked again and
                // the caller's captured objects are not held by this singleton.
                permissionCallback = null
            }
    }
    
    /**
     * 请求单个权限
     * @param activity Activity 用于检查和跳转权限设置
     * @param permission 需要请求的权限，使用 PermissionLists 提供的权限
     * @param callback 权限请求回调，参数为是否授予
     */
    fun requestPermission(activity: Activity, permission: IPermission, callback: (Boolean) -> Unit) {
        // Delegates with a one-element array, so the callback's Boolean is true only when this
        // single permission is granted.
        requestPermissions(activity, arrayOf(permission), callback)
    }
    
    /**
     * 请求单个权限（Fragment 版本）
     * @param fragment Fragment 用于检查和跳转权限设置
     * @param permission 需要请求的权限，使用 PermissionLists 提供的权限
     * @param callback 权限请求回调，参数为是否授予
     */
    fun requestPermission(fragment: Fragment, permission: IPermission, callback: (Boolean) -> Unit) {
        // A detached fragment has no context; the request is dropped and the callback is never
        // called.
        val context = fragment.context ?: return
        requestPermissions(context, arrayOf(permission), callback)
    }
    
    /**
     * 检查权限是否已授予
     * @param context Context
     * @param permission 权限，使用 PermissionLists 提供的权限
     * @return 是否已授予
     */
    fun hasPermission(context: Context, permission: IPermission): Boolean {
        return XXPermissions.isGrantedPermission(context, permission)
    }
    
    /**
     * 检查多个权限是否都已授予
     * @param context Context
     * @param permissions 权限数组
     * @return 是否全部已授予
     */
    fun hasPermissions(context: Context, permissions: Array<IPermission>): Boolean {
        return XXPermissions.isGrantedPermissions(context, permissions)
    }
    
    /**
     * 获取未授予的权限
     * @param context Context
     * @param permissions 权限数组
     * @return 未授予的权限列表
     */
    fun getDeniedPermissions(context: Context, permissions: Array<IPermission>): List<IPermission> {
        return XXPermissions.getDeniedPermissions(context, permissions)
    }
    
    /**
     * 跳转权限设置页面
     * @param context Context
     */
    fun gotoPermissionSettings(context: Context) {
        XXPermissions.startPermissionActivity(context)
    }
    
    /**
     * 跳转权限设置页面
     * @param fragment Fragment
     */
    fun gotoPermissionSettings(fragment: Fragment) {
        // Only used to return early when the fragment is detached; the settings page is opened
        // from the fragment itself.
        val context = fragment.context ?: return
        XXPermissions.startPermissionActivity(fragment)
    }
    
    /**
     * 请求安装应用权限
     * @param context Context
     * @param callback 权限请求回调
     */
    fun requestInstallPermission(context: Context, callback: (Boolean) -> Unit) {
        // Below API 26 the install request permission is not requested at runtime, so the caller
        // is told it is granted without a request.
        if (Build.VERSION.SDK_INT < 26) {
            callback(true)
            return
        }
        
        installCallback = callback
        XXPermissions.with(context)
            .permission(PermissionLists.getRequestInstallPackagesPermission())
            .request { permissions: MutableList<IPermission>, denied: MutableList<IPermission> ->
                installCallback?.invoke(denied.isEmpty())
                installCallback = null
            }
    }
    
    /**
     * 请求悬浮窗权限
     * @param context Context
     * @param callback 权限请求回调
     */
    fun requestOverlayPermission(context: Context, callback: (Boolean) -> Unit) {
        // Skips the request when overlay is already granted, so the callback fires synchronously
        // before this method returns.
        if (hasOverlayPermission(context)) {
            callback(true)
            return
        }
        
        overlayCallback = callback
        XXPermissions.with(context)
            .permission(PermissionLists.getSystemAlertWindowPermission())
            .request { permissions: MutableList<IPermission>, denied: MutableList<IPermission> ->
                overlayCallback?.invoke(denied.isEmpty())
                overlayCallback = null
            }
    }
    
    /**
     * 请求写设置权限
     * @param context Context
     * @param callback 权限请求回调
     */
    fun requestWriteSettingPermission(context: Context, callback: (Boolean) -> Unit) {
        // Unlike the install and overlay requests, there is no early grant here, so even an
        // already granted write-settings permission still goes through the request.
        settingCallback = callback
        XXPermissions.with(context)
            .permission(PermissionLists.getWriteSettingsPermission())
            .request { permissions: MutableList<IPermission>, denied: MutableList<IPermission> ->
                settingCallback?.invoke(denied.isEmpty())
                settingCallback = null
            }
    }
    
    /**
     * 检查悬浮窗权限
     * @param context Context
     * @return 是否已授予
     */
    fun hasOverlayPermission(context: Context): Boolean {
        return XXPermissions.isGrantedPermission(context, PermissionLists.getSystemAlertWindowPermission())

    }
    
    /**
     * 检查写设置权限
     * @param context Context
     * @return 是否已授予
     */
    fun hasWriteSettingPermission(context: Context): Boolean {
        return XXPermissions.isGrantedPermission(context, PermissionLists.getWriteSettingsPermission())
    }
    
    /**
     * 请求通知权限
     * @param context Context
     * @param callback 权限请求回调
     */
    fun requestNotificationPermission(context: Context, callback: (Boolean) -> Unit) {
        // Below API 33 notification permission is not requested at runtime, so this reports
        // granted straight away.
        if (Build.VERSION.SDK_INT < 33) {
            callback(true)
            return
        }
        
        if (!hasNotificationPermission(context)) {
            XXPermissions.with(context)
                .permission(PermissionLists.getNotificationServicePermission())
                .request { permissions: MutableList<IPermission>, denied: MutableList<IPermission> ->
                    callback(denied.isEmpty())
                }
        } else {
            callback(true)
        }
    }
    
    /**
     * 检查通知权限
     * @param context Context
     * @return 是否已授予
     */
    fun hasNotificationPermission(context: Context): Boolean {
        // Mirrors the request path: versions below 33 always count as granted.
        return if (Build.VERSION.SDK_INT < 33) {
            true
        } else {
            XXPermissions.isGrantedPermission(context, PermissionLists.getNotificationServicePermission())
        }
    }
}
